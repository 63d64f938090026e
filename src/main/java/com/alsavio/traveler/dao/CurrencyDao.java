/*
 * Room DAO for the currency table, with single and varargs inserts, update, deletes by entity, id
 * or all, and a LiveData read of every row.
 */
package com.alsavio.traveler.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.alsavio.traveler.model.Currency;

import java.util.List;

@Dao
public interface CurrencyDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(Currency currency);
    @Update
    void update(Currency currency);
    @Delete
    void delete(Currency currency);
    @Query("DELETE FROM currency WHERE id = :id")
    void deleteById(int id);
    /**
     * Each currency is inserted with REPLACE, so duplicate ids in one call keep the last one
     * given; zero arguments inserts nothing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(Currency... currencies);
    @Query("DELETE FROM currency")
    void deleteAll();
    @Query("SELECT * FROM currency")
    LiveData<List<Currency>> getAllCurrency();
}
