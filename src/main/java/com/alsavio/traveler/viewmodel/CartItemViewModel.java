/*
 * Serves the cart screen its items as LiveData fetched once at construction, and forwards deletes
 * and a total request to CartItemRepository. The total method returns nothing and takes an
 * Activity, so its result reaches the screen through that Activity rather than through a return
 * value.
 */
package com.alsavio.traveler.viewmodel;

import android.app.Activity;
import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.alsavio.traveler.repository.CartItemRepository;
import com.alsavio.traveler.views.CartItem;

import java.util.List;

public class CartItemViewModel extends AndroidViewModel {

    private LiveData<List<CartItem>> cartItemslist;
    private CartItemRepository cartItemRepository;

    public CartItemViewModel(@NonNull Application application) {
        super(application);
        cartItemRepository = new CartItemRepository(application);
        // Read once; every getCartItemslist call returns this same LiveData instance.
        cartItemslist = cartItemRepository.getCartItemList();
    }

    public LiveData<List<CartItem>> getCartItemslist() {
        return cartItemslist;
    }

    public void deleteCartItem(CartItem cartItem) {
        cartItemRepository.delete(cartItem);
    }

    public void getSUMItem(Activity activity) {
        // Passes the Activity along; the caller gets nothing back directly.
        cartItemRepository.getSUMCartPrice(activity);
    }
}
