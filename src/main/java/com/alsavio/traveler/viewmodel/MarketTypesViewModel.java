package com.alsavio.traveler.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.alsavio.traveler.model.MarketTypes;
import com.alsavio.traveler.repository.MarketTypesRepostory;

import java.util.List;

/**
 * Works on MarketTypes through MarketTypesRepostory, although its fields are named market.
 */
public class MarketTypesViewModel extends AndroidViewModel {


    private MarketTypesRepostory marketRepository;
    private LiveData<List<MarketTypes>> marketList;

    public MarketTypesViewModel(@NonNull Application application) {
        super(application);
        marketRepository = new MarketTypesRepostory(application);
    }

    public  void insert(MarketTypes market) {
        marketRepository.insert(market);
    }
    /**
     * Takes one MarketTypes, not a list, and passes it to insertAll.
     */
    public  void insertAll(MarketTypes market) {
        marketRepository.insertAll(market);
    }
    public  void update(MarketTypes market) {
        marketRepository.update(market);
    }

    public  void delete(MarketTypes market) {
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
    public LiveData<List<MarketTypes>> getMarketList(int id) {
        return marketRepository.getAllMarket(id);
    }
}
