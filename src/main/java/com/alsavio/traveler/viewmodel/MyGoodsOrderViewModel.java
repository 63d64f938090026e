package com.alsavio.traveler.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.alsavio.traveler.model.MyGoodsOrders;
import com.alsavio.traveler.repository.MyGoodOrdersRepository;

import java.util.List;

/**
 * Goods orders go through one MyGoodOrdersRepository, created from the Application.
 */
public class MyGoodsOrderViewModel extends AndroidViewModel {


    private MyGoodOrdersRepository productRepository;
    private LiveData<List<MyGoodsOrders>> productList;

    public MyGoodsOrderViewModel(@NonNull Application application) {
        super(application);
        productRepository = new MyGoodOrdersRepository(application);
        productList = productRepository.getProductList();
    }

    public void insert(MyGoodsOrders orders) {
        productRepository.insert(orders);
    }
    /**
     * Passes the whole list to the repository in one call; this class does no null or empty check.
     */
    public void insertAll(List<MyGoodsOrders> myGoodsOrdersList) {
        productRepository.insertAll(myGoodsOrdersList);
    }

    public void update(MyGoodsOrders orders) {
        productRepository.update(orders);
    }

    public void delete(MyGoodsOrders orders) {
        productRepository.delete(orders);
    }

    public void deleteWhereExsist(List<Integer> integers) {
        productRepository.deleteWhereExsist(integers);
    }

    public void deleteByIdProduct(int id_product) {
        productRepository.deleteByIdProduct(id_product);
    }

    public void deleteAll() {
        productRepository.deleteAll();
    }

    /**
     * Goes back to the repository on every call rather than returning the list fetched in the
     * constructor.
     */
    public LiveData<List<MyGoodsOrders>> getProductList() {
        return productRepository.getProductList();
    }

}
