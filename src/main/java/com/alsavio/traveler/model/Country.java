/*
 * Room entity for the country table with a caller-set int id, a name and a Date; CountryDao reads
 * and writes it.
 */
package com.alsavio.traveler.model;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;
import java.util.Date;

@Entity(tableName = "country")
public class Country implements Serializable {
    @PrimaryKey
    private int id;
    private String name;
    /**
     * Stored through a Date type converter, which Room requires for this field.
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

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }
}
