/*
 * Lets screens write products without touching the database: both methods hand their list to one
 * ProductRepository, which runs the work in the background, so neither call waits for the write.
 */
package com.alsavio.traveler.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.alsavio.traveler.model.Product;
import com.alsavio.traveler.repository.ProductRepository;

import java.util.List;

public class ProductViewModel extends AndroidViewModel {
    private ProductRepository productRepository;

    public ProductViewModel(@NonNull Application application) {
        super(application);
        productRepository = new ProductRepository(application);
    }

    public void insertAll(List<Product> products) {
        productRepository.insertAll(products);
    }

    public void deleteWhereExsist(List<Integer> ids) {
        productRepository.deleteWhereExsist(ids);
    }
}
