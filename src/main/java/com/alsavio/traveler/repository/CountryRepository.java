/*
 * Country repository: writes go through one-shot AsyncTasks that each run a single CountryDao call
 * off the calling thread. Reads come from one LiveData fetched once in the constructor.
 * getCountryList returns that same instance on every call.
 */
package com.alsavio.traveler.repository;

import android.app.Application;
import android.os.AsyncTask;

import androidx.lifecycle.LiveData;

import com.alsavio.traveler.dao.CountryDao;
import com.alsavio.traveler.db.TreaderOnlineDatabase;
import com.alsavio.traveler.model.Country;

import java.util.List;

public class CountryRepository {
    private CountryDao countryDao;
    private LiveData<List<Country>> countryList;

    public CountryRepository (Application app){
        TreaderOnlineDatabase database = TreaderOnlineDatabase.getInstance(app);
        countryDao = database.countryDao();
        // Fetched only here, so every caller of getCountryList shares this one LiveData.
        countryList = countryDao.getCountry();
    }

    /**
     * Returns before the insert has run, because the DAO call happens later on the task's
     * background thread.
     */
    public void insert(Country country){
        new InsertCountryAsyncTask(countryDao).execute(country);
    }

    public void update(Country country){
        new UpdateCountryAsyncTask(countryDao).execute(country);
    }

    public void delete(Country country){
        new DeleteCountryAsyncTask(countryDao).execute(country);
    }

    public void deleteAll(){
        new DeleteAllCountryAsyncTask(countryDao).execute();
    }

    public LiveData<List<Country>> getCountryList(){
        return countryList;
    }


    /**
     * execute boxes the int to an Integer, and the task reads it back as values[0].
     */
    public void deleteByIdCountry(int id)
    {
        new DeleteByIdCountryAsyncTask(countryDao).execute(id);
    }




    /**
     * This is a package-private inner task. AsyncTask lets each instance be executed only once, so
     * every public method creates a new task.
     */
    class   InsertCountryAsyncTask extends AsyncTask<Country,Void,Void> {
        CountryDao countryDao;

        public InsertCountryAsyncTask(CountryDao countryDao) {
            this.countryDao = countryDao;
        }

        @Override
        protected Void doInBackground(Country... country) {
            countryDao.insert(country[0]);
            return null;
        }
    }

    class   UpdateCountryAsyncTask extends AsyncTask<Country,Void,Void> {
        CountryDao countryDao;

        public UpdateCountryAsyncTask(CountryDao countryDao) {
            this.countryDao = countryDao;
        }

        @Override
        protected Void doInBackground(Country... country) {
            countryDao.update(country[0]);
            return null;
        }
    }

    class   DeleteCountryAsyncTask extends AsyncTask<Country,Void,Void> {
        CountryDao countryDao;

        public DeleteCountryAsyncTask(CountryDao countryDao) {
            this.countryDao = countryDao;
        }

        @Override
        protected Void doInBackground(Country... country) {
            countryDao.delete(country[0]);
            return null;
        }
    }
    /**
     * Takes no parameters, so it is started with execute() and no arguments.
     */
    class   DeleteAllCountryAsyncTask extends AsyncTask<Void,Void,Void> {
        CountryDao countryDao;

        public DeleteAllCountryAsyncTask(CountryDao countryDao) {
            this.countryDao = countryDao;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // Removes every country row.
            countryDao.deleteAll();
            return null;
        }
    }


    /**
     * Only values[0] is used, and any extra ids passed to execute are ignored.
     */
    class   DeleteByIdCountryAsyncTask extends AsyncTask<Integer,Void,Void> {
        CountryDao countryDao;

        public DeleteByIdCountryAsyncTask(CountryDao countryDao){
            this.countryDao=countryDao;
        }

        @Override
        protected Void doInBackground(Integer... values) {
            countryDao.deleteById(values[0]);
            return null;
        }
    }


}
