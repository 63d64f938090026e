/*
 * Reads product items from ProductItemRepository either by category id or by a list of product
 * ids. Each query stores its LiveData in a public field and returns it, so the fields hold only
 * the latest result of each kind. The repository field is public as well.
 */
package com.alsavio.traveler.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.alsavio.traveler.repository.ProductItemRepository;
import com.alsavio.traveler.views.ProductItem;

import java.util.ArrayList;
import java.util.List;

public class ProductItemViewModel extends AndroidViewModel {

    /**
     * Public and reassigned by the getters, so code outside this class sees the latest query's
     * LiveData or null before the first call.
     */
    public LiveData<List<ProductItem>> productItemCatsList, productSectionItemList;
    public ProductItemRepository productItemRepository;
    public ProductItemViewModel(@NonNull Application application) {
        super(application);
        productItemRepository = new ProductItemRepository(application);
    }

    public  LiveData<List<ProductItem>> getProductItemCatsList(int categoryId) {
        // categoryId goes unchanged to getAllCatProduct; the field is overwritten on every call.
        productItemCatsList = productItemRepository.getAllCatProduct(categoryId);
        return  productItemCatsList;
    }

    /**
     * The section's product ids are passed to the repository as given; no copy or null check here.
     */
    public  LiveData<List<ProductItem>> getAllProductsSectionItem(ArrayList<Integer> productIds) {
        productSectionItemList = productItemRepository.getAllProductsSectionItem(productIds);
        return  productSectionItemList;
    }

}
