package com.alsavio.traveler.repository;

import android.app.Application;
import android.os.AsyncTask;

import androidx.lifecycle.LiveData;

import com.alsavio.traveler.dao.MeshoarOrsersDao;
import com.alsavio.traveler.db.TreaderOnlineDatabase;
import com.alsavio.traveler.model.MeshoarOrders;

import java.util.List;

/**
 * Repository for MeshoarOrders. Writes go through one-shot AsyncTasks, and the full list is
 * exposed as a single LiveData created at construction.
 */
public class MeshoarOrdersRepository {
    /**
     * Static and shared across instances, and every constructor overwrites it. Each task keeps the
     * reference it was built with.
     */
    private static MeshoarOrsersDao productDao;
    private LiveData<List<MeshoarOrders>>  productList;


    public MeshoarOrdersRepository(Application application) {
        TreaderOnlineDatabase treaderOnlineDatabase = TreaderOnlineDatabase.getInstance(application);
        productDao =  treaderOnlineDatabase.meshoarOrsersDao();
        // Fetched once here. getProductList returns this same LiveData on every call, so all
        // observers share one query.
        productList = productDao.getAllProducts();

    }



    /**
     * Returns before the insert runs, and nothing reports success or failure back to the caller.
     */
    public void insert(MeshoarOrders product) {
        new InsertProductAsyncTask(productDao).execute(product);
    }

    /**
     * The whole list travels as one task argument, and doInBackground reads it from products[0].
     */
    public void insertAll(List<MeshoarOrders> product) {
        new InsertAllProductAsyncTask(productDao).execute(product);
    }

    public void update(MeshoarOrders product) {
        new UpdateProductAsyncTask(productDao).execute(product);
    }

    public void delete(MeshoarOrders product) {
        new DeleteProductAsyncTask(productDao).execute(product);
    }

    /**
     * The ids are deleted later on the worker thread. Tasks started with plain execute run one at
     * a time, so this runs after writes submitted before it.
     */
    public void deleteWhereExsist(List<Integer> prodroductIds) {
        new DeleteWhereExssistProductsAsyncTask(productDao).execute(prodroductIds);
    }

    public void deleteByIdProduct(int  id){
        new MeshoarOrdersRepository.DeleteByIdProductAsyncTask(productDao).execute(id);
    }

    public void deleteAll() {
        new DeleteAllProductAsyncTask(productDao).execute();
    }

    public LiveData<List<MeshoarOrders>> getProductList() {
        return productList;
    }

    /**
     * Private inner tasks keep an implicit reference to the repository that created them until
     * they finish.
     */
    private class InsertProductAsyncTask extends AsyncTask<MeshoarOrders, Void, Void> {
        MeshoarOrsersDao productDao;

        public InsertProductAsyncTask(MeshoarOrsersDao productDao) {
            this.productDao = productDao;
        }

        @Override
        protected Void doInBackground(MeshoarOrders...products) {
            productDao.insert(products[0]);
            return null;
        }
    }
    private class InsertAllProductAsyncTask extends AsyncTask<List<MeshoarOrders>, Void, Void> {
        private MeshoarOrsersDao productDao;
        public InsertAllProductAsyncTask(MeshoarOrsersDao productDao) {
            this.productDao = productDao;
        }
        @Override
        protected Void doInBackground(List<MeshoarOrders>... products) {
            // products[0] is the list handed to insertAll; no further entries are ever passed.
            productDao.insertAllProducts(products[0]);
            return null;
        }
    }

    private class UpdateProductAsyncTask extends AsyncTask<MeshoarOrders, Void, Void> {
        MeshoarOrsersDao productDao;
        public UpdateProductAsyncTask(MeshoarOrsersDao productDao) {
            this.productDao = productDao;
        }
        @Override
        protected Void doInBackground(MeshoarOrders... products) {
            productDao.update(products[0]);
            return null;
        }
    }

    private class DeleteProductAsyncTask extends AsyncTask<MeshoarOrders, Void, Void> {
        MeshoarOrsersDao productDao;
        public DeleteProductAsyncTask(MeshoarOrsersDao productDao) {
            this.productDao = productDao;
        }
        @Override
        protected Void doInBackground(MeshoarOrders... products) {
            productDao.delete(products[0]);
            return null;
        }
    }

    private class DeleteWhereExssistProductsAsyncTask extends AsyncTask<List<Integer>, Void, Void> {
        MeshoarOrsersDao productDao;
        public DeleteWhereExssistProductsAsyncTask(MeshoarOrsersDao productDao) {
            this.productDao = productDao;
        }
        @Override
        protected Void doInBackground(List<Integer>... prodroductIds) {
            // Only the first id list reaches the DAO.
            productDao.deleteWithProducts(prodroductIds[0]);
            return null;
        }
    }

    private class DeleteByIdProductAsyncTask extends AsyncTask<Integer, Void, Void> {
        MeshoarOrsersDao productDao;
        public DeleteByIdProductAsyncTask(MeshoarOrsersDao productDao) {
            this.productDao = productDao;
        }
        @Override
        protected Void doInBackground(Integer... prodroductId) {
            // The int given to deleteByIdProduct arrives boxed as prodroductId[0].
            productDao.deleteById(prodroductId[0]);
            return null;
        }
    }

    private class DeleteAllProductAsyncTask extends AsyncTask<Void, Void, Void> {
        MeshoarOrsersDao productDao;
        public DeleteAllProductAsyncTask(MeshoarOrsersDao productDao) {
            this.productDao = productDao;
        }
        @Override
        protected Void doInBackground(Void... void1) {
            productDao.deleteAll();
            return null;
        }
    }
}
