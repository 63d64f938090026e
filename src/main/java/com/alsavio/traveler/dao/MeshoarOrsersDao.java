/*
 * Room DAO for meshoarOrders rows: three replacing insert forms (one row, varargs, list), update,
 * deletes by entity, id, id list or all, and a LiveData read of the whole table.
 */
package com.alsavio.traveler.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.alsavio.traveler.model.MeshoarOrders;

import java.util.List;

@Dao
public interface MeshoarOrsersDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(MeshoarOrders meshoarOrders);
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(MeshoarOrders... meshoarOrders);
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAllProducts(List<MeshoarOrders> meshoarOrders);
    @Delete
    void delete(MeshoarOrders meshoarOrders);
    @Update
    void update(MeshoarOrders meshoarOrders);
    @Query("DELETE FROM meshoarOrders WHERE id = :id")
    void deleteById(int id);
    @Query("DELETE FROM meshoarOrders")
    void deleteAll();
    @Query("Select * from meshoarOrders")
    LiveData<List<MeshoarOrders>> getAllProducts();
    /**
     * Deletes rows whose id is in the list; ids with no row are ignored, and an empty list deletes
     * nothing.
     */
    @Query("Delete from meshoarOrders where id in (:ids)")
    void deleteWithProducts(List<Integer> ids);
}
