package com.alsavio.traveler.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.alsavio.traveler.repository.CartProductItemRepository;
import com.alsavio.traveler.views.CartProductItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Each getter overwrites its field on every call, so a field holds only the most recent query's
 * LiveData.
 */
public class CartProductItemViewModel extends AndroidViewModel {

    private LiveData<List<CartProductItem>> cartProductItemList;
    private LiveData<List<CartProductItem>> allCartProductItem;
    private LiveData<List<CartProductItem>> productSectionItemList;
    private LiveData<List<CartProductItem>> searchList;
    private CartProductItemRepository cartProductItemRepository;

    public CartProductItemViewModel(@NonNull Application application) {
        super(application);
        cartProductItemRepository = new CartProductItemRepository(application);
    }

    public LiveData<List<CartProductItem>> getCartProductItemList(int id, int sectionID) {
        cartProductItemList = cartProductItemRepository.getCartProductItemList(id, sectionID);
        return cartProductItemList;
    }

    public LiveData<List<CartProductItem>> getAllCartProductItem(int sectionID) {
        // Calls the repository's geAllCartProductItemList with only the section id.
        allCartProductItem = cartProductItemRepository.geAllCartProductItemList(sectionID);
        return allCartProductItem;
    }

    public LiveData<List<CartProductItem>> getAllProductsSectionItem(ArrayList<Integer> section, int sub_catsId) {
        productSectionItemList = cartProductItemRepository.getAllProductsSectionItem(section,sub_catsId);
        return productSectionItemList;
    }

    /**
     * name is passed through unchanged; this class does no trimming or null check.
     */
    public LiveData<List<CartProductItem>> getSearchList(String name) {
        searchList = cartProductItemRepository.getSearchList(name);
        return searchList;
    }

    /**
     * Overload with one argument; writes the same productSectionItemList field as
     * getAllProductsSectionItem, so whichever ran last is held there.
     */
    public LiveData<List<CartProductItem>> getCartProductItemList(int sub_catsId) {
        productSectionItemList = cartProductItemRepository.getAllProductsSectionItem(sub_catsId);
        return productSectionItemList;
    }

}
