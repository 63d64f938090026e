/*
 * Market category repository: the same shape as the category repository, but over Market_category
 * and MarketCategoryDao. Writes become one-shot AsyncTasks that call one DAO method on a
 * background thread, and getAllCategory returns a fresh LiveData filtered by market id. The DAO
 * lives in a static field set by the constructor. Construction must therefore come before any
 * call, and the most recently built instance decides the DAO that all instances use.
 */
package com.alsavio.traveler.repository;

import android.app.Application;
import android.os.AsyncTask;

import androidx.lifecycle.LiveData;

import com.alsavio.traveler.dao.MarketCategoryDao;
import com.alsavio.traveler.db.TreaderOnlineDatabase;
import com.alsavio.traveler.model.Market_category;

import java.util.List;

public class MarketCategoryRepository {
    /**
     * Static, so one field serves all instances and each construction replaces it. Each task
     * copies the value when it is created.
     */
    private static MarketCategoryDao categoryDao;
    /**
     * The last LiveData returned by getAllCategory.
     */
    private LiveData<List<Market_category>> categoryList;

    public MarketCategoryRepository(Application app) {
        TreaderOnlineDatabase database = TreaderOnlineDatabase.getInstance(app);
        categoryDao = database.marketCategoryDao();
    }

    public void insert(Market_category category) {
        new InsertCategory(categoryDao).execute(category);
    }
    /**
     * The list travels as one argument. The task takes list[0] and inserts all of its elements in
     * one insertAllCategorys call.
     */
    public void insertAllCategory(List<Market_category> category) {
        new InsertAllCategory(categoryDao).execute(category);
    }

    public void update(Market_category category) {

        new UpdateCategory(categoryDao).execute(category);
    }
    public void delete(Market_category category) {

        new DeleteCategory(categoryDao).execute(category);
    }
    public void deleteAll() {

        new DeleteAllCategory(categoryDao).execute();
    }
    /**
     * Each call returns a new LiveData for marketId, so switching markets means observing the new
     * instance rather than the old one.
     */
    public LiveData<List<Market_category>> getAllCategory(int marketId){
        return categoryList = categoryDao.getAllCategory(marketId);
    }

    /**
     * The id is boxed to an Integer and reaches deleteById as ids[0].
     */
    public void deleteByIdCatgroy(int id)
    {
        new DeleteByIdCategory(categoryDao).execute(id);
    }

    /**
     * The list reaches deleteWhereExsist unchanged. For example, ids [2, 4] arrive in ids[0] as
     * that same two-element list.
     */
    public void deleteWhereExsist(List<Integer> ids)
    {
        new DeleteWhereExsistCategory(categoryDao).execute(ids);
    }

    /**
     * Because the varargs type is a generic List, execute builds an array holding one list, which
     * is why the task reads index 0.
     */
    public class InsertAllCategory extends AsyncTask<List<Market_category>, Void, Void> {
        private MarketCategoryDao categoryDao;


        public InsertAllCategory(MarketCategoryDao categoryDao) {
            this.categoryDao = categoryDao;

        }

        @Override
        protected Void doInBackground(List<Market_category>... list) {
            categoryDao.insertAllCategorys(list[0]);
            return null;
        }

    }


    public class UpdateCategory extends AsyncTask<Market_category, Void, Void> {
        private MarketCategoryDao categoryDao;


        public UpdateCategory(MarketCategoryDao categoryDao) {
            this.categoryDao = categoryDao;
        }

        @Override
        protected Void doInBackground(Market_category... categories) {
            categoryDao.update(categories[0]);
            return null;
        }
    }

    public class DeleteCategory extends AsyncTask<Market_category, Void, Void> {
        private MarketCategoryDao categoryDao;


        public DeleteCategory(MarketCategoryDao categoryDao) {
            this.categoryDao = categoryDao;
        }

        @Override
        protected Void doInBackground(Market_category... categories) {
            categoryDao.delet(categories[0]);

            return null;
        }
    }

    /**
     * Takes no input and is started with execute() and no arguments.
     */
    public class DeleteAllCategory extends AsyncTask<Void, Void, Void> {
        private MarketCategoryDao categoryDao;


        public DeleteAllCategory(MarketCategoryDao categoryDao) {
            this.categoryDao = categoryDao;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            categoryDao.deleteAll();
            return null;
        }
    }


    public class DeleteWhereExsistCategory extends AsyncTask<List<Integer>, Void, Void> {
        private MarketCategoryDao categoryDao;


        public DeleteWhereExsistCategory(MarketCategoryDao categoryDao) {
            this.categoryDao = categoryDao;
        }

        @Override
        protected Void doInBackground(List<Integer>... ids) {


            categoryDao.deleteWhereExsist(ids[0]);
            return null;
        }
    }




    /**
     * Keeps its own DAO reference from construction, so a later reassignment of the static field
     * does not affect a task already created.
     */
    public class InsertCategory extends AsyncTask<Market_category, Void, Void> {
        private MarketCategoryDao categoryDao;


        public InsertCategory(MarketCategoryDao categoryDao) {
            this.categoryDao = categoryDao;

        }

        @Override
        protected Void doInBackground(Market_category... categories) {
            categoryDao.insert(categories[0]);
            return null;
        }

    }


    /**
     * Only ids[0] is deleted, and any extra values passed to execute are ignored.
     */
    public class DeleteByIdCategory extends AsyncTask<Integer, Void, Void> {
        private MarketCategoryDao categoryDao;


        public DeleteByIdCategory(MarketCategoryDao categoryDao) {
            this.categoryDao = categoryDao;
        }

        @Override
        protected Void doInBackground(Integer... ids) {
            categoryDao.deleteById(ids[0]);
            return null;
        }
    }
}
