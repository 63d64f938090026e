/*
 * Room entity for the PurchaseList table, holding one order with an account_id, a status, an
 * Address, comments, a delivery price, cart lines, market and shipping type ids and two totals.
 * The Address and the CartRequest list are objects, not plain columns, so Room can store them only
 * through type converters; ConvertersArrayList supplies a Gson one for the list.
 */
package com.alsavio.traveler.model;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.alsavio.traveler.views.CartRequest;

import java.io.Serializable;
import java.util.ArrayList;

@Entity(tableName = "PurchaseList")
public class PurchaseList implements Serializable {
    @PrimaryKey
    private int id;
    private String account_id;
    private String name;
    private int status;
    private Address address;
    private String comments;
    private double delivery_price;
    /**
     * ConvertersArrayList maps this list to a Gson JSON string and back, so each CartRequest is
     * stored together with its nested Product, and a list read back holds new objects rather than
     * the ones set here.
     */
    private ArrayList<CartRequest> items;
    private int market_id;
    private int shippingType_id;
    private double total;
    private double total_net;
    /**
     * This is a String, not a Date as in the other entities, so it needs no converter and keeps
     * whatever format the caller stores.
     */
    private String date;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getAccount_id() {
        return account_id;
    }

    public void setAccount_id(String account_id) {
        this.account_id = account_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public Address getAddress() {
        return address;
    }

    public void setAddress(Address address) {
        this.address = address;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public double getDelivery_price() {
        return delivery_price;
    }

    public void setDelivery_price(double delivery_price) {
        this.delivery_price = delivery_price;
    }

    public ArrayList<CartRequest> getItems() {
        return items;
    }

    public void setItems(ArrayList<CartRequest> items) {
        this.items = items;
    }

    public int getMarket_id() {
        return market_id;
    }

    public void setMarket_id(int market_id) {
        this.market_id = market_id;
    }

    public int getShippingType_id() {
        return shippingType_id;
    }

    public void setShippingType_id(int shippingType_id) {
        this.shippingType_id = shippingType_id;
    }

    public double getTotal() {
        return total;
    }

    public void setTotal(double total) {
        this.total = total;
    }

    public double getTotal_net() {
        return total_net;
    }

    public void setTotal_net(double total_net) {
        this.total_net = total_net;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
