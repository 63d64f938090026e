/*
 * Reads the cart through CartItem rows, either as a live list or as one total.
 */
package com.alsavio.traveler.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Query;

import com.alsavio.traveler.model.Cart;
import com.alsavio.traveler.views.CartItem;

import java.util.List;

@Dao
public interface CartItemDao {
    @Query("SELECT * FROM CartItem")
    LiveData<List<CartItem>> getAllCartItem();
    /**
     * IFNULL turns an empty cart's NULL sum into 0; 2 items at 3.5 plus 1 at 4 give 11.
     */
    @Query("SELECT IFNULL(SUM(item_no * p_price), 0) FROM CartItem")
    double getSUMCartPrice();
    @Delete
    void delete(Cart cart);
}
