/*
 * Room DAO for the price table: a LiveData read of all prices, replacing inserts for one row or a
 * list, update, and deletes by entity, id, id list or all.
 */
package com.alsavio.traveler.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.alsavio.traveler.model.Price;

import java.util.List;

@Dao
public interface PriceDao {
    @Query("SELECT * FROM price")
    LiveData<List<Price>> getAllPrice();
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<Price> prices);
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(Price price);
    @Update
    void update(Price price);
    @Delete
    void delete(Price price);
    @Query("DELETE FROM price WHERE id = :id")
    void deleteById(int id);
    @Query("DELETE FROM price")
    void deleteAll();
    /**
     * Removes only the listed ids that exist; unknown ids are skipped.
     */
    @Query("DELETE FROM price WHERE id IN (:ids)")
    void deleteWhereExsist(List<Integer> ids);
}
