/*
 * Room DAO over the country table: one LiveData query returning every row, plus insert, update and
 * three delete forms that Room implements.
 */
package com.alsavio.traveler.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.alsavio.traveler.model.Country;

import java.util.List;

@Dao
public interface CountryDao {
    @Query("SELECT * FROM country")
    LiveData<List<Country>> getCountry();
    /**
     * REPLACE means inserting an existing id overwrites that row instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(Country country);
    @Update
    void update(Country country);
    @Delete
    void delete(Country country);
    @Query("DELETE FROM country WHERE id = :id")
    void deleteById(int id);
    @Query("DELETE FROM country")
    void deleteAll();
}
