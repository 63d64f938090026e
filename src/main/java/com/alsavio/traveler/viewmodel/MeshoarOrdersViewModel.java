package com.alsavio.traveler.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.alsavio.traveler.model.MeshoarOrders;
import com.alsavio.traveler.repository.MeshoarOrdersRepository;

import java.util.List;

/**
 * Forwards order reads and writes to one MeshoarOrdersRepository built from the Application.
 */
public class MeshoarOrdersViewModel extends AndroidViewModel {


    private MeshoarOrdersRepository productRepository;
    private LiveData<List<MeshoarOrders>> productList;

    public MeshoarOrdersViewModel(@NonNull Application application) {
        super(application);
        productRepository = new MeshoarOrdersRepository(application);
        productList = productRepository.getProductList();
    }

    public void insert(MeshoarOrders orders) {
        productRepository.insert(orders);
    }

    /**
     * The list goes to the repository in one call; empty or null handling is left to it.
     */
    public void insertAll(List<MeshoarOrders> meshoarOrdersList) {
        productRepository.insertAll(meshoarOrdersList);
    }

    public void update(MeshoarOrders orders) {
        productRepository.update(orders);
    }

    public void delete(MeshoarOrders orders) {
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
     * Asks the repository on each call instead of returning the constructor's productList.
     */
    public LiveData<List<MeshoarOrders>> getProductList() {
        return productRepository.getProductList();
    }
}
