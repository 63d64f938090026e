/*
 * Room DAO inserting MarketAddress rows and observing those for one address id.
 */
package com.alsavio.traveler.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.alsavio.traveler.model.MarketAddress;

import java.util.List;

@Dao
public interface MarketAddressDao {
    /**
     * No conflict strategy is set, so Room's default ABORT makes inserting an existing id throw.
     */
    @Insert
    void insert(MarketAddress marketAddress);
    @Query("Select * from MarketAddress where address_id =:adressid")
    LiveData<List<MarketAddress>> getMarketAdress(int adressid);
}
