/*
 * Gives callers non-blocking writes and observable reads for market-type rows through
 * MarketTypesDao. The constructor looks up the DAO once. Each of insert, update, delete and the
 * bulk variants wraps it in a new AsyncTask and calls execute, so the DAO call happens in
 * doInBackground and the public method returns at once, with no callback when the write ends.
 * getAllMarket returns the DAO's LiveData of market types for a given country id.
 */
package com.alsavio.traveler.repository;

import android.app.Application;
import android.os.AsyncTask;

import androidx.lifecycle.LiveData;

import com.alsavio.traveler.dao.MarketTypesDao;
import com.alsavio.traveler.db.TreaderOnlineDatabase;
import com.alsavio.traveler.model.MarketTypes;

import java.util.List;

public class MarketTypesRepostory {
    private LiveData<List<MarketTypes>> marketTypesList;
    /**
     * Static, so it is shared across all instances, and constructing another repository overwrites
     * it.
     */
    private static MarketTypesDao marketTypesDao;

    public MarketTypesRepostory(Application application){
        TreaderOnlineDatabase treaderOnlineDatabase= TreaderOnlineDatabase.getInstance(application);
        marketTypesDao=treaderOnlineDatabase.marketTypesDao();


    }



    public void insert(MarketTypes marketTypes){
        new MarketTypesRepostory.InsertMarketTypesAsyncTask(marketTypesDao).execute(marketTypes);
    }

    /**
     * Takes one MarketTypes, so the array that reaches the DAO's insertAll always has exactly one
     * element.
     */
    public void insertAll(MarketTypes marketTypes){
        new MarketTypesRepostory.InsertAllMarketTypesAsyncTask(marketTypesDao).execute(marketTypes);
    }
    public void update(MarketTypes marketTypes){
        new MarketTypesRepostory.UpdateMarketTypesAsyncTask(marketTypesDao).execute(marketTypes);
    }

    public void delete(MarketTypes marketTypes){
        new MarketTypesRepostory.DeleteMarketTypesAsyncTask(marketTypesDao).execute(marketTypes);
    }

    /**
     * Works on the market-type table through marketTypesDao; the id is boxed to Integer and
     * arrives as integers[0].
     */
    public void deleteByIdMarket(int  id){
        new MarketTypesRepostory.DeleteByIdMarketTypesAsyncTask(marketTypesDao).execute(id);
    }

    /**
     * No arguments are passed, so DeleteAllMarketTypesAsyncTask receives an empty Void array that
     * it never reads.
     */
    public void deleteAll(){
        new MarketTypesRepostory.DeleteAllMarketTypesAsyncTask(marketTypesDao).execute();
    }

    /**
     * Replaces marketTypesList with a new DAO query on every call; observers from an earlier call
     * keep their own LiveData.
     */
    public  LiveData<List<MarketTypes>> getAllMarket(int countryId){
        marketTypesList=marketTypesDao.getAllMarketType(countryId);
        return marketTypesList;
    }

    /**
     * Non-static inner task that keeps its own copy of the DAO reference given at construction,
     * shadowing the outer static field.
     */
    public class InsertMarketTypesAsyncTask extends AsyncTask<MarketTypes,Void,Void> {
        private MarketTypesDao marketTypesDao;

        public InsertMarketTypesAsyncTask(MarketTypesDao marketTypesDao)
        {
            this.marketTypesDao=marketTypesDao;
        }


        @Override
        protected Void doInBackground(MarketTypes... marketTypes) {
            // Only marketTypes[0] is used; any further varargs entries are ignored.
            marketTypesDao.insert(marketTypes[0]);
            return null;
        }
    }

    public class InsertAllMarketTypesAsyncTask extends AsyncTask<MarketTypes,Void,Void> {
        private MarketTypesDao marketTypesDao;
        public InsertAllMarketTypesAsyncTask(MarketTypesDao marketTypesDao)
        {
            this.marketTypesDao=marketTypesDao;
        }


        @Override
        protected Void doInBackground(MarketTypes... marketTypes) {
            // Passes the whole varargs array, so every MarketTypes handed to execute is inserted,
            // unlike the tasks that read only element 0.
            marketTypesDao.insertAll(marketTypes);
            return null;
        }
    }

    public class UpdateMarketTypesAsyncTask extends AsyncTask<MarketTypes,Void,Void> {
        private MarketTypesDao marketTypesDao;
        public UpdateMarketTypesAsyncTask(MarketTypesDao marketTypesDao)
        {
            this.marketTypesDao=marketTypesDao;
        }


        @Override
        protected Void doInBackground(MarketTypes... marketTypes) {
            marketTypesDao.update(marketTypes[0]);
            return null;
        }
    }

    public class DeleteMarketTypesAsyncTask extends AsyncTask<MarketTypes,Void,Void> {
        private MarketTypesDao marketTypesDao;
        public DeleteMarketTypesAsyncTask(MarketTypesDao marketTypesDao)
        {
            this.marketTypesDao=marketTypesDao;
        }



        @Override
        protected Void doInBackground(MarketTypes... marketTypes) {
            marketTypesDao.delete(marketTypes[0]);
            return null;
        }
    }

    public class DeleteByIdMarketTypesAsyncTask extends AsyncTask<Integer,Void,Void> {
        private MarketTypesDao marketTypesDao;
        public DeleteByIdMarketTypesAsyncTask(MarketTypesDao marketTypesDao)
        {
            this.marketTypesDao=marketTypesDao;
        }


        @Override
        protected Void doInBackground(Integer... integers) {
            marketTypesDao.deleteById(integers[0]);
            return null;
        }
    }

    public class DeleteAllMarketTypesAsyncTask extends AsyncTask<Void,Void,Void> {
        private MarketTypesDao marketTypesDao;
        public DeleteAllMarketTypesAsyncTask(MarketTypesDao marketTypesDao)
        {
            this.marketTypesDao=marketTypesDao;
        }


        @Override
        protected Void doInBackground(Void... Void) {
            marketTypesDao.deleteAll();
            return null;
        }

    }
}
