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
     * Each call stores and returns a new LiveData for the given price range. How the bounds are
     * compared is set by the DAO query.
     */
    public LiveData<List<CartProductItem>> getCartProductItemList(int MinPrice, int MaxPrice) {
        cartProductItemList = cartProductItemDao.getCartProductItemList(MinPrice , MaxPrice );
        return cartProductItemList;
    }

    /**
     * This overload limits the section to the given market ids. The overload taking only idSection
     * does not.
     */
    public LiveData<List<CartProductItem>> getAllProductsSectionItem(ArrayList<Integer> idMarket, int idSection){
        return cartProductItemDao.getAllProductsSectionItem(idMarket,idSection);
    }

    public LiveData<List<CartProductItem>> geAllCartProductItemList(int idMarket) {
        return cartProductItemDao.geAllCartProductItemList(idMarket);
    }

    public LiveData<List<CartProductItem>> getSearchList(String search){
        return cartProductItemDao.getAllSearchCartItem(search);
    }

    public LiveData<List<CartProductItem>> getAllProductsSectionItem(int idSection) {
        return cartProductItemDao.getAllProductsSectionItem(idSection);
    }

}
