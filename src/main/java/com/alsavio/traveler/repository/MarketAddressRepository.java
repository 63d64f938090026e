/*
 * Market address repository: insertMarketAddress queues a background AsyncTask that writes one
 * address through MarketAddressDao. getMarketAdressList returns a DAO LiveData for a given address
 * id.
 */
package com.alsavio.traveler.repository;

import android.app.Application;
import android.os.AsyncTask;

import androidx.lifecycle.LiveData;

import com.alsavio.traveler.dao.MarketAddressDao;
import com.alsavio.traveler.db.TreaderOnlineDatabase;
import com.alsavio.traveler.model.MarketAddress;

import java.util.List;

/**
 * Exposes only inserts and per-address reads for market addresses.
 */
public class MarketAddressRepository {

    /**
     * Package-private fields, all set in the constructor except the list. The database reference
     * is kept, but only the constructor uses it, to obtain the DAO.
     */
    MarketAddressDao marketAddressDao;
    LiveData<List<MarketAddress>> marketAdressList;
    TreaderOnlineDatabase treaderOnlineDatabase;

    public MarketAddressRepository(Application application) {

        treaderOnlineDatabase = TreaderOnlineDatabase.getInstance(application);
        marketAddressDao = treaderOnlineDatabase.marketAddressDao();
    }

    /**
     * Returns before the write runs, since the DAO call happens on the task's background thread.
     */
    public void insertMarketAddress(MarketAddress marketAddress) {
        new InsertMarketAddress(marketAddressDao).execute(marketAddress);
    }

    /**
     * Returns a new LiveData for addressId on each call and overwrites marketAdressList.
     */
    public LiveData<List<MarketAddress>> getMarketAdressList(int addressId) {
        return marketAdressList = marketAddressDao.getMarketAdress(addressId);

    }


    /**
     * A private inner task that inserts marketAddresses[0] and ignores any further values passed
     * to execute.
     */
    private class InsertMarketAddress extends AsyncTask<MarketAddress, Void, Void> {

        MarketAddressDao marketAddressDao;

        public InsertMarketAddress(MarketAddressDao marketAddressDao) {
            this.marketAddressDao = marketAddressDao;
        }

        @Override
        protected Void doInBackground(MarketAddress... marketAddresses) {
            marketAddressDao.insert(marketAddresses[0]);
            return null;
        }
    }
}
