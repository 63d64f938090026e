/*
 * Room entity for favorites, with product and market ids, an order int and a Date.
 */
package com.alsavio.traveler.model;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;
import java.util.Date;

@Entity(tableName = "favorite")
public class Favorite implements Serializable {
    @PrimaryKey(autoGenerate = true)
    public int id;
    public int product_id;
    /**
     * The column is named order, an SQL keyword, so any hand-written query on it must quote it.
     */
    public int order;
    public Date date;
    public int market_id;

    public int getProduct_id() {
        return product_id;
    }

    public void setProduct_id(int product_id) {
        this.product_id = product_id;
    }
}
