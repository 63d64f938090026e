/*
 * Room access to categories: single and bulk inserts replace rows on a key conflict, deletes run
 * by entity, id, id list or all rows, and two observable reads filter by market type or by id
 * list.
 */
package com.alsavio.traveler.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.alsavio.traveler.model.Category;

import java.util.List;

@Dao
public interface CategoryDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(Category category);
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAllCategorys(List<Category> categories);
    @Delete
    void delet(Category category);
    @Update
    void update(Category category);
    @Query("DELETE FROM category WHERE id = :id")
    void deleteById(int id);
    @Query("DELETE FROM category")
    void deleteAll();
    @Query("SELECT * FROM category WHERE market_type_id = :marketTypeId")
    LiveData<List<Category>> getAllCategory(int marketTypeId);
    @Query("SELECT * FROM category WHERE id IN (:ids)")
    LiveData<List<Category>> getAllCategory2(List<Integer> ids);
    /**
     * Removes only the listed ids: with ids 1 and 2 and stored rows 1, 2 and 3, row 3 stays.
     */
    @Query("DELETE FROM category WHERE id IN (:ids)")
    void deleteWhereExsist(List<Integer> ids);
}
