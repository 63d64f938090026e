/*
 * Reads rows of the productitem view, which prices each product per market, through
 * ProductItemDao; it only reads and never writes.
 */
package com.alsavio.traveler.repository;

import android.app.Application;

import androidx.lifecycle.LiveData;

import com.alsavio.traveler.dao.ProductItemDao;
import com.alsavio.traveler.db.TreaderOnlineDatabase;
import com.alsavio.traveler.views.ProductItem;

import java.util.ArrayList;
import java.util.List;

public class ProductItemRepository {
    private ProductItemDao productItemDao;

    public ProductItemRepository(Application application) {
        TreaderOnlineDatabase database = TreaderOnlineDatabase.getInstance(application);
        productItemDao = database.productItemDao();
    }

    public LiveData<List<ProductItem>> getAllCatProduct(int categoryId) {
        return productItemDao.getProductsCat(categoryId);
    }

    /**
     * The id list is handed to the DAO unchanged, and each call yields a fresh LiveData for that
     * list.
     */
    public LiveData<List<ProductItem>> getAllProductsSectionItem(ArrayList<Integer> productIds) {
        return productItemDao.getAllProductsSectionItem(productIds);
    }
}
