/*
 * Room entity for the currency table: a caller-set id, a name, left and right symbols, a double
 * value, and a Date.
 */
package com.alsavio.traveler.model;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;
import java.util.Date;

@Entity(tableName = "currency")
public class Currency implements Serializable {
    @PrimaryKey
    private int id;
    private String name;
    /**
     * Both symbols are independent Strings; nothing here requires exactly one of them.
     */
    private String symbol_left;
    private String symbol_right;
    /**
     * A double, so the value carries binary floating-point rounding; for example 0.1 is not stored
     * exactly.
     */
    private double value;
    /**
     * Needs a Date type converter, like the other entities.
     */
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

    public String getSymbol_left() {
        return symbol_left;
    }

    public void setSymbol_left(String symbol_left) {
        this.symbol_left = symbol_left;
    }

    public String getSymbol_right() {
        return symbol_right;
    }

    public void setSymbol_right(String symbol_right) {
        this.symbol_right = symbol_right;
    }

    public double getValue() {
        return value;
    }

    public void setValue(double value) {
        this.value = value;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }
}
