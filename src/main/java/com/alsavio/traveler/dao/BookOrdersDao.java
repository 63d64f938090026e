/*
 * Room access to booked orders, with three insert forms that all replace rows on a key conflict,
 * single and bulk deletes, and an observable list of all rows.
 */
package com.alsavio.traveler.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.alsavio.traveler.model.BookOrders;

import java.util.List;

@Dao
public interface BookOrdersDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(BookOrders bookOrders);
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(BookOrders... bookOrders);
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAllProducts(List<BookOrders> bookOrders);
    @Delete
    void delete(BookOrders bookOrders);
    @Update
    void update(BookOrders bookOrders);
    @Query("DELETE FROM bookOrders WHERE id = :id")
    void deleteById(int id);
    @Query("DELETE FROM bookOrders")
    void deleteAll();
    @Query("Select * from bookOrders")
    LiveData<List<BookOrders>> getAllProducts();
    /**
     * Deletes every row whose id is in the list; ids with no row are passed over, and an empty
     * list deletes nothing.
     */
    @Query("Delete from bookOrders where id in (:ids)")
    void deleteWithProducts(List<Integer> ids);
}
