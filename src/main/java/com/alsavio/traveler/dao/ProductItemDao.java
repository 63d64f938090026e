/*
 * Declares two observable read queries on the productitem table: one selects by a list of ids, the
 * other by embedded category id.
 */
package com.alsavio.traveler.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Query;

import com.alsavio.traveler.views.ProductItem;

import java.util.ArrayList;
import java.util.List;

@Dao
public interface ProductItemDao {

    @Query("select * from productitem where id in (:sectionString)")
    LiveData<List<ProductItem>> getAllProductsSectionItem(ArrayList<Integer> sectionString);

    /**
     * Filters on category__id, the embedded Category's id, not on the product's own category_id
     * column.
     */
    @Query("select * from productitem where category__id = :category_id")
    LiveData<List<ProductItem>> getProductsCat(int category_id);
}
