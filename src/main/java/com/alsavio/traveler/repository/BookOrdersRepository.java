package com.alsavio.traveler.repository;

import android.app.Application;
import android.os.AsyncTask;

import androidx.lifecycle.LiveData;

import com.alsavio.traveler.dao.BookOrdersDao;
import com.alsavio.traveler.db.TreaderOnlineDatabase;
import com.alsavio.traveler.model.BookOrders;

import java.util.List;

/**
 * BookOrders access. The full list is queried once and shared, and each write runs in its own
 * AsyncTask. execute uses AsyncTask's serial executor, so writes apply one at a time in the order
 * they were started. For example, insert then deleteAll leaves the table empty.
 */
public class BookOrdersRepository {
    /**
     * Static, so every repository instance shares this field. Each constructor reassigns it from
     * the singleton database.
     */
    private static BookOrdersDao productDao;
    private LiveData<List<BookOrders>> productList;

    public BookOrdersRepository(Application application) {
        TreaderOnlineDatabase database = TreaderOnlineDatabase.getInstance(application);
        productDao = database.bookOrdersDao();
        productList = productDao.getAllProducts();
    }

    public void insert(BookOrders product) {
        new InsertProductAsyncTask(productDao).execute(product);
    }

    /**
     * The whole list goes to one DAO call in a single background task, not one task per row.
     */
    public void insertAll(List<BookOrders> products) {
        new InsertAllProductAsyncTask(productDao).execute(products);
    }

    public void update(BookOrders product) {
        new UpdateProductAsyncTask(productDao).execute(product);
    }

    public void delete(BookOrders product) {
        new DeleteProductAsyncTask(productDao).execute(product);
    }

    /**
     * The id list is passed whole to deleteWithProducts. Which rows match, and what an empty list
     * does, is set by that query.
     */
    public void deleteWhereExsist(List<Integer> idlist) {
        new DeleteWhereExssistProductsAsyncTask(productDao).execute(idlist);
    }

    /**
     * idItem is boxed to an Integer to pass through AsyncTask's varargs.
     */
    public void deleteByIdProduct(int idItem) {
        new DeleteByIdProductAsyncTask(productDao).execute(idItem);
    }

    /**
     * Takes no argument. The task's input type is Void and doInBackground ignores it.
     */
    public void deleteAll() {
        new DeleteAllProductAsyncTask(productDao).execute();
    }

    public LiveData<List<BookOrders>> getProductList() {
        return productList;
    }

    private class InsertProductAsyncTask extends AsyncTask<BookOrders, Void, Void> {
        private BookOrdersDao productDao;

        public InsertProductAsyncTask(BookOrdersDao productDao) {
            this.productDao = productDao;
        }

        @Override
        protected Void doInBackground(BookOrders... products) {
            productDao.insert(products[0]);
            return null;
        }
    }

    private class UpdateProductAsyncTask extends AsyncTask<BookOrders, Void, Void> {
        private BookOrdersDao productDao;

        public UpdateProductAsyncTask(BookOrdersDao productDao) {
            this.productDao = productDao;
        }

        @Override
        protected Void doInBackground(BookOrders... products) {
            productDao.update(products[0]);
            return null;
        }
    }

    private class DeleteProductAsyncTask extends AsyncTask<BookOrders, Void, Void> {
        private BookOrdersDao productDao;

        public DeleteProductAsyncTask(BookOrdersDao productDao) {
            this.productDao = productDao;
        }

        @Override
        protected Void doInBackground(BookOrders... products) {
            productDao.delete(products[0]);
            return null;
        }
    }

    private class DeleteAllProductAsyncTask extends AsyncTask<Void, Void, Void> {
        private BookOrdersDao productDao;

        public DeleteAllProductAsyncTask(BookOrdersDao productDao) {
            this.productDao = productDao;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            productDao.deleteAll();
            return null;
        }
    }

    private class InsertAllProductAsyncTask extends AsyncTask<List<BookOrders>, Void, Void> {
        private BookOrdersDao productDao;

        public InsertAllProductAsyncTask(BookOrdersDao productDao) {
            this.productDao = productDao;
        }

        @Override
        protected Void doInBackground(List<BookOrders>... lists) {
            productDao.insertAllProducts(lists[0]);
            return null;
        }

    }

    private class DeleteWhereExssistProductsAsyncTask extends AsyncTask<List<Integer>, Void, Void> {
        private BookOrdersDao productDao;

        public DeleteWhereExssistProductsAsyncTask(BookOrdersDao productDao) {
            this.productDao = productDao;
        }

        @Override
        protected Void doInBackground(List<Integer>... lists) {
            productDao.deleteWithProducts(lists[0]);
            return null;
        }

    }

    private class DeleteByIdProductAsyncTask extends AsyncTask<Integer, Void, Void> {
        private BookOrdersDao productDao;

        public DeleteByIdProductAsyncTask(BookOrdersDao productDao) {
            this.productDao = productDao;
        }

        @Override
        protected Void doInBackground(Integer... integers) {
            productDao.deleteById(integers[0]);
            return null;
        }

    }
}
