/*
 * Room entity for the bookOrders table, one row per booking with customer, address, market, money,
 * card, travel and status data. Several fields are objects (Address, Travel, OrderStatus, Date)
 * that Room can only store through type converters registered on the database.
 * ProductBookOrdersDao selects these columns by name, so renaming a field renames its column and
 * breaks that query.
 */
package com.alsavio.traveler.model;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;
import java.util.Date;

@Entity(tableName = "bookOrders")
public class BookOrders implements Serializable {
    @PrimaryKey
    private int id;
    private String name;
    private int status;
    /**
     * A whole Address object rather than an address id, so it is converted into one column instead
     * of being joined.
     */
    private Address address;
    /**
     * Plain int ids with no foreign key declared, so any value is accepted.
     */
    private int shippingType_id;
    private int market_id;
    private String delivery_man_id;
    /**
     * Money values are kept as Strings, so no arithmetic or numeric check happens here; callers
     * must parse them.
     */
    private String total_net;
    private String delivery_price;
    private String total;
    private String comments;
    /**
     * ProductBookOrdersDao reads json_extract(travel, '$.id'), so whatever converter stores this
     * must write JSON text with a top-level id matching a productitem id.
     */
    private Travel travel;
    /**
     * Card details are plain String columns, stored as given.
     */
    private String card;
    private String cardType;
    private String cardDate;
    private String phone;
    /**
     * The capitalised name makes the column Tax, which the join query selects as b.Tax; getTax and
     * setTax map to it.
     */
    private String Tax;
    private OrderStatus orderStatus;
    /**
     * date is a Date object while date_traveler is a String, so the two are stored and compared
     * differently.
     */
    private Date date;
    private String note;
    private String date_traveler;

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

    public int getShippingType_id() {
        return shippingType_id;
    }

    public void setShippingType_id(int shippingType_id) {
        this.shippingType_id = shippingType_id;
    }

    public int getMarket_id() {
        return market_id;
    }

    public void setMarket_id(int market_id) {
        this.market_id = market_id;
    }

    public String getDelivery_man_id() {
        return delivery_man_id;
    }

    public void setDelivery_man_id(String delivery_man_id) {
        this.delivery_man_id = delivery_man_id;
    }

    public String getTotal_net() {
        return total_net;
    }

    public void setTotal_net(String total_net) {
        this.total_net = total_net;
    }

    public String getDelivery_price() {
        return delivery_price;
    }

    public void setDelivery_price(String delivery_price) {
        this.delivery_price = delivery_price;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public Travel getTravel() {
        return travel;
    }

    public void setTravel(Travel travel) {
        this.travel = travel;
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

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getTax() {
        return Tax;
    }

    public void setTax(String Tax) {
        this.Tax = Tax;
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

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getDate_traveler() {
        return date_traveler;
    }

    public void setDate_traveler(String date_traveler) {
        this.date_traveler = date_traveler;
    }
}
