/*
 * Stores market addresses through MarketAddressRepository and reads them back by address id. Both
 * fields are package-private, so other classes in this package can read or replace them directly.
 */
package com.alsavio.traveler.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.alsavio.traveler.model.MarketAddress;
import com.alsavio.traveler.repository.MarketAddressRepository;

import java.util.List;

public class MarketAddressViewModel extends AndroidViewModel {

    /**
     * Package-private, so code in the same package can swap the repository without going through
     * the constructor.
     */
    MarketAddressRepository marketAddressRepository;
    LiveData<List<MarketAddress>> marketAddressList;

    public MarketAddressViewModel(@NonNull Application application) {
        super(application);
        marketAddressRepository = new MarketAddressRepository(application);
    }

    public  void insertMarketAddress(MarketAddress marketAddress) {
        // Returns nothing; callers see the stored address only through a later
        // getMarketAddressList read.
        marketAddressRepository.insertMarketAddress(marketAddress);
    }

    /**
     * Not cached; each call queries the repository's getMarketAdressList for address_id.
     */
    public  LiveData<List<MarketAddress>> getMarketAddressList(int address_id) {
       return  marketAddressRepository.getMarketAdressList(address_id);
    }
}
