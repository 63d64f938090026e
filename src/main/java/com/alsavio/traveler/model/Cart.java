package com.alsavio.traveler.model;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

@Entity(tableName = "cart")
public class Cart implements Serializable {
    /**
     * An id of 0 at insert lets SQLite assign one.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    /**
     * These three fields are public and also have getters and setters; either path reads or writes
     * the same value.
     */
    public int item_no;
    public int product_id;
    public int market_id;
    private int sync;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getItem_no() {
        return item_no;
    }

    public void setItem_no(int item_no) {
        this.item_no = item_no;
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

    public int getSync() {
        return sync;
    }

    public void setSync(int sync) {
        this.sync = sync;
    }
}
