/*
 * Room entity for main rows: named entries per market, each with an order int and a list of
 * integer items. MainDao fetches them per market_id, sorted by order.
 */
package com.alsavio.traveler.model;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;

@Entity(tableName = "main")
public class Main implements Serializable {
    @PrimaryKey
    private int id;
    private String name;
    private int market_id;
    /**
     * Sort key for MainDao's ORDER BY; the column name is an SQL keyword, hence the backquotes in
     * that query.
     */
    private int order;
    /**
     * SQLite has no list type, so this ArrayList needs a type converter to a single column.
     */
    private ArrayList<Integer> items;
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

    public int getMarket_id() {
        return market_id;
    }

    public void setMarket_id(int market_id) {
        this.market_id = market_id;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public ArrayList<Integer> getItems() {
        return items;
    }

    public void setItems(ArrayList<Integer> items) {
        this.items = items;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }
}
