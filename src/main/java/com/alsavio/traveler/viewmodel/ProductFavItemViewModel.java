/*
 * Exposes favorite product items from ProductFaaItemRepository as one LiveData, read once in the
 * constructor and returned unchanged afterwards.
 */
package com.alsavio.traveler.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.alsavio.traveler.repository.ProductFaaItemRepository;
import com.alsavio.traveler.views.ProductFavItem;

import java.util.List;

public class ProductFavItemViewModel extends AndroidViewModel {

    LiveData<List<ProductFavItem>> productFavItemList;
    ProductFaaItemRepository productFaaItemRepository;
    public ProductFavItemViewModel(@NonNull Application application) {
        super(application);
        productFaaItemRepository = new ProductFaaItemRepository(application);
        // Read once, so every getProductFavItemList caller shares this instance and the repository
        // is not queried again.
        productFavItemList = productFaaItemRepository.getProductFavItemList();
    }

    public LiveData<List<ProductFavItem>> getProductFavItemList() {
        return productFavItemList;
    }
}
