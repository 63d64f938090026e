package com.alsavio.traveler.repository;

import android.app.Application;
import android.os.AsyncTask;

import androidx.lifecycle.LiveData;

import com.alsavio.traveler.dao.CurrencyDao;
import com.alsavio.traveler.db.TreaderOnlineDatabase;
import com.alsavio.traveler.model.Currency;

import java.util.List;

/**
 * Gives access to Currency rows. Writes are queued on AsyncTask and return at once, and reads come
 * back as LiveData.
 */
public class CurrencyRepository {
    private static CurrencyDao marketDao;
    private LiveData<List<Currency>> marketList;

    public CurrencyRepository(Application app){
        TreaderOnlineDatabase database=TreaderOnlineDatabase.getInstance(app);
        marketDao=database.currencyDao();
    }

    public void insert(Currency market){
        new InsertMarketAsyncTask(marketDao).execute(market);
    }
    /**
     * Despite the name, this hands the DAO a one-element array holding the single currency given.
     */
    public void insertAll(Currency market){
        new InsertAllMarketAsyncTask(marketDao).execute(market);
    }

    public void update(Currency market){
        new UpdateMarketAsyncTask(marketDao).execute(market);
    }
    public void delete(Currency market){
        new DeleteMarketAsyncTask(marketDao).execute(market);
    }
    public void deleteByIdMarket(int id)
    {
        new DeleteByIdMarketAsyncTask(marketDao).execute(id);
    }
    public void deleteAll(){
        new DeleteAllMarketAsyncTask(marketDao).execute();
    }
    /**
     * Each call makes a new LiveData from the DAO and overwrites marketList. Observe the instance
     * returned here.
     */
    public LiveData<List<Currency>> getAllMarket(int userId){

        return marketList=marketDao.getAllMarket();
    }




    public class InsertMarketAsyncTask extends AsyncTask<Currency,Void,Void> {
        private CurrencyDao marketDao;

        public InsertMarketAsyncTask(CurrencyDao marketDao) {
            this.marketDao = marketDao;
        }

        @Override
        protected Void doInBackground(Currency... currencies) {
            marketDao.insert(currencies[0]);
            return null;
        }
    }
    /**
     * The whole varargs array is passed on, so every currency given to execute reaches the DAO in
     * one call. The other tasks read only index 0.
     */
    public class InsertAllMarketAsyncTask extends AsyncTask<Currency,Void,Void> {
        private CurrencyDao marketDao;

        public InsertAllMarketAsyncTask(CurrencyDao marketDao) {
            this.marketDao = marketDao;
        }

        @Override
        protected Void doInBackground(Currency... currencies) {
            marketDao.insertAll(currencies);
            return null;
        }
    }

    public class UpdateMarketAsyncTask extends AsyncTask<Currency,Void,Void> {
        private CurrencyDao marketDao;

        public UpdateMarketAsyncTask(CurrencyDao marketDao) {
            this.marketDao = marketDao;
        }

        @Override
        protected Void doInBackground(Currency... currencies) {
            marketDao.update(currencies[0]);
            return null;
        }
    }

    public class DeleteMarketAsyncTask extends AsyncTask<Currency,Void,Void> {
        private CurrencyDao marketDao;

        public DeleteMarketAsyncTask(CurrencyDao marketDao) {
            this.marketDao = marketDao;
        }

        @Override
        protected Void doInBackground(Currency... currencies) {
            marketDao.delete(currencies[0]);
            return null;
        }
    }

    public class DeleteByIdMarketAsyncTask extends AsyncTask<Integer, Void, Void> {
        private CurrencyDao marketDao;


        public DeleteByIdMarketAsyncTask(CurrencyDao marketDao) {
            this.marketDao = marketDao;
        }

        /**
         * Only favorite[0] is used as the id. Any extra values are ignored.
         */
        @Override
        protected Void doInBackground(Integer... favorite) {
            marketDao.deleteById(favorite[0]);
            return null;
        }
    }

    public class DeleteAllMarketAsyncTask extends AsyncTask<Void,Void,Void> {
        private CurrencyDao marketDao;

        public DeleteAllMarketAsyncTask(CurrencyDao marketDao) {
            this.marketDao = marketDao;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            marketDao.deleteAll();
            return null;
        }
    }
}
