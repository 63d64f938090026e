/*
 * Declares reads, inserts, deletes and updates for PurchaseList rows, one as observable LiveData
 * and the rest as blocking calls.
 */
package com.alsavio.traveler.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.alsavio.traveler.model.PurchaseList;

import java.util.List;

@Dao
public interface PurchaseListDao {

    @Query("Select * from PurchaseList")
    LiveData<List<PurchaseList>> getPurchaseList();

    /**
     * Returns only the items column as raw text, or null when no row has this id.
     */
    @Query("Select items from PurchaseList where id = :id")
    String getItems(int id);

    /**
     * IGNORE drops a conflicting insert silently, without throwing.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insert(PurchaseList purchaseList);

    @Delete
    void delete(PurchaseList purchaseList);

    @Update(onConflict = OnConflictStrategy.IGNORE)
    void update(PurchaseList purchaseList);
}
