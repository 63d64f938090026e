/*
 * Read-only access to cart product items through CartProductItemRepository, queried by category
 * and market, by favorite flag, by a list of product ids in a market, by name, or by cart id. Each
 * of the five getters stores the LiveData it gets in a field and returns it, so a field holds only
 * the most recent query of its kind. getAllProductsSectionItem and getCartProductItemList(int)
 * both write productSectionItemList.
 */
package com.alsavio.traveler.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.alsavio.traveler.repository.CartProductItemRepository;
import com.alsavio.traveler.views.CartProductItem;

import java.util.ArrayList;
import java.util.List;

public class CartProductItemViewModel extends AndroidViewModel {

    private LiveData<List<CartProductItem>> cartProductItemList;
    private LiveData<List<CartProductItem>> allCartProductItem;
    /**
     * Shared by getAllProductsSectionItem and getCartProductItemList(int); it holds whichever of
     * those ran last.
     */
    private LiveData<List<CartProductItem>> productSectionItemList;
    private LiveData<List<CartProductItem>> searchList;
    private CartProductItemRepository cartProductItemRepository;

    public CartProductItemViewModel(@NonNull Application application) {
        super(application);
        cartProductItemRepository = new CartProductItemRepository(application);
    }

    /**
     * Two-int overload keyed by category then market; the one-int overload below keys by cart id,
     * so the argument count picks the query.
     */
    public LiveData<List<CartProductItem>> getCartProductItemList(int categoryId, int marketId) {
        cartProductItemList = cartProductItemRepository.getCartProductItemList(categoryId, marketId);
        return cartProductItemList;
    }

    public LiveData<List<CartProductItem>> getAllCartProductItem(int favorite) {
        // Forwards to the repository's geAllCartProductItemList with favorite unchanged as an int.
        allCartProductItem = cartProductItemRepository.geAllCartProductItemList(favorite);
        return allCartProductItem;
    }

    public LiveData<List<CartProductItem>> getAllProductsSectionItem(ArrayList<Integer> productIds, int marketId) {
        productSectionItemList = cartProductItemRepository.getAllProductsSectionItem(productIds,marketId);
        return productSectionItemList;
    }

    public LiveData<List<CartProductItem>> getSearchList(String name) {
        searchList = cartProductItemRepository.getSearchList(name);
        return searchList;
    }

    public LiveData<List<CartProductItem>> getCartProductItemList(int cartId) {
        // Reassigns the shared field; an observer attached to an earlier result keeps watching
        // that earlier LiveData.
        productSectionItemList = cartProductItemRepository.getAllProductsSectionItem(cartId);
        return productSectionItemList;
    }

}
