/*
 * A plain Serializable data holder for a travel; it has no Room annotations, so no table backs it.
 * Its price is a String rather than a number, and category_id can be set but has no getter, so
 * outside code never reads it back.
 */
package com.alsavio.traveler.model;

import java.io.Serializable;

public class Travel implements Serializable {
    private int id;
    private String name;
    private String desc;
    private String price;
    private int company_id;
    private int category_id;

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

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getCompany_id() {
        return company_id;
    }

    public void setCompany_id(int company_id) {
        this.company_id = company_id;
    }

    public void setCategory_id(int category_id) {
        this.category_id = category_id;
    }
}
