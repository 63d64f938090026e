/*
 * Category repository: each write becomes a one-shot AsyncTask that calls the matching CategoryDao
 * method on a background thread, and reads come straight back as LiveData from the DAO. The
 * constructor must run first, since it sets the DAO that every public method hands to its task.
 * Writes return before the DAO call runs, so a caller sees the change only when the LiveData it
 * observes updates.
 */
package com.alsavio.traveler.repository;

import android.app.Application;
import android.os.AsyncTask;

import androidx.lifecycle.LiveData;

import com.alsavio.traveler.dao.CategoryDao;
import com.alsavio.traveler.db.TreaderOnlineDatabase;
import com.alsavio.traveler.model.Category;

import java.util.List;

public class CategoryRepository {
    /**
     * Static, so one field serves the whole class: each new repository reassigns it, and later
     * calls on any instance use the DAO stored last.
     */
    private static CategoryDao categoryDao;
    /**
     * Holds the LiveData from the latest getAllCategory or getAllCategory2 call, and each call
     * replaces it.
     */
    private LiveData<List<Category>> categoryList;

    public CategoryRepository(Application app) {
        TreaderOnlineDatabase database = TreaderOnlineDatabase.getInstance(app);
        categoryDao = database.categoryDao();
    }

    /**
     * execute wraps the single category into a one-element array, which InsertCategory reads at
     * index 0.
     */
    public void insert(Category category) {
        new InsertCategory(categoryDao).execute(category);
    }
    /**
     * The whole list travels as one argument. execute makes a one-element array of lists, and the
     * task passes list[0] to insertAllCategorys in one DAO call.
     */
    public void insertAllCategory(List<Category> category) {
        new InsertAllCategory(categoryDao).execute(category);
    }

    public void update(Category category) {

        new UpdateCategory(categoryDao).execute(category);
    }
    public void delete(Category category) {

        new DeleteCategory(categoryDao).execute(category);
    }
    public void deleteAll() {

        new DeleteAllCategory(categoryDao).execute();
    }
    /**
     * Asks the DAO for a fresh LiveData filtered by marketTypeId on every call. Observe the
     * returned instance, because an earlier one is not redirected.
     */
    public LiveData<List<Category>> getAllCategory(int marketTypeId){
        return categoryList = categoryDao.getAllCategory(marketTypeId);
    }

    /**
     * Works like getAllCategory but filters by a list of category ids instead of one market type
     * id.
     */
    public LiveData<List<Category>> getAllCategory2(List<Integer> categoryIds){
        return categoryList = categoryDao.getAllCategory2(categoryIds);
    }

    public void deleteByIdCatgroy(int id)
    {
        new DeleteByIdCategory(categoryDao).execute(id);
    }

    /**
     * Passes the id list as one argument. For example, Arrays.asList(3, 8) reaches
     * deleteWhereExsist as that same two-element list.
     */
    public void deleteWhereExsist(List<Integer> ids)
    {
        new DeleteWhereExsistCategory(categoryDao).execute(ids);
    }

    /**
     * This is an inner (non-static) task. It keeps the DAO reference it got at construction, so a
     * later reassignment of the static field does not change it.
     */
    public class InsertAllCategory extends AsyncTask<List<Category>, Void, Void> {
        private CategoryDao categoryDao;


        public InsertAllCategory(CategoryDao categoryDao) {
            this.categoryDao = categoryDao;

        }

        @Override
        protected Void doInBackground(List<Category>... list) {
            categoryDao.insertAllCategorys(list[0]);
            return null;
        }

    }


    public class UpdateCategory extends AsyncTask<Category, Void, Void> {
        private CategoryDao categoryDao;


        public UpdateCategory(CategoryDao categoryDao) {
            this.categoryDao = categoryDao;
        }

        @Override
        protected Void doInBackground(Category... categories) {
            categoryDao.update(categories[0]);
            return null;
        }
    }

    public class DeleteCategory extends AsyncTask<Category, Void, Void> {
        private CategoryDao categoryDao;


        public DeleteCategory(CategoryDao categoryDao) {
            this.categoryDao = categoryDao;
        }

        @Override
        protected Void doInBackground(Category... categories) {
            categoryDao.delet(categories[0]);

            return null;
        }
    }

    public class DeleteAllCategory extends AsyncTask<Void, Void, Void> {
        private CategoryDao categoryDao;


        public DeleteAllCategory(CategoryDao categoryDao) {
            this.categoryDao = categoryDao;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            categoryDao.deleteAll();
            return null;
        }
    }


    public class DeleteWhereExsistCategory extends AsyncTask<List<Integer>, Void, Void> {
        private CategoryDao categoryDao;


        public DeleteWhereExsistCategory(CategoryDao categoryDao) {
            this.categoryDao = categoryDao;
        }

        @Override
        protected Void doInBackground(List<Integer>... ids) {


            categoryDao.deleteWhereExsist(ids[0]);
            return null;
        }
    }




    public class InsertCategory extends AsyncTask<Category, Void, Void> {
        private CategoryDao categoryDao;


        public InsertCategory(CategoryDao categoryDao) {
            this.categoryDao = categoryDao;

        }

        @Override
        protected Void doInBackground(Category... categories) {
            categoryDao.insert(categories[0]);
            return null;
        }

    }


    public class DeleteByIdCategory extends AsyncTask<Integer, Void, Void> {
        private CategoryDao categoryDao;


        public DeleteByIdCategory(CategoryDao categoryDao) {
            this.categoryDao = categoryDao;
        }

        @Override
        protected Void doInBackground(Integer... ids) {
            categoryDao.deleteById(ids[0]);
            return null;
        }
    }
}
