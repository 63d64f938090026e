/*
 * Room entity for the product table, keyed by a caller-supplied id with no auto generation. Its
 * rows are joined with price, category, currency and market in the ProductItem view, and
 * CartRequest rebuilds a partial Product from such a view row.
 */
package com.alsavio.traveler.model;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;
import java.util.Date;

@Entity(tableName = "product")
public class Product implements Serializable {
    @PrimaryKey
    private int id;
    private String name;
    private int category_id;
    private String url;
    private String desc;
    /**
     * The ProductItem view never reads this column; it takes pr.price from the price table, and
     * CartRequest.setProduct(ProductItem) copies that market price into a new Product's price.
     */
    private double price;
    private int company_id;
    private String md5;
    /**
     * ProductItem matches this against currency.id with a LEFT JOIN, so an id with no currency row
     * still lists the product, with null currency columns.
     */
    private int currency_id;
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

    public int getCategory_id() {
        return category_id;
    }

    public void setCategory_id(int category_id) {
        this.category_id = category_id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public int getCompany_id() {
        return company_id;
    }

    public void setCompany_id(int company_id) {
        this.company_id = company_id;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public int getCurrency_id() {
        return currency_id;
    }

    public void setCurrency_id(int currency_id) {
        this.currency_id = currency_id;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }
}
