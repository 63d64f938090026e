/*
 * Queues changes to MeshoarOrders rows onto background AsyncTasks and exposes one long-lived
 * LiveData of all of them. The constructor gets the DAO from the database, runs getAllProducts
 * right away and keeps the result, and getOrdersList only returns that stored LiveData. Each write
 * method creates a new task around the DAO and calls execute. The DAO call then runs in
 * doInBackground, and the method returns before the write completes, giving the caller no
 * completion signal.
 */
package com.alsavio.traveler.repository;

import android.app.Application;
import android.os.AsyncTask;

import androidx.lifecycle.LiveData;

import com.alsavio.traveler.dao.MeshoarOrsersDao;
import com.alsavio.traveler.db.TreaderOnlineDatabase;
import com.alsavio.traveler.model.MeshoarOrders;

import java.util.List;

public class MeshoarOrdersRepository {
    /**
     * Static and overwritten by every constructor, so all instances use the DAO from the most
     * recent construction.
     */
    private static MeshoarOrsersDao meshoarOrdersDao;
    /**
     * Set only in the constructor and never replaced.
     */
    private LiveData<List<MeshoarOrders>>  meshoarOrdersList;


    public MeshoarOrdersRepository(Application application) {
        TreaderOnlineDatabase treaderOnlineDatabase = TreaderOnlineDatabase.getInstance(application);
        meshoarOrdersDao =  treaderOnlineDatabase.meshoarOrsersDao();
        // Fetched once here. getOrdersList returns this same LiveData on every call, so all
        // observers share one query.
        meshoarOrdersList = meshoarOrdersDao.getAllProducts();

    }



    /**
     * Returns immediately; the insert happens later in InsertOrdersAsyncTask, which reads only
     * orders[0].
     */
    public void insert(MeshoarOrders orders) {
        new InsertOrdersAsyncTask(meshoarOrdersDao).execute(orders);
    }

    /**
     * The whole list travels as one task argument, and doInBackground reads it from lists[0].
     */
    public void insertAll(List<MeshoarOrders> ordersList) {
        new InsertAllOrdersAsyncTask(meshoarOrdersDao).execute(ordersList);
    }

    public void update(MeshoarOrders orders) {
        new UpdateOrdersAsyncTask(meshoarOrdersDao).execute(orders);
    }

    public void delete(MeshoarOrders orders) {
        new DeleteOrdersAsyncTask(meshoarOrdersDao).execute(orders);
    }

    /**
     * Hands the whole id list to the DAO's deleteWithProducts in one background call rather than
     * one task per id.
     */
    public void deleteWhereExsist(List<Integer> ids) {
        new DeleteWhereExssistOrdersAsyncTask(meshoarOrdersDao).execute(ids);
    }

    /**
     * Needs only the key, not a full MeshoarOrders object as delete does.
     */
    public void deleteByIdOrder(int  id){
        new MeshoarOrdersRepository.DeleteByIdOrdersAsyncTask(meshoarOrdersDao).execute(id);
    }

    /**
     * execute() with no arguments passes an empty Void array, which doInBackground ignores.
     */
    public void deleteAll() {
        new DeleteAllOrdersAsyncTask(meshoarOrdersDao).execute();
    }

    public LiveData<List<MeshoarOrders>> getOrdersList() {
        return meshoarOrdersList;
    }

    /**
     * Private inner tasks: only this repository can start them, and each uses the DAO passed in
     * rather than reading the static field.
     */
    private class InsertOrdersAsyncTask extends AsyncTask<MeshoarOrders, Void, Void> {
        MeshoarOrsersDao meshoarOrdersDao;

        public InsertOrdersAsyncTask(MeshoarOrsersDao meshoarOrdersDao) {
            this.meshoarOrdersDao = meshoarOrdersDao;
        }

        @Override
        protected Void doInBackground(MeshoarOrders... orders) {
            meshoarOrdersDao.insert(orders[0]);
            return null;
        }
    }
    private class InsertAllOrdersAsyncTask extends AsyncTask<List<MeshoarOrders>, Void, Void> {
        private MeshoarOrsersDao meshoarOrdersDao;
        public InsertAllOrdersAsyncTask(MeshoarOrsersDao meshoarOrdersDao) {
            this.meshoarOrdersDao = meshoarOrdersDao;
        }
        @Override
        protected Void doInBackground(List<MeshoarOrders>... lists) {
            // lists[0] is the list handed to insertAll; no further entries are ever passed.
            meshoarOrdersDao.insertAllProducts(lists[0]);
            return null;
        }
    }

    /**
     * Same shape as the insert task; only orders[0] is sent to update.
     */
    private class UpdateOrdersAsyncTask extends AsyncTask<MeshoarOrders, Void, Void> {
        MeshoarOrsersDao meshoarOrdersDao;
        public UpdateOrdersAsyncTask(MeshoarOrsersDao meshoarOrdersDao) {
            this.meshoarOrdersDao = meshoarOrdersDao;
        }
        @Override
        protected Void doInBackground(MeshoarOrders... orders) {
            meshoarOrdersDao.update(orders[0]);
            return null;
        }
    }

    private class DeleteOrdersAsyncTask extends AsyncTask<MeshoarOrders, Void, Void> {
        MeshoarOrsersDao meshoarOrdersDao;
        public DeleteOrdersAsyncTask(MeshoarOrsersDao meshoarOrdersDao) {
            this.meshoarOrdersDao = meshoarOrdersDao;
        }
        @Override
        protected Void doInBackground(MeshoarOrders... orders) {
            meshoarOrdersDao.delete(orders[0]);
            return null;
        }
    }

    /**
     * Typed on List<Integer> so the id list goes through execute as a single parameter, read back
     * as ids[0].
     */
    private class DeleteWhereExssistOrdersAsyncTask extends AsyncTask<List<Integer>, Void, Void> {
        MeshoarOrsersDao meshoarOrdersDao;
        public DeleteWhereExssistOrdersAsyncTask(MeshoarOrsersDao meshoarOrdersDao) {
            this.meshoarOrdersDao = meshoarOrdersDao;
        }
        @Override
        protected Void doInBackground(List<Integer>... ids) {
            meshoarOrdersDao.deleteWithProducts(ids[0]);
            return null;
        }
    }

    private class DeleteByIdOrdersAsyncTask extends AsyncTask<Integer, Void, Void> {
        MeshoarOrsersDao meshoarOrdersDao;
        public DeleteByIdOrdersAsyncTask(MeshoarOrsersDao meshoarOrdersDao) {
            this.meshoarOrdersDao = meshoarOrdersDao;
        }
        @Override
        protected Void doInBackground(Integer... ids) {
            // The int given to deleteByIdOrder arrives boxed as ids[0].
            meshoarOrdersDao.deleteById(ids[0]);
            return null;
        }
    }

    private class DeleteAllOrdersAsyncTask extends AsyncTask<Void, Void, Void> {
        MeshoarOrsersDao meshoarOrdersDao;
        public DeleteAllOrdersAsyncTask(MeshoarOrsersDao meshoarOrdersDao) {
            this.meshoarOrdersDao = meshoarOrdersDao;
        }
        @Override
        protected Void doInBackground(Void... void1) {
            meshoarOrdersDao.deleteAll();
            return null;
        }
    }
}
