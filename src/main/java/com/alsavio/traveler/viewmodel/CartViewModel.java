/*
 * Forwards cart writes to one CartRepository and exposes the cart list fetched once at
 * construction. Writes come in three shapes: whole Cart entities, a bare id, and several ints that
 * select rows by product and market. The total method hands an Activity to the repository and
 * returns nothing.
 */
package com.alsavio.traveler.viewmodel;

import android.app.Activity;
import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.alsavio.traveler.model.Cart;
import com.alsavio.traveler.repository.CartRepository;

import java.util.List;

public class CartViewModel extends AndroidViewModel {

    private LiveData<List<Cart>> cartList;
    private CartRepository cartRepository;

    public CartViewModel(@NonNull Application application) {
        super(application);
        cartRepository = new CartRepository(application);
        // getCartList hands out this same instance for the whole life of the ViewModel.
        cartList = cartRepository.getCartList();
    }

    public  void insert(Cart cart) {
        cartRepository.insert(cart);
    }

    public  void update(Cart cart) {
        cartRepository.update(cart);
    }

    /**
     * Four ints forwarded in this order; swapped arguments still compile, so keep the order
     * id, itemNo, productId, marketId.
     */
    public  void updateItemNo(int id, int itemNo, int productId , int marketId) {
        cartRepository.updateItemNo(id, itemNo,productId,marketId);
    }

    /**
     * Same care: id, productId, marketId, in that order.
     */
    public  void deleteByProductId(int id, int productId,int marketId) {
        cartRepository.deleteByProductId(id,productId,marketId);
    }

    public  void delete(Cart cart) {
        cartRepository.delete(cart);
    }

    public  void deleteAll() {
        // Takes no filter, unlike deleteById, which narrows the delete to one id.
        cartRepository.deleteAll();
    }

    public  void deleteById(int id) {
        cartRepository.deleteById(id);
    }

    public LiveData<List<Cart>> getCartList() {
        return cartList;
    }

    public void getSUMItem(Activity activity){
        // Nothing is returned; any total goes wherever the repository sends it through the
        // Activity.
        cartRepository.getSUMItem(activity);
    }
}
