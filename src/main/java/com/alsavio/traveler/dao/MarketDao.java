/*
 * Declares the market table operations that Room implements. insert replaces a conflicting row
 * while insertAll keeps the default abort, and reads filter by market_type_id and come back as
 * LiveData.
 */
package com.alsavio.traveler.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.alsavio.traveler.model.Market;

import java.util.List;

@Dao
public interface MarketDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(Market market);
    /**
     * With no conflict strategy, a single clashing market makes the whole call throw.
     */
    @Insert
    void insertAll(Market... market);
    @Delete
    void delete(Market market);
    @Update
    void update(Market market);
    @Query("DELETE FROM market WHERE id = :id")
    void deleteById(int id);
    @Query("DELETE FROM market")
    void deleteAll();
    @Query("Select * from market where market_type_id=:marketTypeid")
    LiveData<List<Market>> getAllMarket(int marketTypeid);
}
