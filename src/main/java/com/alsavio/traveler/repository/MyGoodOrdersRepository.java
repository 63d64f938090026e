package com.alsavio.traveler.repository;

import android.app.Application;
import android.os.AsyncTask;

import androidx.lifecycle.LiveData;

import com.alsavio.traveler.dao.MyGoodsOrderDao;
import com.alsavio.traveler.db.TreaderOnlineDatabase;
import com.alsavio.traveler.model.MyGoodsOrders;

import java.util.List;

/**
 * Repository for MyGoodsOrders. It exposes one LiveData of all rows, built in the constructor, and
 * runs each write in a new AsyncTask.
 */
public class MyGoodOrdersRepository {
    /**
     * Static, so one DAO reference is shared by every instance and reassigned whenever a
     * repository is constructed.
     */
    private static MyGoodsOrderDao productDao;
    private LiveData<List<MyGoodsOrders>>  productList;


    public MyGoodOrdersRepository(Application application) {
        TreaderOnlineDatabase treaderOnlineDatabase = TreaderOnlineDatabase.getInstance(application);
        productDao =  treaderOnlineDatabase.myGoodsOrderDao();
        // Read once per instance. getProductList never requeries, so callers of one instance all
        // observe this same LiveData.
        productList = productDao.getAllProducts();

    }



    /**
     * Returns immediately, with no completion signal or error reporting. The insert runs later on
     * AsyncTask's background thread.
     */
    public void insert(MyGoodsOrders product) {
        new InsertProductAsyncTask(productDao).execute(product);
    }

    /**
     * The list is passed as a single argument, so the DAO receives it whole in one
     * insertAllProducts call.
     */
    public void insertAll(List<MyGoodsOrders> product) {
        new InsertAllProductAsyncTask(productDao).execute(product);
    }

    public void update(MyGoodsOrders product) {
        new UpdateProductAsyncTask(productDao).execute(product);
    }

    public void delete(MyGoodsOrders product) {
        new DeleteProductAsyncTask(productDao).execute(product);
    }

    /**
     * Queued behind any earlier write, since plain execute runs AsyncTasks serially on one shared
     * thread.
     */
    public void deleteWhereExsist(List<Integer> prodroductIds) {
        new DeleteWhereExssistProductsAsyncTask(productDao).execute(prodroductIds);
    }

    public void deleteByIdProduct(int  id){
        new MyGoodOrdersRepository.DeleteByIdProductAsyncTask(productDao).execute(id);
    }

    public void deleteAll() {
        new DeleteAllProductAsyncTask(productDao).execute();
    }

    public LiveData<List<MyGoodsOrders>> getProductList() {
        return productList;
    }

    /**
     * Inner class, so it holds the enclosing repository until done. It uses the DAO reference
     * captured at construction, not the current static field.
     */
    private class InsertProductAsyncTask extends AsyncTask<MyGoodsOrders, Void, Void> {
        MyGoodsOrderDao productDao;

        public InsertProductAsyncTask(MyGoodsOrderDao productDao) {
            this.productDao = productDao;
        }

        @Override
        protected Void doInBackground(MyGoodsOrders...products) {
            productDao.insert(products[0]);
            return null;
        }
    }
    private class InsertAllProductAsyncTask extends AsyncTask<List<MyGoodsOrders>, Void, Void> {
        private MyGoodsOrderDao productDao;
        public InsertAllProductAsyncTask(MyGoodsOrderDao productDao) {
            this.productDao = productDao;
        }
        @Override
        protected Void doInBackground(List<MyGoodsOrders>... products) {
            // products[0] is the caller's list; later varargs entries are not read.
            productDao.insertAllProducts(products[0]);
            return null;
        }
    }

    private class UpdateProductAsyncTask extends AsyncTask<MyGoodsOrders, Void, Void> {
        MyGoodsOrderDao productDao;
        public UpdateProductAsyncTask(MyGoodsOrderDao productDao) {
            this.productDao = productDao;
        }
        @Override
        protected Void doInBackground(MyGoodsOrders... products) {
            productDao.update(products[0]);
            return null;
        }
    }

    private class DeleteProductAsyncTask extends AsyncTask<MyGoodsOrders, Void, Void> {
        MyGoodsOrderDao productDao;
        public DeleteProductAsyncTask(MyGoodsOrderDao productDao) {
            this.productDao = productDao;
        }
        @Override
        protected Void doInBackground(MyGoodsOrders... products) {
            productDao.delete(products[0]);
            return null;
        }
    }

    private class DeleteWhereExssistProductsAsyncTask extends AsyncTask<List<Integer>, Void, Void> {
        MyGoodsOrderDao productDao;
        public DeleteWhereExssistProductsAsyncTask(MyGoodsOrderDao productDao) {
            this.productDao = productDao;
        }
        @Override
        protected Void doInBackground(List<Integer>... prodroductIds) {
            // Only the first list of ids is forwarded to the DAO.
            productDao.deleteWithProducts(prodroductIds[0]);
            return null;
        }
    }

    private class DeleteByIdProductAsyncTask extends AsyncTask<Integer, Void, Void> {
        MyGoodsOrderDao productDao;
        public DeleteByIdProductAsyncTask(MyGoodsOrderDao productDao) {
            this.productDao = productDao;
        }
        @Override
        protected Void doInBackground(Integer... prodroductId) {
            productDao.deleteById(prodroductId[0]);
            return null;
        }
    }

    private class DeleteAllProductAsyncTask extends AsyncTask<Void, Void, Void> {
        MyGoodsOrderDao productDao;
        public DeleteAllProductAsyncTask(MyGoodsOrderDao productDao) {
            this.productDao = productDao;
        }
        @Override
        protected Void doInBackground(Void... void1) {
            productDao.deleteAll();
            return null;
        }
    }
}
