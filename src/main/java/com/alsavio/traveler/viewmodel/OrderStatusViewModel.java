/*
 * Serves order statuses from OrderStatusRepository. The two getOrderStatusList overloads differ in
 * return type: the no-argument form returns the whole list as LiveData and stores it in
 * orderStatusList, while the int form returns a String directly.
 */
package com.alsavio.traveler.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.alsavio.traveler.model.OrderStatus;
import com.alsavio.traveler.repository.OrderStatusRepository;

import java.util.List;

public class OrderStatusViewModel extends AndroidViewModel {

    OrderStatusRepository orderStatusRepository;
    /**
     * Package-private and written only by getOrderStatusList(), so it is null until that method
     * has run.
     */
    LiveData<List<OrderStatus>> orderStatusList;
    public OrderStatusViewModel(@NonNull Application application) {
        super(application);
        orderStatusRepository = new OrderStatusRepository(application);
    }

    public  void insert(OrderStatus orderStatus) {
        orderStatusRepository.insert(orderStatus);
    }
    public  void update(OrderStatus orderStatus) {
        orderStatusRepository.update(orderStatus);
    }

    public  void delete(OrderStatus orderStatus) {
        orderStatusRepository.delete(orderStatus);
    }
    public  void deleteAll() {
        orderStatusRepository.deleteAll();
    }
    public  void deleteById(int id) {
        orderStatusRepository.deleteById(id);
    }

    public LiveData<List<OrderStatus>> getOrderStatusList() {
        // Overwritten on every call with the repository's current LiveData.
        orderStatusList = orderStatusRepository.getOrderStatusList();
        return orderStatusList;
    }

    public String getOrderStatusList(int id) {
        // Returns a plain String straight from the repository, not LiveData, so the caller waits
        // until the repository call returns.
        return orderStatusRepository.getOrderStatusList(id);
    }
}
