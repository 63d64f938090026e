/*
 * Room DAO for shippingType rows: a LiveData read of all, a replacing insert, update, and delete
 * by entity or id.
 */
package com.alsavio.traveler.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.alsavio.traveler.model.ShippingType;

import java.util.List;

@Dao
public interface ShippingTypeDao {
    @Query("SELECT * FROM shippingType")
    LiveData<List<ShippingType>> getAllShippingType();
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(ShippingType shippingType);
    /**
     * Update and delete both match on the primary key only; an id with no row changes nothing.
     */
    @Update
    void update(ShippingType shippingType);
    @Delete
    void delete(ShippingType shippingType);
    @Query("DELETE FROM shippingType WHERE id = :id")
    void deleteById(int id);
}
