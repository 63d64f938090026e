/*
 * Room DAO for main rows, with replacing insert, update, deletes, and a per-market LiveData list.
 */
package com.alsavio.traveler.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.alsavio.traveler.model.Main;

import java.util.List;

@Dao
public interface MainDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(Main main);
    @Update
    void update(Main main);
    @Delete
    void delete(Main main);
    @Query("DELETE FROM main WHERE id = :id")
    void deleteById(int id);
    @Query("DELETE FROM main")
    void deleteAll();
    /**
     * The order column is backquoted because ORDER is an SQL keyword; rows come back ascending by
     * it, and ties have no fixed order.
     */
    @Query("SELECT * FROM main WHERE market_id = :marketId ORDER BY `order`")
    LiveData<List<Main>> getMainList(int marketId);
}
