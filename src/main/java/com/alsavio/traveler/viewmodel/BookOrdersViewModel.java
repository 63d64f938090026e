/*
 * Forwards book-order writes to one BookOrdersRepository and hands out the orders list as
 * LiveData. Each write method returns void and passes its argument unchanged, so ordering,
 * threading and conflict handling are left to the repository. The repository is the only state the
 * methods rely on.
 */
package com.alsavio.traveler.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.alsavio.traveler.model.BookOrders;
import com.alsavio.traveler.repository.BookOrdersRepository;

import java.util.List;

public class BookOrdersViewModel extends AndroidViewModel {


    private BookOrdersRepository bookOrdersRepository;
    private LiveData<List<BookOrders>> ordersList;

    public BookOrdersViewModel(@NonNull Application application) {
        super(application);
        // Must run before the next line, which reads from the repository; swapping them would
        // throw a NullPointerException.
        bookOrdersRepository = new BookOrdersRepository(application);
        ordersList = bookOrdersRepository.getOrdersList();
    }

    public void insert(BookOrders orders) {
        bookOrdersRepository.insert(orders);
    }

    public void insertAll(List<BookOrders> bookOrdersList) {
        bookOrdersRepository.insertAll(bookOrdersList);
    }

    public void update(BookOrders orders) {
        bookOrdersRepository.update(orders);
    }

    public void delete(BookOrders orders) {
        bookOrdersRepository.delete(orders);
    }

    /**
     * The id list is handed over as is; an empty or null list reaches the repository unchanged.
     */
    public void deleteWhereExsist(List<Integer> integers) {
        bookOrdersRepository.deleteWhereExsist(integers);
    }

    /**
     * Single-id form of deleteWhereExsist; delete(BookOrders) instead takes the whole entity.
     */
    public void deleteByIdOrder(int id) {
        bookOrdersRepository.deleteByIdOrder(id);
    }

    public void deleteAll() {
        // Takes no filter, so it clears every order the repository manages.
        bookOrdersRepository.deleteAll();
    }

    /**
     * Asks the repository on each call instead of returning the constructor's ordersList.
     */
    public LiveData<List<BookOrders>> getOrdersList() {
        return bookOrdersRepository.getOrdersList();
    }

}
