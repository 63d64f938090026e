/*
 * Room entity for meshoarOrders rows, each with a caller-set id, a contact name and phone, from
 * and to Strings, a type, a comment, an address, a delivery price, carmodel and user ids, a
 * status, received and delivery date Strings, an order status, a Date and card fields.
 * MeshoarOrsersDao stores, replaces and observes these rows. Address, OrderStatus and Date need
 * type converters registered on the database.
 */
package com.alsavio.traveler.model;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;
import java.util.Date;

@Entity(tableName = "meshoarOrders")
public class MeshoarOrders implements Serializable {
    @PrimaryKey
    private int id;
    private String name;
    /**
     * from and to are SQL keywords; Room quotes the column names it generates, but a hand-written
     * query must backquote them, as MainDao does for order.
     */
    private String from;
    private String to;
    private String phone;
    private String number;
    private String type;
    private String comment;
    /**
     * A whole Address object converted into one column, not a reference to an address row.
     */
    private Address address;
    /**
     * The price is a String, so it is not validated or summed here.
     */
    private String delivery_price;
    private int carmodel_id;
    private int user_id;
    /**
     * status is a plain int while orderStatus holds an OrderStatus object; the two are separate
     * columns and nothing keeps them in step.
     */
    private int status;
    /**
     * These dates are free Strings, unlike date below, which is a Date.
     */
    private String received_date;
    private String delivery_date;
    private OrderStatus orderStatus;
    private Date date;
    /**
     * Card details are stored as plain text columns.
     */
    private String card;
    private String cardType;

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

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public Address getAddress() {
        return address;
    }

    public void setAddress(Address address) {
        this.address = address;
    }

    public String getDelivery_price() {
        return delivery_price;
    }

    public void setDelivery_price(String delivery_price) {
        this.delivery_price = delivery_price;
    }

    public int getCarmodel_id() {
        return carmodel_id;
    }

    public void setCarmodel_id(int carmodel_id) {
        this.carmodel_id = carmodel_id;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getReceived_date() {
        return received_date;
    }

    public void setReceived_date(String received_date) {
        this.received_date = received_date;
    }

    public String getDelivery_date() {
        return delivery_date;
    }

    public void setDelivery_date(String delivery_date) {
        this.delivery_date = delivery_date;
    }

    public OrderStatus getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(OrderStatus orderStatus) {
        this.orderStatus = orderStatus;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public String getCard() {
        return card;
    }

    public void setCard(String card) {
        this.card = card;
    }

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }
}
