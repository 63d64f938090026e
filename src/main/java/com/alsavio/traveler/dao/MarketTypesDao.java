/*
 * Declares the marketTypes table operations. insert replaces a conflicting row, and insertAll uses
 * IGNORE to skip conflicting rows while inserting the rest. Deletes go by entity, by id or of
 * every row, and reads are LiveData filtered by country_id.
 */
package com.alsavio.traveler.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.alsavio.traveler.model.MarketTypes;

import java.util.List;

@Dao
public interface MarketTypesDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(MarketTypes marketTypes);
    /**
     * With IGNORE, a clashing row in the batch is dropped silently rather than failing the call.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insertAll(MarketTypes... marketTypes);
    @Delete
    void delete(MarketTypes marketTypes);
    @Update
    void update(MarketTypes marketTypes);
    @Query("delete  from  marketTypes where id = :id")
    void deleteById(int id);
    @Query("DELETE FROM marketTypes")
    void deleteAll();
    /**
     * Returns the market types (cities) of the given country.
     */
    @Query("Select * from marketTypes where country_id=:id")
    LiveData<List<MarketTypes>> getAllMarketType(int id);
}
