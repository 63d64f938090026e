/*
 * Room entity for category rows keyed by a caller-set id (not generated), with name, date, url,
 * ref, md5 and market_type_id columns.
 */
package com.alsavio.traveler.model;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;
import java.util.Date;

@Entity(tableName = "category")
public class Category implements Serializable {
    @PrimaryKey
    public int id;
    public String name;
    /**
     * A Date needs a type converter registered on the database, since SQLite has no date type.
     */
    public Date date;
    public String url;
    /**
     * ref and md5 have no accessors; being public, Room and callers use the fields directly.
     */
    public int ref;
    public String md5;
    public int market_type_id;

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

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getMarket_type_id() {
        return market_type_id;
    }

    public void setMarket_type_id(int market_type_id) {
        this.market_type_id = market_type_id;
    }
}
