/*
 * Room DAO for myGoodsOrders, shaped like the meshoarOrders DAO: single, varargs and list inserts
 * that replace on an id clash, update, several deletes and a LiveData read of all rows.
 */
package com.alsavio.traveler.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.alsavio.traveler.model.MyGoodsOrders;

import java.util.List;

@Dao
public interface MyGoodsOrderDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(MyGoodsOrders myGoodsOrders);
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(MyGoodsOrders... myGoodsOrders);
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAllProducts(List<MyGoodsOrders> myGoodsOrders);
    @Delete
    void delete(MyGoodsOrders myGoodsOrders);
    @Update
    void update(MyGoodsOrders myGoodsOrders);
    @Query("DELETE FROM myGoodsOrders WHERE id = :id")
    void deleteById(int id);
    @Query("DELETE FROM myGoodsOrders")
    void deleteAll();
    @Query("Select * from myGoodsOrders")
    LiveData<List<MyGoodsOrders>> getAllProducts();
    /**
     * Bulk delete by id list; Room expands the list into one bind parameter per element, so an
     * empty list matches no rows.
     */
    @Query("Delete from myGoodsOrders where id in (:ids)")
    void deleteWithProducts(List<Integer> ids);
}
