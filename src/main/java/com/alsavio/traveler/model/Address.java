/*
 * Room entity for address rows: a text description, a latitude and longitude pair, and a sync int.
 */
package com.alsavio.traveler.model;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

@Entity(tableName = "address")
public class Address implements Serializable {
    /**
     * With autoGenerate, an id of 0 at insert lets SQLite assign the next row id, which then
     * becomes the key.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    private String desc;
    /**
     * Coordinates are stored as REAL columns with no range check, so any double is kept.
     */
    private double latitude;
    private double longitude;
    private int sync;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public int getSync() {
        return sync;
    }

    public void setSync(int sync) {
        this.sync = sync;
    }
}
