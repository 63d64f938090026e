/*
 * Room entity for market rows: a caller-set id, a name, an address, a type id, coordinates, md5,
 * url and a Date.
 */
package com.alsavio.traveler.model;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;
import java.util.Date;

@Entity(tableName = "market")
public class Market implements Serializable {
    /**
     * Every field is public except date, which Room reaches through getDate and setDate.
     */
    public String address;
    private Date date;
    @PrimaryKey
    public int id;
    public int market_type_id;
    /**
     * Coordinates are plain doubles with no range check.
     */
    public double latitude;
    public double longitude;
    public String md5;
    public String name;
    public String url;

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getMarket_type_id() {
        return market_type_id;
    }

    public void setMarket_type_id(int market_type_id) {
        this.market_type_id = market_type_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
