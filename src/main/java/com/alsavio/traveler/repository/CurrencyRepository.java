/*
 * Currency repository: each write becomes a one-shot AsyncTask that calls one CurrencyDao method
 * on a background thread, and getAllCurrency returns a LiveData straight from the DAO. The DAO
 * sits in a static field set by the constructor. As a result, every instance's calls use whichever
 * DAO the most recent construction stored.
 */
package com.alsavio.traveler.repository;

import android.app.Application;
import android.os.AsyncTask;

import androidx.lifecycle.LiveData;

import com.alsavio.traveler.dao.CurrencyDao;
import com.alsavio.traveler.db.TreaderOnlineDatabase;
import com.alsavio.traveler.model.Currency;

import java.util.List;

public class CurrencyRepository {
    /**
     * All instances share this field, and every constructor call reassigns it.
     */
    private static CurrencyDao currencyDao;
    /**
     * Holds the LiveData from the latest getAllCurrency call.
     */
    private LiveData<List<Currency>> currencyList;

    public CurrencyRepository(Application app){
        TreaderOnlineDatabase database=TreaderOnlineDatabase.getInstance(app);
        currencyDao=database.currencyDao();
    }

    public void insert(Currency currency){
        new InsertCurrencyAsyncTask(currencyDao).execute(currency);
    }
    /**
     * Takes a single Currency, so the task receives a one-element array. For example, insertAll(c)
     * reaches currencyDao.insertAll with the array {c}.
     */
    public void insertAll(Currency currency){
        new InsertAllCurrencyAsyncTask(currencyDao).execute(currency);
    }

    public void update(Currency currency){
        new UpdateCurrencyAsyncTask(currencyDao).execute(currency);
    }
    public void delete(Currency currency){
        new DeleteCurrencyAsyncTask(currencyDao).execute(currency);
    }
    /**
     * execute autoboxes the id, and it reaches the DAO as ids[0].
     */
    public void deleteByIdCurrency(int id)
    {
        new DeleteByIdCurrencyAsyncTask(currencyDao).execute(id);
    }
    /**
     * Returns at once, and the rows are removed later on the background thread.
     */
    public void deleteAll(){
        new DeleteAllCurrencyAsyncTask(currencyDao).execute();
    }
    /**
     * Each call makes a new LiveData from the DAO and overwrites currencyList. Observe the instance
     * returned here.
     */
    public LiveData<List<Currency>> getAllCurrency(int id){

        return currencyList=currencyDao.getAllCurrency();
    }




    public class InsertCurrencyAsyncTask extends AsyncTask<Currency,Void,Void> {
        private CurrencyDao currencyDao;

        public InsertCurrencyAsyncTask(CurrencyDao currencyDao) {
            this.currencyDao = currencyDao;
        }

        @Override
        protected Void doInBackground(Currency... currencies) {
            currencyDao.insert(currencies[0]);
            return null;
        }
    }
    /**
     * Unlike the other tasks, this one passes the whole varargs array to the DAO rather than only
     * its first element. A single execute call with several currencies hands all of them over
     * together.
     */
    public class InsertAllCurrencyAsyncTask extends AsyncTask<Currency,Void,Void> {
        private CurrencyDao currencyDao;

        public InsertAllCurrencyAsyncTask(CurrencyDao currencyDao) {
            this.currencyDao = currencyDao;
        }

        @Override
        protected Void doInBackground(Currency... currencies) {
            currencyDao.insertAll(currencies);
            return null;
        }
    }

    /**
     * Only currencies[0] is updated, and any further values passed to execute are ignored.
     */
    public class UpdateCurrencyAsyncTask extends AsyncTask<Currency,Void,Void> {
        private CurrencyDao currencyDao;

        public UpdateCurrencyAsyncTask(CurrencyDao currencyDao) {
            this.currencyDao = currencyDao;
        }

        @Override
        protected Void doInBackground(Currency... currencies) {
            currencyDao.update(currencies[0]);
            return null;
        }
    }

    public class DeleteCurrencyAsyncTask extends AsyncTask<Currency,Void,Void> {
        private CurrencyDao currencyDao;

        public DeleteCurrencyAsyncTask(CurrencyDao currencyDao) {
            this.currencyDao = currencyDao;
        }

        @Override
        protected Void doInBackground(Currency... currencies) {
            currencyDao.delete(currencies[0]);
            return null;
        }
    }

    public class DeleteByIdCurrencyAsyncTask extends AsyncTask<Integer, Void, Void> {
        private CurrencyDao currencyDao;


        public DeleteByIdCurrencyAsyncTask(CurrencyDao currencyDao) {
            this.currencyDao = currencyDao;
        }

        /**
         * Only ids[0] is used as the id. Any extra values are ignored.
         */
        @Override
        protected Void doInBackground(Integer... ids) {
            currencyDao.deleteById(ids[0]);
            return null;
        }
    }

    /**
     * A task with no parameters, started with execute() and no arguments.
     */
    public class DeleteAllCurrencyAsyncTask extends AsyncTask<Void,Void,Void> {
        private CurrencyDao currencyDao;

        public DeleteAllCurrencyAsyncTask(CurrencyDao currencyDao) {
            this.currencyDao = currencyDao;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            currencyDao.deleteAll();
            return null;
        }
    }
}
