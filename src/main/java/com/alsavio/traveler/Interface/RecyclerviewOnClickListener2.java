/*
 * Counterpart of RecyclerviewOnClickListener whose add-to-cart callback takes a CartProductItem
 * instead of a Cart; the other three take the same arguments.
 */
package com.alsavio.traveler.Interface;

import com.alsavio.traveler.model.Cart;
import com.alsavio.traveler.model.Favorite;
import com.alsavio.traveler.views.CartProductItem;

public interface RecyclerviewOnClickListener2 {
    public void AddToCart2(CartProductItem cartProductItem);
    public void deleteByProductId2(Cart cart);
    public void UpdateItemNo2(Cart cart);
    public void favoriteToggle2(Favorite favorite, Boolean toogle);
}
