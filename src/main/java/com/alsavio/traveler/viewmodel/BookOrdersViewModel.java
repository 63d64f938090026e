package com.alsavio.traveler.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.alsavio.traveler.model.BookOrders;
import com.alsavio.traveler.repository.BookOrdersRepository;

import java.util.List;

/**
 * Forwards book order reads and writes to a single BookOrdersRepository built from the
 * Application.
 */
public class BookOrdersViewModel extends AndroidViewModel {


    private BookOrdersRepository productRepository;
    private LiveData<List<BookOrders>> productList;

    public BookOrdersViewModel(@NonNull Application application) {
        super(application);
        productRepository = new BookOrdersRepository(application);
        productList = productRepository.getProductList();
    }

    public void insert(BookOrders orders) {
        productRepository.insert(orders);
    }

    /**
     * The list is handed to the repository as is; empty or null handling is left to it.
     */
    public void insertAll(List<BookOrders> bookOrdersList) {
        productRepository.insertAll(bookOrdersList);
    }

    public void update(BookOrders orders) {
        productRepository.update(orders);
    }

    public void delete(BookOrders orders) {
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
    public LiveData<List<BookOrders>> getProductList() {
        return productRepository.getProductList();
    }

}
