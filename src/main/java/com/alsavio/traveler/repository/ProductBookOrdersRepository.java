/*
 * Read-only access to ProductBookOrders rows through the DAO of the shared TreaderOnlineDatabase
 * instance.
 */
package com.alsavio.traveler.repository;

import android.app.Application;

import androidx.lifecycle.LiveData;

import com.alsavio.traveler.dao.ProductBookOrdersDao;
import com.alsavio.traveler.db.TreaderOnlineDatabase;
import com.alsavio.traveler.views.ProductBookOrders;

import java.util.List;

public class ProductBookOrdersRepository {
    private ProductBookOrdersDao productBookOrdersDao;

    public ProductBookOrdersRepository(Application application) {
        TreaderOnlineDatabase database = TreaderOnlineDatabase.getInstance(application);
        productBookOrdersDao = database.productBookOrdersDao();
    }

    /**
     * Asks the DAO on every call, so two calls with the same bookOrdersId give two separate
     * LiveData objects; nothing is cached as in PriceRepository.
     */
    public LiveData<List<ProductBookOrders>> getProductBookOrdersList(int bookOrdersId) {
        return productBookOrdersDao.getProductBookOrders(bookOrdersId);
    }
}
