/*
 * Handles MyGoodsOrders rows through MyGoodsOrderDao. The constructor fetches the DAO from the
 * database, queries one LiveData of all rows, and keeps both. Each public write method builds a
 * fresh private AsyncTask and calls execute, so the DAO work runs in doInBackground while the
 * caller returns at once with no signal of completion. The stored LiveData is the only read path,
 * and writes made through the tasks reach observers only through it.
 */
package com.alsavio.traveler.repository;

import android.app.Application;
import android.os.AsyncTask;

import androidx.lifecycle.LiveData;

import com.alsavio.traveler.dao.MyGoodsOrderDao;
import com.alsavio.traveler.db.TreaderOnlineDatabase;
import com.alsavio.traveler.model.MyGoodsOrders;

import java.util.List;

public class MyGoodOrdersRepository {
    /**
     * Static, so the DAO reference is shared by every instance and reassigned whenever one is
     * constructed.
     */
    private static MyGoodsOrderDao myGoodsOrdersDao;
    private LiveData<List<MyGoodsOrders>>  myGoodsOrdersList;


    public MyGoodOrdersRepository(Application application) {
        TreaderOnlineDatabase treaderOnlineDatabase = TreaderOnlineDatabase.getInstance(application);
        myGoodsOrdersDao =  treaderOnlineDatabase.myGoodsOrderDao();
        // Read once per instance. getOrdersList never requeries, so callers of one instance all
        // observe this same LiveData.
        myGoodsOrdersList = myGoodsOrdersDao.getAllProducts();

    }



    /**
     * Only orders[0] reaches the DAO insert, and the call returns before the row is written.
     */
    public void insert(MyGoodsOrders orders) {
        new InsertOrdersAsyncTask(myGoodsOrdersDao).execute(orders);
    }

    /**
     * The list is passed whole as one task argument and inserted by a single insertAllProducts
     * call.
     */
    public void insertAll(List<MyGoodsOrders> ordersList) {
        new InsertAllOrdersAsyncTask(myGoodsOrdersDao).execute(ordersList);
    }

    public void update(MyGoodsOrders orders) {
        new UpdateOrdersAsyncTask(myGoodsOrdersDao).execute(orders);
    }

    public void delete(MyGoodsOrders orders) {
        new DeleteOrdersAsyncTask(myGoodsOrdersDao).execute(orders);
    }

    /**
     * All ids in the list go to deleteWithProducts together, in one background task.
     */
    public void deleteWhereExsist(List<Integer> ids) {
        new DeleteWhereExssistOrdersAsyncTask(myGoodsOrdersDao).execute(ids);
    }

    /**
     * Boxes id to Integer for DeleteByIdOrdersAsyncTask, which passes ids[0] to deleteById.
     */
    public void deleteByIdOrder(int  id){
        new MyGoodOrdersRepository.DeleteByIdOrdersAsyncTask(myGoodsOrdersDao).execute(id);
    }

    public void deleteAll() {
        new DeleteAllOrdersAsyncTask(myGoodsOrdersDao).execute();
    }

    public LiveData<List<MyGoodsOrders>> getOrdersList() {
        return myGoodsOrdersList;
    }

    /**
     * Private non-static inner class: each task holds a reference to this repository plus its own
     * DAO field, set from the constructor argument.
     */
    private class InsertOrdersAsyncTask extends AsyncTask<MyGoodsOrders, Void, Void> {
        MyGoodsOrderDao myGoodsOrdersDao;

        public InsertOrdersAsyncTask(MyGoodsOrderDao myGoodsOrdersDao) {
            this.myGoodsOrdersDao = myGoodsOrdersDao;
        }

        @Override
        protected Void doInBackground(MyGoodsOrders... orders) {
            myGoodsOrdersDao.insert(orders[0]);
            return null;
        }
    }
    private class InsertAllOrdersAsyncTask extends AsyncTask<List<MyGoodsOrders>, Void, Void> {
        private MyGoodsOrderDao myGoodsOrdersDao;
        public InsertAllOrdersAsyncTask(MyGoodsOrderDao myGoodsOrdersDao) {
            this.myGoodsOrdersDao = myGoodsOrdersDao;
        }
        @Override
        protected Void doInBackground(List<MyGoodsOrders>... lists) {
            // lists[0] is the caller's list; later varargs entries are not read.
            myGoodsOrdersDao.insertAllProducts(lists[0]);
            return null;
        }
    }

    /**
     * Sends only orders[0] to update; any extra arguments to execute would be ignored.
     */
    private class UpdateOrdersAsyncTask extends AsyncTask<MyGoodsOrders, Void, Void> {
        MyGoodsOrderDao myGoodsOrdersDao;
        public UpdateOrdersAsyncTask(MyGoodsOrderDao myGoodsOrdersDao) {
            this.myGoodsOrdersDao = myGoodsOrdersDao;
        }
        @Override
        protected Void doInBackground(MyGoodsOrders... orders) {
            myGoodsOrdersDao.update(orders[0]);
            return null;
        }
    }

    private class DeleteOrdersAsyncTask extends AsyncTask<MyGoodsOrders, Void, Void> {
        MyGoodsOrderDao myGoodsOrdersDao;
        public DeleteOrdersAsyncTask(MyGoodsOrderDao myGoodsOrdersDao) {
            this.myGoodsOrdersDao = myGoodsOrdersDao;
        }
        @Override
        protected Void doInBackground(MyGoodsOrders... orders) {
            myGoodsOrdersDao.delete(orders[0]);
            return null;
        }
    }

    /**
     * Parameterised on List<Integer> so the whole id list travels as the single element ids[0].
     */
    private class DeleteWhereExssistOrdersAsyncTask extends AsyncTask<List<Integer>, Void, Void> {
        MyGoodsOrderDao myGoodsOrdersDao;
        public DeleteWhereExssistOrdersAsyncTask(MyGoodsOrderDao myGoodsOrdersDao) {
            this.myGoodsOrdersDao = myGoodsOrdersDao;
        }
        @Override
        protected Void doInBackground(List<Integer>... ids) {
            myGoodsOrdersDao.deleteWithProducts(ids[0]);
            return null;
        }
    }

    private class DeleteByIdOrdersAsyncTask extends AsyncTask<Integer, Void, Void> {
        MyGoodsOrderDao myGoodsOrdersDao;
        public DeleteByIdOrdersAsyncTask(MyGoodsOrderDao myGoodsOrdersDao) {
            this.myGoodsOrdersDao = myGoodsOrdersDao;
        }
        @Override
        protected Void doInBackground(Integer... ids) {
            myGoodsOrdersDao.deleteById(ids[0]);
            return null;
        }
    }

    /**
     * Receives an empty Void array from execute(); the argument is never read.
     */
    private class DeleteAllOrdersAsyncTask extends AsyncTask<Void, Void, Void> {
        MyGoodsOrderDao myGoodsOrdersDao;
        public DeleteAllOrdersAsyncTask(MyGoodsOrderDao myGoodsOrdersDao) {
            this.myGoodsOrdersDao = myGoodsOrdersDao;
        }
        @Override
        protected Void doInBackground(Void... void1) {
            myGoodsOrdersDao.deleteAll();
            return null;
        }
    }
}
