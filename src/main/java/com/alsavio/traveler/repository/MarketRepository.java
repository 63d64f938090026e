/*
 * Gives callers non-blocking writes and observable reads for market rows through MarketDao. The
 * constructor gets the DAO from the database instance. Each write method wraps that DAO in a new
 * AsyncTask and calls execute, so the DAO call runs in doInBackground and the public method
 * returns before the write finishes, with no completion callback. Reads work the other way:
 * getAllMarket hands back the DAO's LiveData for one market type, which callers observe rather
 * than wait on.
 */
package com.alsavio.traveler.repository;

import android.app.Application;
import android.os.AsyncTask;

import androidx.lifecycle.LiveData;

import com.alsavio.traveler.dao.MarketDao;
import com.alsavio.traveler.db.TreaderOnlineDatabase;
import com.alsavio.traveler.model.Market;

import java.util.List;

public class MarketRepository {
    private LiveData<List<Market>> marketList;
    /**
     * Static, so every MarketRepository shares one DAO reference, and each constructor call
     * replaces it with the one from the latest database lookup.
     */
    private static MarketDao marketDao;

    public MarketRepository(Application application){
        TreaderOnlineDatabase treaderOnlineDatabase= TreaderOnlineDatabase.getInstance(application);
        marketDao=treaderOnlineDatabase.marketDao();


    }



    public void insert(Market market){
        new MarketRepository.InsertMarketAsyncTask(marketDao).execute(market);
    }

    /**
     * The single Market becomes a one-element varargs array in execute, so
     * InsertAllMarketAsyncTask passes an array of length 1 to the DAO's insertAll.
     */
    public void insertAll(Market market){
        new MarketRepository.InsertAllMarketAsyncTask(marketDao).execute(market);
    }
    public void update(Market market){
        new MarketRepository.UpdateMarketAsyncTask(marketDao).execute(market);
    }

    public void delete(Market market){
        new MarketRepository.DeleteMarketAsyncTask(marketDao).execute(market);
    }

    /**
     * The int is boxed to Integer by execute and read back as integers[0] in
     * DeleteByIdMarketAsyncTask.
     */
    public void deleteByIdMarket(int  id){
        new MarketRepository.DeleteByIdMarketAsyncTask(marketDao).execute(id);
    }

    public void deleteAll(){
        new MarketRepository.DeleteAllMarketAsyncTask(marketDao).execute();
    }

    /**
     * Each call asks the DAO for a new LiveData and overwrites marketList, so the field holds only
     * the query from the most recent call.
     */
    public  LiveData<List<Market>> getAllMarket(int marketTypeId){
        marketList=marketDao.getAllMarket(marketTypeId);
        return marketList;
    }

    /**
     * A non-static inner class, so each task also holds a reference to its repository; its own
     * marketDao field shadows the outer static one.
     */
    public class InsertMarketAsyncTask extends AsyncTask<Market,Void,Void> {
        private MarketDao marketDao;
       public InsertMarketAsyncTask(MarketDao marketDao)
       {
           this.marketDao=marketDao;
       }


        @Override
        protected Void doInBackground(Market... markets) {
            marketDao.insert(markets[0]);
            return null;
        }
    }

    public class InsertAllMarketAsyncTask extends AsyncTask<Market,Void,Void> {
        private MarketDao marketDao;
        public InsertAllMarketAsyncTask(MarketDao marketDao)
        {
            this.marketDao=marketDao;
        }


        @Override
        protected Void doInBackground(Market... markets) {
            marketDao.insertAll(markets);
            return null;
        }
    }

    public class UpdateMarketAsyncTask extends AsyncTask<Market,Void,Void> {
        private MarketDao marketDao;
        public UpdateMarketAsyncTask(MarketDao marketDao)
        {
            this.marketDao=marketDao;
        }


        @Override
        protected Void doInBackground(Market... markets) {
            marketDao.update(markets[0]);
            return null;
        }
    }

    public class DeleteMarketAsyncTask extends AsyncTask<Market,Void,Void> {
        private MarketDao marketDao;
        public DeleteMarketAsyncTask(MarketDao marketDao)
        {
            this.marketDao=marketDao;
        }



        @Override
        protected Void doInBackground(Market... markets) {
            marketDao.delete(markets[0]);
            return null;
        }
    }

    public class DeleteByIdMarketAsyncTask extends AsyncTask<Integer,Void,Void> {
        private MarketDao marketDao;
        public DeleteByIdMarketAsyncTask(MarketDao marketDao)
        {
            this.marketDao=marketDao;
        }


        @Override
        protected Void doInBackground(Integer... integers) {
            marketDao.deleteById(integers[0]);
            return null;
        }
    }

    public class DeleteAllMarketAsyncTask extends AsyncTask<Void,Void,Void> {
        private MarketDao marketDao;
        public DeleteAllMarketAsyncTask(MarketDao marketDao)
        {
            this.marketDao=marketDao;
        }


        @Override
        protected Void doInBackground(Void... Void) {
            marketDao.deleteAll();
            return null;
        }

    }



}
