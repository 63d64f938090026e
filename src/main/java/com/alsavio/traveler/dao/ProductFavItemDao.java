/*
 * Room DAO returning every ProductFavItem row as a LiveData list, re-emitted when the queried
 * tables change.
 */
package com.alsavio.traveler.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Query;

import com.alsavio.traveler.views.ProductFavItem;

import java.util.List;

@Dao
public interface ProductFavItemDao {
    @Query("Select * from ProductFavItem")
    LiveData<List<ProductFavItem>> getAllProductFavItem();
}
