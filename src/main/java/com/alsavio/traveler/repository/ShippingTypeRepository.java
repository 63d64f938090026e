/*
 * Gives access to the shippingType table through ShippingTypeDao: a LiveData list fetched once and
 * shared, plus insert, update, delete and delete-by-id writes that each run in their own
 * AsyncTask. Every write returns before the DAO call runs and reports neither success nor failure.
 * Tasks started with execute() run one at a time, in the order they were started.
 */
package com.alsavio.traveler.repository;

import android.app.Application;
import android.os.AsyncTask;

import androidx.lifecycle.LiveData;

import com.alsavio.traveler.dao.ShippingTypeDao;
import com.alsavio.traveler.db.TreaderOnlineDatabase;
import com.alsavio.traveler.model.ShippingType;

import java.util.List;

public class ShippingTypeRepository {
    private ShippingTypeDao shippingTypeDao;
    private LiveData<List<ShippingType>> shippingTypeList;

    public ShippingTypeRepository(Application application) {
        TreaderOnlineDatabase database = TreaderOnlineDatabase.getInstance(application);
        shippingTypeDao = database.shippingTypeDao();
        shippingTypeList = shippingTypeDao.getAllShippingType();
    }

    /**
     * Returns the object made in the constructor, so repeated calls never start new queries.
     */
    public LiveData<List<ShippingType>> getGetAllShippingType() {
        return shippingTypeList;
    }

    public void insert(ShippingType shippingType) {
        new InsertShippingType(shippingTypeDao).execute(shippingType);
    }

    public void update(ShippingType shippingType) {
        new UpdateShippingType(shippingTypeDao).execute(shippingType);
    }

    /**
     * Deletes by the passed object, while deleteByIdshyippingeType needs only the id; both go
     * through the same background queue.
     */
    public void delete(ShippingType shippingType) {
        new DeleteShippingType(shippingTypeDao).execute(shippingType);
    }

    /**
     * The int id is boxed for execute and unboxed by DeleteByIdShippingType for dao.deleteById.
     */
    public void deleteByIdshyippingeType(int id) {
        new DeleteByIdShippingType(shippingTypeDao).execute(id);
    }

    private static class InsertShippingType extends AsyncTask<ShippingType, Void, Void> {
        private ShippingTypeDao dao;

        InsertShippingType(ShippingTypeDao dao) {
            this.dao = dao;
        }

        @Override
        protected Void doInBackground(ShippingType... values) {
            // values[0] is the only ShippingType that the public insert passes.
            dao.insert(values[0]);
            return null;
        }
    }

    private static class UpdateShippingType extends AsyncTask<ShippingType, Void, Void> {
        private ShippingTypeDao dao;

        UpdateShippingType(ShippingTypeDao dao) {
            this.dao = dao;
        }

        @Override
        protected Void doInBackground(ShippingType... values) {
            dao.update(values[0]);
            return null;
        }
    }

    private static class DeleteShippingType extends AsyncTask<ShippingType, Void, Void> {
        private ShippingTypeDao dao;

        DeleteShippingType(ShippingTypeDao dao) {
            this.dao = dao;
        }

        @Override
        protected Void doInBackground(ShippingType... values) {
            dao.delete(values[0]);
            return null;
        }
    }

    private static class DeleteByIdShippingType extends AsyncTask<Integer, Void, Void> {
        private ShippingTypeDao dao;

        DeleteByIdShippingType(ShippingTypeDao dao) {
            this.dao = dao;
        }

        @Override
        protected Void doInBackground(Integer... values) {
            dao.deleteById(values[0]);
            return null;
        }
    }
}
