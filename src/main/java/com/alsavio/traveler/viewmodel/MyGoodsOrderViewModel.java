/*
 * Forwards MyGoodsOrders writes to MyGoodOrdersRepository and returns the orders list as LiveData.
 * Each write passes its argument through unchanged and returns nothing. getOrdersList asks the
 * repository again on every call.
 */
package com.alsavio.traveler.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.alsavio.traveler.model.MyGoodsOrders;
import com.alsavio.traveler.repository.MyGoodOrdersRepository;

import java.util.List;

public class MyGoodsOrderViewModel extends AndroidViewModel {


    private MyGoodOrdersRepository myGoodsOrdersRepository;
    private LiveData<List<MyGoodsOrders>> ordersList;

    public MyGoodsOrderViewModel(@NonNull Application application) {
        super(application);
        myGoodsOrdersRepository = new MyGoodOrdersRepository(application);
        // Held in ordersList; getOrdersList does not return this instance but queries the
        // repository again.
        ordersList = myGoodsOrdersRepository.getOrdersList();
    }

    public void insert(MyGoodsOrders orders) {
        myGoodsOrdersRepository.insert(orders);
    }
    public void insertAll(List<MyGoodsOrders> myGoodsOrdersList) {
        // The whole list goes to the repository in one call.
        myGoodsOrdersRepository.insertAll(myGoodsOrdersList);
    }

    public void update(MyGoodsOrders orders) {
        myGoodsOrdersRepository.update(orders);
    }

    public void delete(MyGoodsOrders orders) {
        myGoodsOrdersRepository.delete(orders);
    }

    public void deleteWhereExsist(List<Integer> integers) {
        // The id list is passed unchanged; deleteByIdOrder below is the single-id form.
        myGoodsOrdersRepository.deleteWhereExsist(integers);
    }

    public void deleteByIdOrder(int id) {
        myGoodsOrdersRepository.deleteByIdOrder(id);
    }

    public void deleteAll() {
        myGoodsOrdersRepository.deleteAll();
    }

    public LiveData<List<MyGoodsOrders>> getOrdersList() {
        // Each call may hand back a different LiveData, so an observer should attach to one result
        // rather than call this repeatedly.
        return myGoodsOrdersRepository.getOrdersList();
    }

}
