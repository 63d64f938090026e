package com.alsavio.traveler.repository;

import android.app.Application;

import androidx.lifecycle.LiveData;

import com.alsavio.traveler.dao.CartProductItemDao;
import com.alsavio.traveler.db.TreaderOnlineDatabase;
import com.alsavio.traveler.views.CartProductItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Read-only queries over CartProductItem. Nothing is cached, so each call returns a fresh LiveData
 * from the DAO.
 */
public class CartProductItemRepository {
    private CartProductItemDao cartProductItemDao;
    private LiveData<List<CartProductItem>> cartProductItemList;



    public CartProductItemRepository(Application application) {
        TreaderOnlineDatabase database = TreaderOnlineDatabase.getInstance(application);
        cartProductItemDao = database.cartProductItemDao();
    }



    /**
     * Each call stores and returns a new LiveData for the given category and market.
     */
    public LiveData<List<CartProductItem>> getCartProductItemList(int categoryId, int idMarket) {
        cartProductItemList = cartProductItemDao.getCartProductItemList(categoryId , idMarket );
        return cartProductItemList;
    }

    /**
     * This overload takes the section's products in the given market. The overload taking only
     * idCart looks up one cart row.
     */
    public LiveData<List<CartProductItem>> getAllProductsSectionItem(ArrayList<Integer> productIds, int idMarket){
        return cartProductItemDao.getAllProductsSectionItem(productIds,idMarket);
    }

    public LiveData<List<CartProductItem>> geAllCartProductItemList(int favorite) {
        return cartProductItemDao.geAllCartProductItemList(favorite);
    }

    public LiveData<List<CartProductItem>> getSearchList(String search){
        return cartProductItemDao.getAllSearchCartItem(search);
    }

    public LiveData<List<CartProductItem>> getAllProductsSectionItem(int idCart) {
        return cartProductItemDao.getAllProductsSectionItem(idCart);
    }

}
