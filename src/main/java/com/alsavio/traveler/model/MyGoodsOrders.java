/*
 * Room entity for myGoodsOrders rows: sender and receiver names and phones, from and to Strings,
 * weight, dimension, number, comment, received and delivery date Strings, an address, a user id, a
 * status, a delivery price, an order status, a Date and card fields. MyGoodsOrderDao inserts,
 * replaces, updates, deletes and observes these rows by id. Address, OrderStatus and Date need
 * type converters registered on the database.
 */
package com.alsavio.traveler.model;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;
import java.util.Date;

@Entity(tableName = "myGoodsOrders")
public class MyGoodsOrders implements Serializable {
    /**
     * A caller-set key; the DAO's replacing inserts overwrite an existing row with the same id.
     */
    @PrimaryKey
    private int id;
    private String send_name;
    private String send_phone;
    /**
     * The recive spelling is also the column name, so queries must use recive_name and
     * recive_phone.
     */
    private String recive_name;
    private String recive_phone;
    /**
     * from and to are SQL keywords; any hand-written query must quote them, as MainDao quotes
     * order.
     */
    private String from;
    private String to;
    /**
     * Weight and dimension are free text, so no unit or numeric check applies here.
     */
    private String weight;
    private String dimension;
    private String number;
    private String comment;
    /**
     * Received and delivery dates are Strings, not Date, and so bypass the Date converter used for
     * date.
     */
    private String received_date;
    private String delivery_date;
    /**
     * Stored as one converted column holding the whole Address, not an address id.
     */
    private Address address;
    private int user_id;
    /**
     * status is an int kept apart from orderStatus; nothing here ties the two together.
     */
    private int status;
    /**
     * A String price, unparsed and unchecked here.
     */
    private String delivery_price;
    private OrderStatus orderStatus;
    private Date date;
    /**
     * Card number, type and date are plain text columns.
     */
    private String card;
    private String cardType;
    private String cardDate;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getSend_name() {
        return send_name;
    }

    public void setSend_name(String send_name) {
        this.send_name = send_name;
    }

    public String getSend_phone() {
        return send_phone;
    }

    public void setSend_phone(String send_phone) {
        this.send_phone = send_phone;
    }

    public String getRecive_name() {
        return recive_name;
    }

    public void setRecive_name(String recive_name) {
        this.recive_name = recive_name;
    }

    public String getRecive_phone() {
        return recive_phone;
    }

    public void setRecive_phone(String recive_phone) {
        this.recive_phone = recive_phone;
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

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getDimension() {
        return dimension;
    }

    public void setDimension(String dimension) {
        this.dimension = dimension;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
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

    public Address getAddress() {
        return address;
    }

    public void setAddress(Address address) {
        this.address = address;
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

    public String getDelivery_price() {
        return delivery_price;
    }

    public void setDelivery_price(String delivery_price) {
        this.delivery_price = delivery_price;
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

    public String getCardDate() {
        return cardDate;
    }

    public void setCardDate(String cardDate) {
        this.cardDate = cardDate;
    }
}
