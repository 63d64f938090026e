/*
 * Gives the rest of the app access to the price table through PriceDao, taken from the
 * TreaderOnlineDatabase singleton. Reads return LiveData, while each write is wrapped in its own
 * AsyncTask, so the call returns at once and the DAO runs on a background thread. Tasks started
 * with execute() run one at a time, in the order they were started. No write reports completion or
 * failure to its caller.
 */
package com.alsavio.traveler.repository;

import android.app.Application;
import android.os.AsyncTask;

import androidx.lifecycle.LiveData;

import com.alsavio.traveler.dao.PriceDao;
import com.alsavio.traveler.db.TreaderOnlineDatabase;
import com.alsavio.traveler.model.Price;

import java.util.List;

public class PriceRepository {
    private PriceDao priceDao;
    private LiveData<List<Price>> priceList;

    public PriceRepository(Application application) {
        TreaderOnlineDatabase database = TreaderOnlineDatabase.getInstance(application);
        priceDao = database.priceDao();
        // Fetched once here, so every caller of getPriceList shares the same LiveData object
        // instead of starting a new query.
        priceList = priceDao.getAllPrice();
    }

    public LiveData<List<Price>> getPriceList() {
        return priceList;
    }

    /**
     * Fire and forget: the row may not exist yet when this returns, so observe getPriceList rather
     * than reading right after the call.
     */
    public void insert(Price price) {
        new InsertPrice(priceDao).execute(price);
    }

    /**
     * The whole list reaches dao.insertAll in a single call, as values[0] of InsertAllPrices.
     */
    public void insertAllPreces(List<Price> prices) {
        new InsertAllPrices(priceDao).execute(prices);
    }

    public void update(Price price) {
        new UpdatePrice(priceDao).execute(price);
    }

    public void delete(Price price) {
        new DeletePrice(priceDao).execute(price);
    }

    public void deleteAll() {
        new DeleteAllPrices(priceDao).execute();
    }

    public void deletByIdPrice(int id) {
        new DeleteByIdPrice(priceDao).execute(id);
    }

    /**
     * The list object itself is passed to the background thread, so changing it after this call
     * races with the delete that reads it.
     */
    public void deletWhereExcitPrice(List<Integer> ids) {
        new DeleteWhereExsistPrice(priceDao).execute(ids);
    }

    private static class InsertPrice extends AsyncTask<Price, Void, Void> {
        private PriceDao dao;

        InsertPrice(PriceDao dao) {
            this.dao = dao;
        }

        @Override
        protected Void doInBackground(Price... values) {
            // Every repository method passes exactly one value to execute, so only values[0] is
            // read; any extra values would be ignored.
            dao.insert(values[0]);
            return null;
        }
    }

    private static class InsertAllPrices extends AsyncTask<List<Price>, Void, Void> {
        private PriceDao dao;

        InsertAllPrices(PriceDao dao) {
            this.dao = dao;
        }

        @Override
        protected Void doInBackground(List<Price>... values) {
            dao.insertAll(values[0]);
            return null;
        }
    }

    private static class UpdatePrice extends AsyncTask<Price, Void, Void> {
        private PriceDao dao;

        UpdatePrice(PriceDao dao) {
            this.dao = dao;
        }

        @Override
        protected Void doInBackground(Price... values) {
            dao.update(values[0]);
            return null;
        }
    }

    private static class DeletePrice extends AsyncTask<Price, Void, Void> {
        private PriceDao dao;

        DeletePrice(PriceDao dao) {
            this.dao = dao;
        }

        @Override
        protected Void doInBackground(Price... values) {
            dao.delete(values[0]);
            return null;
        }
    }

    private static class DeleteAllPrices extends AsyncTask<Void, Void, Void> {
        private PriceDao dao;

        DeleteAllPrices(PriceDao dao) {
            this.dao = dao;
        }

        @Override
        protected Void doInBackground(Void... values) {
            dao.deleteAll();
            return null;
        }
    }

    private static class DeleteByIdPrice extends AsyncTask<Integer, Void, Void> {
        private PriceDao dao;

        DeleteByIdPrice(PriceDao dao) {
            this.dao = dao;
        }

        @Override
        protected Void doInBackground(Integer... values) {
            // execute(id) boxes the int into values[0], which is unboxed here for deleteById.
            dao.deleteById(values[0]);
            return null;
        }
    }

    private static class DeleteWhereExsistPrice extends AsyncTask<List<Integer>, Void, Void> {
        private PriceDao dao;

        DeleteWhereExsistPrice(PriceDao dao) {
            this.dao = dao;
        }

        @Override
        protected Void doInBackground(List<Integer>... values) {
            dao.deleteWhereExsist(values[0]);
            return null;
        }
    }
}
