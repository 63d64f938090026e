/*
 * Reads the product entries of one book order from ProductBookOrdersRepository as LiveData;
 * nothing is loaded until an order id is given.
 */
package com.alsavio.traveler.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.alsavio.traveler.repository.ProductBookOrdersRepository;
import com.alsavio.traveler.views.ProductBookOrders;

import java.util.List;

public class ProductBookOrdersViewModel extends AndroidViewModel {

    LiveData<List<ProductBookOrders>> productBookOrdersList;
    ProductBookOrdersRepository productBookOrdersRepository;
    public ProductBookOrdersViewModel(@NonNull Application application) {
        super(application);
        // Only the repository is built here; productBookOrdersList stays null until the first
        // lookup.
        productBookOrdersRepository = new ProductBookOrdersRepository(application);
    }

    /**
     * The field keeps only the latest call's result.
     */
    public LiveData<List<ProductBookOrders>> getProductBookOrdersList(int bookOrdersId) {
        // bookOrdersId is forwarded unchanged; a new call replaces the field, but earlier
        // observers keep their own LiveData.
        productBookOrdersList = productBookOrdersRepository.getProductBookOrdersList(bookOrdersId);
        return productBookOrdersList;
    }
}
