/*
 * Favorite repository: inserts and deletes run as one-shot AsyncTasks that call FavoriteDao off
 * the calling thread. The favorites list is one LiveData fetched in the constructor and returned
 * unchanged by getFavoritesList.
 */
package com.alsavio.traveler.repository;

import android.app.Application;
import android.os.AsyncTask;

import androidx.lifecycle.LiveData;

import com.alsavio.traveler.dao.FavoriteDao;
import com.alsavio.traveler.db.TreaderOnlineDatabase;
import com.alsavio.traveler.model.Favorite;

import java.util.List;

public class FavoriteRepository {
    private FavoriteDao favoriteDao;
    private LiveData<List<Favorite>> favoritesList;

    public FavoriteRepository(Application app)
    {
        TreaderOnlineDatabase database= TreaderOnlineDatabase.getInstance(app);
        favoriteDao =database.favoriteDao();
        // Fetched only once, so all callers of getFavoritesList observe this same instance.
        favoritesList =favoriteDao.getAllFavorite();
    }

    public void insert(Favorite favorite){
        new InsertFavorite(favoriteDao).execute(favorite);
    }
    public void delete(Favorite favorite){

        new DeleteFavorite(favoriteDao).execute(favorite);
    }


    /**
     * Both ints travel in one varargs array, and the task relies on their order. deleteById(5, 7)
     * gives ids {5, 7}, so the DAO gets 5 first as orderId and 7 second as userId.
     */
    public void deleteById( int orderId, int userId)
    {
        new DeleteByIdFavorite(favoriteDao).execute(orderId, userId);
    }
    public LiveData<List<Favorite>> getFavoritesList(){
        return favoritesList;
    }


    class DeleteByIdFavorite extends AsyncTask<Integer, Void, Void> {
        FavoriteDao favoriteDao;

        public DeleteByIdFavorite(FavoriteDao favoritesDao) {
            this.favoriteDao = favoritesDao;
        }

        @Override
        protected Void doInBackground(Integer... ids) {
            // Index 0 is the order id and index 1 the user id. If execute gets fewer than two
            // values, indexing fails here on the background thread.
            favoriteDao.deleteByID(ids[0], ids[1]);
            return null;
        }
    }


    class InsertFavorite extends AsyncTask<Favorite,Void,Void>
    {
        FavoriteDao favoriteDao;

        public InsertFavorite(FavoriteDao favoriteDao)
        {
            this.favoriteDao= favoriteDao;
        }


        @Override
        protected Void doInBackground(Favorite... favorites) {
            favoriteDao.insert(favorites[0]);
            return null;
        }
    }

    class DeleteFavorite extends AsyncTask<Favorite,Void,Void>
    {
        FavoriteDao favoriteDao;

        public DeleteFavorite(FavoriteDao favoriteDao)
        {
            this.favoriteDao= favoriteDao;
        }
        @Override
        protected Void doInBackground(Favorite... favorites) {
            favoriteDao.delete(favorites[0]);
            return null;
        }
    }
}
