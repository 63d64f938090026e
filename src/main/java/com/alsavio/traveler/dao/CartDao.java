package com.alsavio.traveler.dao;

import androidx.lifecycle.LiveData;

import com.alsavio.traveler.model.Cart;

import java.util.List;

/**
 * Cart persistence contract: getAllCart returns observable LiveData, while getSUMItem returns a
 * plain int directly.
 */
public interface CartDao {
    void insert(Cart cart);

    void update(Cart cart);

    void delete(Cart cart);

    void deleteById(int id);

    void updateItemNo(int itemNo, int id, int productId, int userId);

    void deleteByProductId(int productId, int marketId, int userId);

    void deleteAll();

    LiveData<List<Cart>> getAllCart();

    int getSUMItem();
}
