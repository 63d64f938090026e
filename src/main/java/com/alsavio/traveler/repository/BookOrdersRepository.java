/*
 * Exposes the booked-orders table as one LiveData list, loaded in the constructor. Each DAO write
 * runs in its own AsyncTask, whether it takes one row, a whole list, a list of ids, one id or no
 * argument. Calls return at once and give no result; the change reaches observers when Room
 * re-runs the list query. The tasks run on AsyncTask's serial executor, so calling deleteAll and
 * then insertAll empties the table before the new rows go in.
 */
package com.alsavio.traveler.repository;

import android.app.Application;
import android.os.AsyncTask;

import androidx.lifecycle.LiveData;

import com.alsavio.traveler.dao.BookOrdersDao;
import com.alsavio.traveler.db.TreaderOnlineDatabase;
import com.alsavio.traveler.model.BookOrders;

import java.util.List;

public class BookOrdersRepository {
    /**
     * Static, so all instances share one DAO reference and each new repository overwrites it. Each
     * task copies it into its own field when created.
     */
    private static BookOrdersDao bookOrdersDao;
    private LiveData<List<BookOrders>> bookOrdersList;

    public BookOrdersRepository(Application application) {
        TreaderOnlineDatabase database = TreaderOnlineDatabase.getInstance(application);
        bookOrdersDao = database.bookOrdersDao();
        // Built once, so every getOrdersList caller observes the same LiveData.
        bookOrdersList = bookOrdersDao.getAllProducts();
    }

    public void insert(BookOrders orders) {
        new InsertOrdersAsyncTask(bookOrdersDao).execute(orders);
    }

    /**
     * The list travels as the single element of the task's varargs array and reaches the DAO as
     * is. It is not copied here, so the caller should not change it until the task has run.
     */
    public void insertAll(List<BookOrders> ordersList) {
        new InsertAllOrdersAsyncTask(bookOrdersDao).execute(ordersList);
    }

    public void update(BookOrders orders) {
        new UpdateOrdersAsyncTask(bookOrdersDao).execute(orders);
    }

    public void delete(BookOrders orders) {
        new DeleteOrdersAsyncTask(bookOrdersDao).execute(orders);
    }

    /**
     * The whole id list goes to the DAO's deleteWithProducts in one call, read back in the task as
     * lists[0].
     */
    public void deleteWhereExsist(List<Integer> idlist) {
        new DeleteWhereExssistOrdersAsyncTask(bookOrdersDao).execute(idlist);
    }

    /**
     * The int is boxed to an Integer for execute and read back in the task as integers[0].
     */
    public void deleteByIdOrder(int idItem) {
        new DeleteByIdOrdersAsyncTask(bookOrdersDao).execute(idItem);
    }

    /**
     * execute() with no arguments is enough, because the task reads nothing from its parameters.
     */
    public void deleteAll() {
        new DeleteAllOrdersAsyncTask(bookOrdersDao).execute();
    }

    public LiveData<List<BookOrders>> getOrdersList() {
        return bookOrdersList;
    }

    private class InsertOrdersAsyncTask extends AsyncTask<BookOrders, Void, Void> {
        private BookOrdersDao bookOrdersDao;

        public InsertOrdersAsyncTask(BookOrdersDao bookOrdersDao) {
            this.bookOrdersDao = bookOrdersDao;
        }

        @Override
        protected Void doInBackground(BookOrders... orders) {
            bookOrdersDao.insert(orders[0]);
            return null;
        }
    }

    private class UpdateOrdersAsyncTask extends AsyncTask<BookOrders, Void, Void> {
        private BookOrdersDao bookOrdersDao;

        public UpdateOrdersAsyncTask(BookOrdersDao bookOrdersDao) {
            this.bookOrdersDao = bookOrdersDao;
        }

        @Override
        protected Void doInBackground(BookOrders... orders) {
            bookOrdersDao.update(orders[0]);
            return null;
        }
    }

    private class DeleteOrdersAsyncTask extends AsyncTask<BookOrders, Void, Void> {
        private BookOrdersDao bookOrdersDao;

        public DeleteOrdersAsyncTask(BookOrdersDao bookOrdersDao) {
            this.bookOrdersDao = bookOrdersDao;
        }

        @Override
        protected Void doInBackground(BookOrders... orders) {
            bookOrdersDao.delete(orders[0]);
            return null;
        }
    }

    private class DeleteAllOrdersAsyncTask extends AsyncTask<Void, Void, Void> {
        private BookOrdersDao bookOrdersDao;

        public DeleteAllOrdersAsyncTask(BookOrdersDao bookOrdersDao) {
            this.bookOrdersDao = bookOrdersDao;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            bookOrdersDao.deleteAll();
            return null;
        }
    }

    private class InsertAllOrdersAsyncTask extends AsyncTask<List<BookOrders>, Void, Void> {
        private BookOrdersDao bookOrdersDao;

        public InsertAllOrdersAsyncTask(BookOrdersDao bookOrdersDao) {
            this.bookOrdersDao = bookOrdersDao;
        }

        @Override
        protected Void doInBackground(List<BookOrders>... lists) {
            bookOrdersDao.insertAllProducts(lists[0]);
            return null;
        }

    }

    private class DeleteWhereExssistOrdersAsyncTask extends AsyncTask<List<Integer>, Void, Void> {
        private BookOrdersDao bookOrdersDao;

        public DeleteWhereExssistOrdersAsyncTask(BookOrdersDao bookOrdersDao) {
            this.bookOrdersDao = bookOrdersDao;
        }

        @Override
        protected Void doInBackground(List<Integer>... lists) {
            bookOrdersDao.deleteWithProducts(lists[0]);
            return null;
        }

    }

    private class DeleteByIdOrdersAsyncTask extends AsyncTask<Integer, Void, Void> {
        private BookOrdersDao bookOrdersDao;

        public DeleteByIdOrdersAsyncTask(BookOrdersDao bookOrdersDao) {
            this.bookOrdersDao = bookOrdersDao;
        }

        @Override
        protected Void doInBackground(Integer... integers) {
            bookOrdersDao.deleteById(integers[0]);
            return null;
        }

    }
}
