/*
 * Declares the Market_category operations that Room implements: single and batch inserts that
 * replace conflicting rows, entity delete and update matched by primary key, deletes by id, by id
 * list or of every row, and a LiveData list of the rows for one market.
 */
package com.alsavio.traveler.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.alsavio.traveler.model.Market_category;

import java.util.List;

@Dao
public interface MarketCategoryDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(Market_category market_category);
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAllCategorys(List<Market_category> market_categories);

    @Delete
    void delet(Market_category market_category);
    @Update
    void update(Market_category market_category);
    @Query("delete  from  Market_category where id = :id")
    void deleteById(int id);

    @Query("Delete from Market_category")
    void deleteAll();
    @Query("Select * from Market_category where market_id=:market_id")
    LiveData<List<Market_category>> getAllCategory(int market_id);

    /**
     * The list expands at call time to one placeholder per element.
     */
    @Query("delete  from  Market_category where id  in (:ids)")
    void deleteWhereExsist(List<Integer> ids);
}
