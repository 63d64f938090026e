/*
 * Room entity for the account table holding an id, a name and a phone; it is also Serializable.
 */
package com.alsavio.traveler.model;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

@Entity(tableName = "account")
public class Account implements Serializable {
    /**
     * Room requires a String primary key to be non-null; it is never generated, so the caller sets
     * it before insert.
     */
    @PrimaryKey
    @NonNull
    private String id;
    private String name;
    private String phone;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
