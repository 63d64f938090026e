/*
 * Main repository: each write becomes a one-shot AsyncTask that runs a single MainDao call in the
 * background. Reads are per-market LiveData queries made on demand. The constructor only obtains
 * the DAO, and nothing is fetched until getMainList is called with a market id.
 */
package com.alsavio.traveler.repository;

import android.app.Application;
import android.os.AsyncTask;

import androidx.lifecycle.LiveData;

import com.alsavio.traveler.dao.MainDao;
import com.alsavio.traveler.db.TreaderOnlineDatabase;
import com.alsavio.traveler.model.Main;

import java.util.List;

public class MainRepository {
    /**
     * Set once in the constructor and handed to each task when it is created.
     */
    private MainDao mainDao;
    /**
     * The last LiveData handed out by getMainList.
     */
    private LiveData<List<Main>> mainList;

    public MainRepository(Application app)
    {
        TreaderOnlineDatabase db=TreaderOnlineDatabase.getInstance(app);
        mainDao=db.mainDao();

    }

    /**
     * Returns before the insert runs, so the change appears only through LiveData or a later
     * query.
     */
    public void insert(Main main){
        new InsetMainAsyncTask(mainDao).execute(main);
    }

    public void update(Main main){
        new UpdateMainAsyncTask(mainDao).execute(main);
    }

    public void delete(Main main){
        new DeleteMainAsyncTask(mainDao).execute(main);
    }

    public void deleteAll(){
        new DeleteAllMainAsyncTask(mainDao).execute();
    }

    /**
     * Every call returns a new LiveData filtered by marketId and replaces mainList. Switching
     * market means observing the newly returned instance.
     */
    public LiveData<List<Main>> getMainList(int marketId){
        return mainList=mainDao.getMainList(marketId);
    }

    /**
     * execute boxes the int id, and it reaches deleteById as values[0].
     */
    public void deleteByIdmain(int id)
    {
        new DeleteByIdMainAsyncTask(mainDao).execute(id);
    }



    /**
     * An inner task with its own DAO reference. A task instance can be executed only once, so each
     * call creates a new one.
     */
    class   InsetMainAsyncTask extends AsyncTask<Main,Void,Void> {
        MainDao mainDao;

        public InsetMainAsyncTask(MainDao mainDao) {
            this.mainDao = mainDao;
        }

        @Override
        protected Void doInBackground(Main... mains) {
            mainDao.insert(mains[0]);
            return null;
        }
    }

    class   UpdateMainAsyncTask extends AsyncTask<Main,Void,Void> {
        MainDao mainDao;

        public UpdateMainAsyncTask(MainDao mainDao) {
            this.mainDao = mainDao;
        }

        @Override
        protected Void doInBackground(Main... mains) {
            mainDao.update(mains[0]);
            return null;
        }
    }

    class   DeleteMainAsyncTask extends AsyncTask<Main,Void,Void> {
        MainDao mainDao;

        public DeleteMainAsyncTask(MainDao mainDao) {
            this.mainDao = mainDao;
        }

        @Override
        protected Void doInBackground(Main... mains) {
            mainDao.delete(mains[0]);
            return null;
        }
    }

    /**
     * Has no parameters and is started with execute() and no arguments.
     */
    class   DeleteAllMainAsyncTask extends AsyncTask<Void,Void,Void> {
        MainDao mainDao;

        public DeleteAllMainAsyncTask(MainDao mainDao) {
            this.mainDao = mainDao;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            mainDao.deleteAll();
            return null;
        }
    }

    /**
     * Only the first value is used, and any extra values passed to execute are ignored.
     */
    class   DeleteByIdMainAsyncTask extends AsyncTask<Integer,Void,Void> {
        MainDao mainDao;

        public DeleteByIdMainAsyncTask(MainDao mainDao){
            this.mainDao=mainDao;
        }

        @Override
        protected Void doInBackground(Integer... values) {
            mainDao.deleteById(values[0]);
            return null;
        }
    }

}
