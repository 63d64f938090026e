/*
 * Row-action callbacks; FavoriteAdpter calls the cart ones with a Cart whose item_no already holds
 * the new quantity (0 for deleteByProductId), and calls favoriteToggle with true.
 */
package com.alsavio.traveler.Interface;

import com.alsavio.traveler.acttivites.adpter.RecyclerViewMainListItemAdpter;
import com.alsavio.traveler.model.Cart;
import com.alsavio.traveler.model.Favorite;

import java.util.ArrayList;

public interface RecyclerviewOnClickListener {
    public void AddToCart(Cart cart);
    public void deleteByProductId(Cart cart);
    public void UpdateItemNo(Cart cart);
    public void favoriteToggle(Favorite favorite, Boolean toogle);
    public  void getAllProductsSectionItem(ArrayList<Integer> markets_ids, RecyclerViewMainListItemAdpter recyclerViewMainListItemAdpter2);
    public void recyclerViewOnClick(int position);
}
