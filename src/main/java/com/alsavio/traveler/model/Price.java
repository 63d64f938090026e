/*
 * Room entity for the price table, where each row ties a product_id to a market_id with that
 * market's price. ProductItem's view joins product and market through these two ids, so a product
 * is listed there once per price row. The key has no autoGenerate, so the caller assigns id.
 */
package com.alsavio.traveler.model;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;
import java.util.Date;

@Entity(tableName = "price")
public class Price implements Serializable {
    @PrimaryKey
    private int id;
    private int product_id;
    private int market_id;
    private double price;
    private Date date;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getProduct_id() {
        return product_id;
    }

    public void setProduct_id(int product_id) {
        this.product_id = product_id;
    }

    public int getMarket_id() {
        return market_id;
    }

    public void setMarket_id(int market_id) {
        this.market_id = market_id;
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
