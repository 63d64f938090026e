/*
 * Forwards price writes, including bulk insert and bulk delete by id list, to PriceRepository, and
 * exposes the price list LiveData fetched once in the constructor. Every write returns void.
 */
package com.alsavio.traveler.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.alsavio.traveler.model.Price;
import com.alsavio.traveler.repository.PriceRepository;

import java.util.List;

public class PriceViewModel extends AndroidViewModel {

    private LiveData<List<Price>> priceList;
    private PriceRepository priceRepository;

    public PriceViewModel(@NonNull Application application) {
        super(application);
         priceRepository = new PriceRepository(application);
         // Read once; getPriceList returns this same instance to every caller.
         priceList = priceRepository.getPriceList();
    }

    public  void insert(Price price) {
        priceRepository.insert(price);
    }

    public  void insertAllPrecis(List<Price> price) {
        // The whole list goes to the repository's insertAllPreces in one call.
        priceRepository.insertAllPreces(price);
    }

    public  void update(Price price) {
        priceRepository.update(price);
    }

    public  void delete(Price price) {
        priceRepository.delete(price);
    }

    public  void deleteAll() {
        priceRepository.deleteAll();
    }

    public LiveData<List<Price>> getPriceList() {
        return priceList;
    }


    public  void deleteByIdPrise(int id){
        // Passes the id unchanged to the repository's deletByIdPrice.
        priceRepository.deletByIdPrice(id);
    }

    public  void deleteWhereExcitPrise(List<Integer> integers){
        // The integer list goes unchanged to deletWhereExcitPrice; an empty list is not
        // special-cased here.
        priceRepository.deletWhereExcitPrice(integers);
    }

}
