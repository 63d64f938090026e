/*
 * Room entity for the orderStatus table, keyed by an id the caller sets. ar_name and date go
 * through accessors, while name and status are public fields that Room reads directly. The Date
 * column can only be stored with a Room type converter for Date.
 */
package com.alsavio.traveler.model;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;
import java.util.Date;

@Entity(tableName = "orderStatus")
public class OrderStatus implements Serializable {
    @PrimaryKey
    private int id;
    private String ar_name;
    public String name;
    public int status;
    private Date date;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getAr_name() {
        return ar_name;
    }

    public void setAr_name(String ar_name) {
        this.ar_name = ar_name;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }
}
