/*
 * Holds one last-update time per synced table and turns them into string maps, one key per table,
 * for a request. firstRequest covers markets, currency, products, categories, prices, countries,
 * order statuses, market types and market categories; marketRequest covers markets, company,
 * categories, cart, main, products, purchases, shipping types, favourites, account and prices.
 * Both builders only read the date fields and start a fresh HashMap, so calls never change this
 * object. Any null date is replaced by a fixed default string, so every key a builder knows is
 * present.
 */
package com.alsavio.traveler.views;

import java.util.Date;
import java.util.HashMap;

/**
 * Plain holder with no validation; any field may be null, and null simply means the builders send
 * that key's default.
 */
public class DatesArray {

    /**
     * Leaves every date null, so until fields are filled both builders return only their default
     * strings.
     */
    public DatesArray() {

    }


    /**
     * Public fields can be written directly or through setters, private ones only through setters;
     * the builders read both kinds the same way.
     */
    public Date category_date;
    private Date account_date;
    private Date address_date;
    private Date cart_date;
    private Date company_date;
    public Date country_date;
    private Date favorite_date;
    public Date main_date;
    private Date market_address_price;
    public Date market_date;
    public Date market_category_date;
    private Date market_type_date;
    private Date order_status_date;
    public Date price_date;
    public Date product_date;
    private Date purchase_date;
    private Date currency_date;
    private Date shippingType_date;



    /**
     * Builds nine keys with the set-or-default rule: a set date goes in as Date.toString(), a null
     * one as a default string. For example, with only market_date set, market_date holds that
     * date's toString text and the other eight keys hold defaults.
     */
    public HashMap<String, String> firstRequest() {

        HashMap<String, String> tables = new HashMap<>();

        // Checks the field directly but reads the value through the getter; both see the same
        // reference.
        if(market_date!=null){
            tables.put("market_date", getMarket_date().toString());
        }else {
            // Fallback when no market date is known; each key has its own literal, so changing one
            // default does not change the others.
            tables.put("market_date", "2019-01-01 00:00:00");
        }

        if(currency_date!=null){
            tables.put("currency_date", getCurrency_date().toString());
        }else {
            tables.put("currency_date", "2019-01-01 00:00:00");
        }

        if(product_date!=null){
            tables.put("product_date", getProduct_date().toString());
        }else {
            // Products here, and categories just below, fall back to an earlier default than every
            // other key in this map.
            tables.put("product_date", "2017-01-01 00:00:00");
        }

        if(category_date!=null){
            tables.put("category_date", getCategory_date().toString());
        }else {
            tables.put("category_date", "2017-01-01 00:00:00");
        }

        if(price_date!=null){
            tables.put("price_date", getPrice_date().toString());
        }else {
            tables.put("price_date", "2019-01-01 00:00:00");
        }
        if(country_date!=null){
            tables.put("country_date", getCountry_date().toString());
        }else {
            tables.put("country_date", "2019-01-01 00:00:00");
        }

        if(order_status_date!=null){
            tables.put("order_status_date", getOrder_status_date().toString());
        }else {
            tables.put("order_status_date", "2019-01-01 00:00:00");
        }
        if(market_type_date!=null){
            tables.put("market_type_date", getMarket_type_date().toString());
        }else {
            tables.put("market_type_date", "2019-01-01 00:00:00");
        }
        if(market_category_date!=null){
            tables.put("market_category_date", getMarket_category_date().toString());
        }else {
            tables.put("market_category_date", "2019-01-01 00:00:00");
        }

        // A new map per call, so the caller may change it without touching this object.
        return tables;
    }

    /**
     * Builds eleven distinct keys with the same set-or-default rule. Currency, country, order
     * status, market type and market category are left out, while company, cart, main, purchase,
     * shipping type, favourite and account are added.
     */
    public HashMap<String, String> marketRequest() {

        HashMap<String, String> tables = new HashMap<>();
        // Market, like category and product below, appears in both maps and is built from the same
        // field.
        if(market_date!=null){
            tables.put("market_date", getMarket_date().toString());
        }else{
            tables.put("market_date", "2019-01-01 00:00:00");
        }
        if(company_date!=null){
            tables.put("company_date", getCompany_date().toString());
        }else{
            tables.put("company_date", "2019-01-01 00:00:00");
        }
        // Unlike firstRequest, a missing category_date here gets the common default, not the
        // earlier one used for products.
        if(category_date!=null){
            tables.put("category_date", getCategory_date().toString());
        }else{
            tables.put("category_date", "2019-01-01 00:00:00");
        }
        if(cart_date!=null){
            tables.put("cart_date", getCart_date().toString());
        }else{
            tables.put("cart_date", "2019-01-01 00:00:00");
        }
        if(main_date!=null){
            tables.put("main_date", getMain_date().toString());
        }else{
            tables.put("main_date", "2019-01-01 00:00:00");
        }


        // product_date keeps its earlier default in this map as well, matching firstRequest.
        if(product_date!=null){
            tables.put("product_date", getProduct_date().toString());
        }else {
            tables.put("product_date", "2017-01-01 00:00:00");
        }

        // Purchase, shipping type and favourite dates are read only here, never by firstRequest.
        if(purchase_date!=null){
            tables.put("purchase_date", getPurchase_date().toString());
        }else{
            tables.put("purchase_date", "2019-01-01 00:00:00");
        }
        if(shippingType_date!=null){
            tables.put("shippingType_date", getShippingType_date().toString());
        }else{
            tables.put("shippingType_date", "2019-01-01 00:00:00");
        }
        if(favorite_date!=null){
            tables.put("favorite_date", getFavorite_date().toString());
        }else{
            tables.put("favorite_date", "2019-01-01 00:00:00");
        }
        if(account_date!=null){
            tables.put("account_date", getAccount_date().toString());
        }else{
            tables.put("account_date", "2019-01-01 00:00:00");
        }
        if(account_date!=null){
            tables.put("account_date", getAccount_date().toString());
        }else{
            tables.put("account_date", "2019-01-01 00:00:00");
        }


        if(price_date!=null){
            tables.put("price_date", getPrice_date().toString());
        }else{
            tables.put("price_date", "2019-01-01 00:00:00");
        }

        if(price_date!=null){
            tables.put("price_date", getPrice_date().toString());
        }else{
            tables.put("price_date", "2019-01-01 00:00:00");
        }


        // The map holds eleven entries, one per distinct key.
        return tables;
    }

    /**
     * Accessors store and return the Date reference itself, with no copy, so changing a returned
     * Date changes what the builders send.
     */
    public Date getCurrency_date() {
        return currency_date;
    }

    /**
     * Accepts null, which the builders treat the same as a date that was never set.
     */
    public void setCurrency_date(Date currency_date) {
        this.currency_date = currency_date;
    }

    public Date getMarket_category_date() {
        return market_category_date;
    }

    public void setMarket_category_date(Date market_category_date) {
        this.market_category_date = market_category_date;
    }

    public Date getMarket_type_date() {
        return market_type_date;
    }

    public void setMarket_type_date(Date market_type_date) {
        this.market_type_date = market_type_date;
    }

    public Date getAccount_date() {
        return account_date;
    }

    public void setAccount_date(Date account_date) {
        this.account_date = account_date;
    }

    public Date getAddress_date() {
        return address_date;
    }

    public void setAddress_date(Date address_date) {
        this.address_date = address_date;
    }

    public Date getCart_date() {
        return cart_date;
    }

    public void setCart_date(Date cart_date) {
        this.cart_date = cart_date;
    }

    public Date getCategory_date() {
        return category_date;
    }

    public void setCategory_date(Date category_date) {
        this.category_date = category_date;
    }

    public Date getCompany_date() {
        return company_date;
    }

    public void setCompany_date(Date company_date) {
        this.company_date = company_date;
    }

    public Date getCountry_date() {
        return country_date;
    }

    public void setCountry_date(Date country_date) {
        this.country_date = country_date;
    }

    public Date getFavorite_date() {
        return favorite_date;
    }

    public void setFavorite_date(Date favorite_date) {
        this.favorite_date = favorite_date;
    }

    public Date getMain_date() {
        return main_date;
    }

    public void setMain_date(Date main_date) {
        this.main_date = main_date;
    }

    public Date getMarket_address_price() {
        return market_address_price;
    }

    public void setMarket_address_price(Date market_address_price) {
        this.market_address_price = market_address_price;
    }

    public Date getMarket_date() {
        return market_date;
    }

    public void setMarket_date(Date market_date) {
        this.market_date = market_date;
    }

    public Date getOrder_status_date() {
        return order_status_date;
    }

    public void setOrder_status_date(Date order_status_date) {
        this.order_status_date = order_status_date;
    }

    public Date getPrice_date() {
        return price_date;
    }

    public void setPrice_date(Date price_date) {
        this.price_date = price_date;
    }

    public Date getProduct_date() {
        return product_date;
    }

    public void setProduct_date(Date product_date) {
        this.product_date = product_date;
    }

    public Date getPurchase_date() {
        return purchase_date;
    }

    public void setPurchase_date(Date purchase_date) {
        this.purchase_date = purchase_date;
    }

    public Date getShippingType_date() {
        return shippingType_date;
    }

    public void setShippingType_date(Date shippingType_date) {
        this.shippingType_date = shippingType_date;
    }
}
