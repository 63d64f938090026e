package com.alsavio.traveler.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.alsavio.traveler.repository.ProductBookOrdersRepository;
import com.alsavio.traveler.views.ProductBookOrders;

import java.util.List;

/**
 * Reads ProductBookOrders rows; no write methods are offered.
 */
public class ProductBookOrdersViewModel extends AndroidViewModel {

    LiveData<List<ProductBookOrders>> productFavItemList;
    ProductBookOrdersRepository productFaaItemRepository;
    public ProductBookOrdersViewModel(@NonNull Application application) {
        super(application);
        productFaaItemRepository = new ProductBookOrdersRepository(application);
    }

    /**
     * lang is an int here, unlike the String language in AccountViewModel; the field keeps only
     * the latest call's result.
     */
    public LiveData<List<ProductBookOrders>> getProductFavItemList(int lang) {
        productFavItemList = productFaaItemRepository.getProductFavItemList(lang);
        return productFavItemList;
    }
}
