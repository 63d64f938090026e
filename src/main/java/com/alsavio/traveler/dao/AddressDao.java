/*
 * Room access to saved addresses: the full list is observable, while the single lookup, insert,
 * update and delete run synchronously and so belong off the main thread. Insert overwrites on a
 * key conflict.
 */
package com.alsavio.traveler.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.alsavio.traveler.model.Address;

import java.util.List;

@Dao
public interface AddressDao {
    @Query("SELECT * FROM address")
    LiveData<List<Address>> getAllAddress();
    @Query("SELECT * FROM address WHERE id = :id")
    Address getAddress(int id);
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(Address address);
    @Update
    void update(Address address);
    @Delete
    void delete(Address address);
}
