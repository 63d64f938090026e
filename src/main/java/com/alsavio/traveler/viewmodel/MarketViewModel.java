/*
 * Gives access to markets through MarketRepository. Writes forward one Market or an id, and
 * getMarketList asks for markets by id on every call without caching the result.
 */
package com.alsavio.traveler.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.alsavio.traveler.model.Market;
import com.alsavio.traveler.repository.MarketRepository;

import java.util.List;

public class MarketViewModel extends AndroidViewModel {


    private MarketRepository marketRepository;
    private LiveData<List<Market>> marketList;

    public MarketViewModel(@NonNull Application application) {
        super(application);
        marketRepository = new MarketRepository(application);
    }

    public  void insert(Market market) {
        marketRepository.insert(market);
    }
    public  void insertAll(Market market) {
        // Takes one Market, like insert, and calls the repository's insertAll with it.
        marketRepository.insertAll(market);
    }
    public  void update(Market market) {
        marketRepository.update(market);
    }

    public  void delete(Market market) {
        marketRepository.delete(market);
    }

    public  void deleteByIdMarket(int id) {
        // Removes by id; delete(Market) takes the entity instead.
        marketRepository.deleteByIdMarket(id);
    }

    public  void deleteAll() {
        marketRepository.deleteAll();
    }

    public LiveData<List<Market>> getMarketList(int id) {
        // Not cached, so two observers asking for the same id trigger two repository calls.
        return marketRepository.getAllMarket(id);
    }
}
