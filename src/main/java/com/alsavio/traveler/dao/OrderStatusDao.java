/*
 * Declares the Room operations for the orderStatus table: a LiveData of all rows, a name lookup by
 * status code, and insert, update and delete calls.
 */
package com.alsavio.traveler.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;
import androidx.room.Update;

import com.alsavio.traveler.model.OrderStatus;

import java.util.List;

@Dao
public interface OrderStatusDao {
    @Query("Select * from orderStatus")
    LiveData<List<OrderStatus>> getAllOrderStatus();

    /**
     * Returns the name column of the row whose status equals the argument.
     */
    @Transaction
    @Query("SELECT name FROM orderStatus WHERE status=:status")
    String getStatus(int status);

    /**
     * Every sync sends the statuses again, so a row with the same id is replaced.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(OrderStatus orderStatus);

    @Update
    void update(OrderStatus orderStatus);

    @Delete
    void delete(OrderStatus orderStatus);

    @Query("DELETE FROM orderStatus WHERE id =:id")
    void deleteById(int id);

    @Query("DELETE FROM orderStatus")
    void deleteAll();
}
