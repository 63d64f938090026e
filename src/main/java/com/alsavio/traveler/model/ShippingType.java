/*
 * Room entity for the shippingType table, keyed by a caller-supplied id, with a name, a desc, a
 * price and a Date that needs a Room type converter. Unlike the other entities it is not
 * Serializable, so it cannot be put in an Intent extra as a Serializable.
 */
package com.alsavio.traveler.model;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.Date;

@Entity(tableName = "shippingType")
public class ShippingType {
    @PrimaryKey
    private int id;
    private String name;
    private String desc;
    private double price;
    private Date date;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }
}
