package com.alsavio.traveler.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.alsavio.traveler.model.Currency;
import com.alsavio.traveler.repository.CurrencyRepository;

import java.util.List;

/**
 * Field names say market, but this class handles Currency rows through CurrencyRepository.
 */
public class CurrencyViewModel extends AndroidViewModel {


    private CurrencyRepository marketRepository;
    private LiveData<List<Currency>> marketList;

    public CurrencyViewModel(@NonNull Application application) {
        super(application);
        marketRepository = new CurrencyRepository(application);
    }

    public  void insert(Currency market) {
        marketRepository.insert(market);
    }
    /**
     * Takes one Currency, not a list, and passes it to the repository's insertAll.
     */
    public  void insertAll(Currency market) {
        marketRepository.insertAll(market);
    }
    public  void update(Currency market) {
        marketRepository.update(market);
    }

    public  void delete(Currency market) {
        marketRepository.delete(market);
    }

    public  void deleteByIdMarket(int id) {
        marketRepository.deleteByIdMarket(id);
    }

    public  void deleteAll() {
        marketRepository.deleteAll();
    }

    /**
     * Not cached: each call asks the repository again for the given id.
     */
    public LiveData<List<Currency>> getMarketList(int id) {
        return marketRepository.getAllMarket(id);
    }
}
