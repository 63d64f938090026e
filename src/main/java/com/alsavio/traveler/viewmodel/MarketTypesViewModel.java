/*
 * Gives access to market types through MarketTypesRepostory. Write methods forward either one
 * MarketTypes or an id. getMarketList queries by countryId on every call and returns the
 * repository's LiveData directly, keeping no copy.
 */
package com.alsavio.traveler.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.alsavio.traveler.model.MarketTypes;
import com.alsavio.traveler.repository.MarketTypesRepostory;

import java.util.List;

public class MarketTypesViewModel extends AndroidViewModel {


    private MarketTypesRepostory marketTypesRepository;
    private LiveData<List<MarketTypes>> marketTypesList;

    public MarketTypesViewModel(@NonNull Application application) {
        super(application);
        marketTypesRepository = new MarketTypesRepostory(application);
    }

    public  void insert(MarketTypes marketTypes) {
        marketTypesRepository.insert(marketTypes);
    }
    public  void insertAll(MarketTypes marketTypes) {
        // Takes a single MarketTypes, not a list, and passes it to the repository's insertAll.
        marketTypesRepository.insertAll(marketTypes);
    }
    public  void update(MarketTypes marketTypes) {
        marketTypesRepository.update(marketTypes);
    }

    public  void delete(MarketTypes marketTypes) {
        marketTypesRepository.delete(marketTypes);
    }

    public  void deleteByIdMarket(int id) {
        // Id-based delete; delete(MarketTypes) takes the entity instead.
        marketTypesRepository.deleteByIdMarket(id);
    }

    public  void deleteAll() {
        marketTypesRepository.deleteAll();
    }

    public LiveData<List<MarketTypes>> getMarketList(int countryId) {
        // countryId goes unchanged to getAllMarket; repeat calls mean repeat repository calls.
        return marketTypesRepository.getAllMarket(countryId);
    }
}
