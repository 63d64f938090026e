/*
 * Connects callers to order-status rows through OrderStatusDao. Inserts, updates and deletes run
 * on AsyncTasks, while reads come back directly. Each write method wraps the DAO in a new task and
 * calls execute, so the change happens in doInBackground after the method has returned.
 * getOrderStatusList() returns the DAO's LiveData of all statuses, and its overload with an id
 * returns one status string straight from the DAO on the calling thread.
 */
package com.alsavio.traveler.repository;

import android.app.Application;
import android.os.AsyncTask;

import androidx.lifecycle.LiveData;

import com.alsavio.traveler.dao.OrderStatusDao;
import com.alsavio.traveler.db.TreaderOnlineDatabase;
import com.alsavio.traveler.model.OrderStatus;

import java.util.List;

public class OrderStatusRepository {

    private LiveData<List<OrderStatus>> orderStatusList;
    /**
     * Public, so callers can reach the database instance directly; it is set once in the
     * constructor.
     */
    public TreaderOnlineDatabase treaderOnlineDatabase;
    /**
     * An instance field, so each OrderStatusRepository keeps the DAO obtained in its own
     * constructor.
     */
    private OrderStatusDao orderStatusDao;

    public OrderStatusRepository(Application application) {
        treaderOnlineDatabase = TreaderOnlineDatabase.getInstance(application);
        orderStatusDao = treaderOnlineDatabase.orderStatusDao();
    }


    public void insert(OrderStatus orderStatus) {
        new InsertOrderStatusAsyankTask(orderStatusDao).execute(orderStatus);
    }
    public void update(OrderStatus orderStatus) {
        new UpdateOrderStatusAsyankTask(orderStatusDao).execute(orderStatus);
    }
    public void delete(OrderStatus orderStatus) {
        new DeleteOrderStatusAsyankTask(orderStatusDao).execute(orderStatus);
    }
    /**
     * The id is boxed to Integer and read as integers[0] in DeleteByIdOrderStatusAsyankTask.
     */
    public void deleteById(int  id){
        new DeleteByIdOrderStatusAsyankTask(orderStatusDao).execute(id);
    }
    public void deleteAll() {
        new DeleteAllOrderStatusAsyankTask(orderStatusDao).execute();
    }



    /**
     * Runs a fresh DAO query on each call and stores it in orderStatusList, replacing the previous
     * one.
     */
    public LiveData<List<OrderStatus>> getOrderStatusList() {
        orderStatusList =  orderStatusDao.getAllOrderStatus();
        return orderStatusList;
    }

    /**
     * Unlike the other methods, calls the DAO synchronously on the caller's thread and returns a
     * String status for the given id rather than a list.
     */
    public String getOrderStatusList(int  id) {
        return orderStatusDao.getStatus(id);
    }


    /**
     * Package-private inner task; only orderStatuses[0] is passed to the DAO insert.
     */
    class InsertOrderStatusAsyankTask extends AsyncTask<OrderStatus, Void, Void> {
        OrderStatusDao orderStatusDao;

        public InsertOrderStatusAsyankTask(OrderStatusDao orderStatusDao) {
            this.orderStatusDao = orderStatusDao;
        }




        @Override
        protected Void doInBackground(OrderStatus... orderStatuses) {
            orderStatusDao.insert(orderStatuses[0]);
            return null;
        }

    }

    class UpdateOrderStatusAsyankTask extends AsyncTask<OrderStatus, Void, Void> {
        OrderStatusDao orderStatusDao;

        public UpdateOrderStatusAsyankTask(OrderStatusDao orderStatusDao) {
            this.orderStatusDao = orderStatusDao;
        }




        @Override
        protected Void doInBackground(OrderStatus... orderStatuses) {
            orderStatusDao.update(orderStatuses[0]);
            return null;
        }

    }

    /**
     * Private, unlike the other tasks in this class, so only this repository can create it.
     */
    private class DeleteOrderStatusAsyankTask extends AsyncTask<OrderStatus, Void, Void> {
        OrderStatusDao orderStatusDao;

        public DeleteOrderStatusAsyankTask(OrderStatusDao orderStatusDao) {
            this.orderStatusDao = orderStatusDao;
        }




        @Override
        protected Void doInBackground(OrderStatus... orderStatuses) {
            orderStatusDao.delete(orderStatuses[0]);
            return null;
        }

    }

    class DeleteByIdOrderStatusAsyankTask extends AsyncTask<Integer, Void, Void> {
        OrderStatusDao orderStatusDao;

        public DeleteByIdOrderStatusAsyankTask(OrderStatusDao orderStatusDao) {
            this.orderStatusDao = orderStatusDao;
        }




        @Override
        protected Void doInBackground(Integer... integers) {
            orderStatusDao.deleteById(integers[0]);
            return null;
        }

    }

    class DeleteAllOrderStatusAsyankTask extends AsyncTask<Void, Void, Void> {
        OrderStatusDao orderStatusDao;

        public DeleteAllOrderStatusAsyankTask(OrderStatusDao orderStatusDao) {
            this.orderStatusDao = orderStatusDao;
        }




        @Override
        protected Void doInBackground(Void... voids) {
            orderStatusDao.deleteAll();
            return null;
        }

    }
}
