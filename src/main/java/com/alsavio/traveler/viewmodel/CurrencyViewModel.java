/*
 * Forwards currency writes to CurrencyRepository and reads currencies by an int id. Nothing is
 * loaded in the constructor; getCurrencyList queries the repository on every call and stores
 * nothing.
 */
package com.alsavio.traveler.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.alsavio.traveler.model.Currency;
import com.alsavio.traveler.repository.CurrencyRepository;

import java.util.List;

public class CurrencyViewModel extends AndroidViewModel {


    private CurrencyRepository currencyRepository;
    private LiveData<List<Currency>> currencyList;

    public CurrencyViewModel(@NonNull Application application) {
        super(application);
        currencyRepository = new CurrencyRepository(application);
    }

    public  void insert(Currency currency) {
        currencyRepository.insert(currency);
    }
    public  void insertAll(Currency currency) {
        // Takes one Currency, exactly like insert, and hands it to the repository's insertAll.
        currencyRepository.insertAll(currency);
    }
    public  void update(Currency currency) {
        currencyRepository.update(currency);
    }

    public  void delete(Currency currency) {
        currencyRepository.delete(currency);
    }

    public  void deleteByIdCurrency(int id) {
        // Id-based delete; delete(Currency) takes the entity instead.
        currencyRepository.deleteByIdCurrency(id);
    }

    public  void deleteAll() {
        currencyRepository.deleteAll();
    }

    public LiveData<List<Currency>> getCurrencyList(int id) {
        // The id goes to getAllCurrency as is; two calls with the same id mean two separate
        // repository calls.
        return currencyRepository.getAllCurrency(id);
    }
}
