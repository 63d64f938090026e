/*
 * Serves favorites: FavoriteRepository supplies the list LiveData once at construction, and
 * inserts and deletes are forwarded unchanged.
 */
package com.alsavio.traveler.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.alsavio.traveler.model.Favorite;
import com.alsavio.traveler.repository.FavoriteRepository;

import java.util.List;

public class FavoriteViewModel extends AndroidViewModel {

    private LiveData<List<Favorite>> favoriteList;
    private FavoriteRepository favoriteRepository;

    public FavoriteViewModel(@NonNull Application application) {
        super(application);
        favoriteRepository = new  FavoriteRepository(application);
        // All getFavoriteList callers receive this one instance.
        favoriteList = favoriteRepository.getFavoritesList();
    }

    public void insert(Favorite favorite) {
        favoriteRepository.insert(favorite);
    }

    public  void delete(Favorite favorite) {
        favoriteRepository.delete(favorite);
    }

    public  void deleteById(int id,int user_id) {
        // Both parameters are ints and are forwarded as id then user_id; swapped arguments still
        // compile, so keep that order.
        favoriteRepository.deleteById(id,user_id);
    }

    public LiveData<List<Favorite>> getFavoriteList() {
        return favoriteList;
    }
}
