/*
 * Room entity linking a market and an address with a distance and a cost; MarketAddressDao inserts
 * rows and reads them by address_id.
 */
package com.alsavio.traveler.model;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.Date;

/**
 * The only entity here that is not Serializable, so it cannot go through Java serialization the
 * way the others can.
 */
@Entity(tableName = "MarketAddress")
public class MarketAddress {
    private double KM;
    private int address_id;
    private double cost;
    public Date date;
    @PrimaryKey
    public int id;
    public int market_id;

    public double getKM() {
        return KM;
    }

    public void setKM(double KM) {
        this.KM = KM;
    }

    public int getAddress_id() {
        return address_id;
    }

    public void setAddress_id(int address_id) {
        this.address_id = address_id;
    }

    public double getCost() {
        return cost;
    }

    public void setCost(double cost) {
        this.cost = cost;
    }
}
