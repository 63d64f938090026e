/*
 * Room DAO for bulk product writes: a replacing list insert and deletion by id list.
 */
package com.alsavio.traveler.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.alsavio.traveler.model.Product;

import java.util.List;

@Dao
public interface ProductDao {
    /**
     * An existing id in the list is overwritten rather than raising a conflict.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAllProducts(List<Product> products);
    @Query("DELETE FROM product WHERE id IN (:ids)")
    void deleteWithProducts(List<Integer> ids);
}
