/*
 * Declares Room's access contract for the cart table: whole-row insert, update and delete, deletes
 * and item_no updates matched on id, product_id and market_id together, a full clear, an
 * observable list of all rows, and a summed item count.
 */
package com.alsavio.traveler.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.alsavio.traveler.model.Cart;

import java.util.List;

@Dao
public interface CartDao {
    @Insert
    void insert(Cart cart);

    @Update
    void update(Cart cart);

    @Delete
    void delete(Cart cart);

    @Query("DELETE FROM cart WHERE id = :id")
    void deleteById(int id);

    @Query("UPDATE cart SET item_no = :itemNo WHERE id = :id AND product_id = :productId AND market_id = :marketId")
    void updateItemNo(int id, int itemNo, int productId, int marketId);

    @Query("DELETE FROM cart WHERE id = :id AND product_id = :productId AND market_id = :marketId")
    void deleteByProductId(int id, int productId, int marketId);

    @Query("DELETE FROM cart")
    void deleteAll();

    @Query("SELECT * FROM cart")
    LiveData<List<Cart>> getAllCart();

    /**
     * SUM over an empty table is NULL; IFNULL makes it 0 so the int result always gets a number.
     */
    @Query("SELECT IFNULL(SUM(item_no), 0) FROM cart")
    int getSUMItem();
}
