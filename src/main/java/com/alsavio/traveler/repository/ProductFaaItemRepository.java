/*
 * Read-only access to ProductFavItem rows through ProductFavItemDao of the shared
 * TreaderOnlineDatabase.
 */
package com.alsavio.traveler.repository;

import android.app.Application;

import androidx.lifecycle.LiveData;

import com.alsavio.traveler.dao.ProductFavItemDao;
import com.alsavio.traveler.db.TreaderOnlineDatabase;
import com.alsavio.traveler.views.ProductFavItem;

import java.util.List;

public class ProductFaaItemRepository {
    private ProductFavItemDao productFavItemDao;

    public ProductFaaItemRepository(Application application) {
        TreaderOnlineDatabase database = TreaderOnlineDatabase.getInstance(application);
        productFavItemDao = database.productFavItemDao();
    }

    /**
     * Each call asks the DAO anew, so a screen should keep and observe one returned LiveData.
     */
    public LiveData<List<ProductFavItem>> getProductFavItemList() {
        return productFavItemDao.getAllProductFavItem();
    }
}
