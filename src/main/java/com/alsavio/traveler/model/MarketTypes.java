/*
 * Room entity for market types: a caller-set id, a country_id, a name, a url, a double sort value
 * and a Date.
 */
package com.alsavio.traveler.model;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;
import java.util.Date;

@Entity(tableName = "marketTypes")
public class MarketTypes implements Serializable {
    @PrimaryKey
    private int id;
    /**
     * No foreign key is declared, so a country_id need not match a country row.
     */
    private int country_id;
    private String name;
    private String url;
    /**
     * sort is a double, so a value can fall between whole positions; for example 1.5 lies between
     * 1 and 2. Nothing here applies the ordering.
     */
    private double sort;
    private Date date;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCountry_id() {
        return country_id;
    }

    public void setCountry_id(int country_id) {
        this.country_id = country_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public double getSort() {
        return sort;
    }

    public void setSort(double sort) {
        this.sort = sort;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }
}
