/*
 * Called by CartAdapter to delete a cart row by id or change its quantity.
 */
package com.alsavio.traveler.Interface;

import com.alsavio.traveler.model.Cart;

public interface CartActivityInterface {
    public void deletCartItem(int id);
    public void UpdateItemNo(Cart cart);
}
