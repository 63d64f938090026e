/*
 * Room entity joining a market to a category by their ids, with its own caller-set id and a Date.
 */
package com.alsavio.traveler.model;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;
import java.util.Date;

@Entity(tableName = "Market_category")
public class Market_category implements Serializable {
    public Date date;
    @PrimaryKey
    public int id;
    /**
     * No foreign keys are declared, so either id may point at a missing row.
     */
    public int market_id;
    /**
     * The field name is capitalised, so the column is Category_id; the getter and setter keep that
     * casing.
     */
    public int Category_id;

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

    public int getMarket_id() {
        return market_id;
    }

    public void setMarket_id(int market_id) {
        this.market_id = market_id;
    }

    public int getCategory_id() {
        return Category_id;
    }

    public void setCategory_id(int Category_id) {
        this.Category_id = Category_id;
    }
}
