package com.alsavio.traveler.repository;

import android.app.Application;
import android.os.AsyncTask;

import androidx.lifecycle.LiveData;

import com.alsavio.traveler.dao.MarketTypesDao;
import com.alsavio.traveler.db.TreaderOnlineDatabase;
import com.alsavio.traveler.model.MarketTypes;

import java.util.List;

/**
 * Same pattern as MarketRepository, but for MarketTypes. Writes are one-shot AsyncTasks and reads
 * are LiveData returned by the DAO.
 */
public class MarketTypesRepostory {
    private LiveData<List<MarketTypes>> marketList;
    /**
     * Static and shared by every instance. Each construction replaces it with the marketTypesDao
     * of the database returned by getInstance.
     */
    private static MarketTypesDao marketDao;

    public MarketTypesRepostory(Application application){
        TreaderOnlineDatabase treaderOnlineDatabase= TreaderOnlineDatabase.getInstance(application);
        marketDao=treaderOnlineDatabase.marketTypesDao();


    }



    /**
     * The call returns at once, and the insert happens later on the AsyncTask worker thread with
     * no completion callback. A fresh task is needed per call because a task executes only once.
     */
    public void insert(MarketTypes market){
        new MarketTypesRepostory.InsertMarketAsyncTask(marketDao).execute(market);
    }

    /**
     * Wrapping one MarketTypes in execute yields a one-element array, so insertAll writes a single
     * row per call.
     */
    public void insertAll(MarketTypes market){
        new MarketTypesRepostory.InsertAllMarketAsyncTask(marketDao).execute(market);
    }
    public void update(MarketTypes market){
        new MarketTypesRepostory.UpdateMarketAsyncTask(marketDao).execute(market);
    }

    public void delete(MarketTypes market){
        new MarketTypesRepostory.DeleteMarketAsyncTask(marketDao).execute(market);
    }

    public void deleteByIdMarket(int  id){
        new MarketTypesRepostory.DeleteByIdMarketAsyncTask(marketDao).execute(id);
    }

    public void deleteAll(){
        new MarketTypesRepostory.DeleteAllMarketAsyncTask(marketDao).execute();
    }

    /**
     * Delegates to getAllMarketType and overwrites the cached field on every call, so only the
     * most recently returned LiveData is kept.
     */
    public  LiveData<List<MarketTypes>> getAllMarket(int rowId){
        marketList=marketDao.getAllMarketType(rowId);
        return marketList;
    }

    /**
     * Inner class: it holds the enclosing repository and its own copy of the DAO until the task
     * finishes.
     */
    public class InsertMarketAsyncTask extends AsyncTask<MarketTypes,Void,Void> {
        private MarketTypesDao marketDao;

        public InsertMarketAsyncTask(MarketTypesDao marketDao)
        {
            this.marketDao=marketDao;
        }


        @Override
        protected Void doInBackground(MarketTypes... cart) {
            // Only cart[0] is used; any further varargs entries are ignored.
            marketDao.insert(cart[0]);
            return null;
        }
    }

    public class InsertAllMarketAsyncTask extends AsyncTask<MarketTypes,Void,Void> {
        private MarketTypesDao marketDao;
        public InsertAllMarketAsyncTask(MarketTypesDao marketDao)
        {
            this.marketDao=marketDao;
        }


        @Override
        protected Void doInBackground(MarketTypes... markets) {
            marketDao.insertAll(markets);
            return null;
        }
    }

    public class UpdateMarketAsyncTask extends AsyncTask<MarketTypes,Void,Void> {
        private MarketTypesDao marketDao;
        public UpdateMarketAsyncTask(MarketTypesDao marketDao)
        {
            this.marketDao=marketDao;
        }


        @Override
        protected Void doInBackground(MarketTypes... markets) {
            marketDao.update(markets[0]);
            return null;
        }
    }

    public class DeleteMarketAsyncTask extends AsyncTask<MarketTypes,Void,Void> {
        private MarketTypesDao marketDao;
        public DeleteMarketAsyncTask(MarketTypesDao marketDao)
        {
            this.marketDao=marketDao;
        }



        @Override
        protected Void doInBackground(MarketTypes... markets) {
            marketDao.delete(markets[0]);
            return null;
        }
    }

    public class DeleteByIdMarketAsyncTask extends AsyncTask<Integer,Void,Void> {
        private MarketTypesDao marketDao;
        public DeleteByIdMarketAsyncTask(MarketTypesDao marketDao)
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
        private MarketTypesDao marketDao;
        public DeleteAllMarketAsyncTask(MarketTypesDao marketDao)
        {
            this.marketDao=marketDao;
        }


        @Override
        protected Void doInBackground(Void... Void) {
            // Runs after any writes queued before it, because plain execute processes AsyncTasks
            // one at a time in submission order.
            marketDao.deleteAll();
            return null;
        }

    }
}
