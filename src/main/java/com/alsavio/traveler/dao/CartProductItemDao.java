/*
 * Observable lookups of CartProductItem rows by category and market, by product ids within a
 * market, by favourite flag, by name pattern, or by id.
 */
package com.alsavio.traveler.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Query;

import com.alsavio.traveler.views.CartProductItem;

import java.util.ArrayList;
import java.util.List;

@Dao
public interface CartProductItemDao {
    @Query("SELECT * FROM CartProductItem WHERE p_category_id = :categoryId AND market_id = :marketId")
    LiveData<List<CartProductItem>> getCartProductItemList(int categoryId, int marketId);
    /**
     * The ids list expands into the IN clause; an empty list matches nothing.
     */
    @Query("SELECT * FROM CartProductItem WHERE product_id IN (:productIds) AND market_id = :marketId")
    LiveData<List<CartProductItem>> getAllProductsSectionItem(ArrayList<Integer> productIds, int marketId);
    /**
     * 1 lists the products marked as favourite, 0 the others.
     */
    @Query("SELECT * FROM CartProductItem WHERE (p_fav_id IS NOT NULL) = :favorite")
    LiveData<List<CartProductItem>> geAllCartProductItemList(int favorite);
    /**
     * The caller supplies the LIKE wildcards: "%tea%" matches any name containing tea, while plain
     * "tea" matches only that whole name.
     */
    @Query("SELECT * FROM CartProductItem WHERE p_name LIKE :search")
    LiveData<List<CartProductItem>> getAllSearchCartItem(String search);
    @Query("SELECT * FROM CartProductItem WHERE id = :cartId")
    LiveData<List<CartProductItem>> getAllProductsSectionItem(int cartId);
}
