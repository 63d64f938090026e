/*
 * A cart line pairs a Product with an item count and several ids. It can be filled from a
 * ProductItem view row, which copies the market price into a new Product.
 */
package com.alsavio.traveler.views;

import com.alsavio.traveler.model.Product;

import java.io.Serializable;

/**
 * One cart line as the order request sends it and PurchaseList keeps it (Gson, so the field names are
 * the JSON keys).
 */
public class CartRequest implements Serializable {
    private Product product;
    /**
     * id, market_id, sync and product_id have setters only; Gson reads fields directly, so they
     * still reach the JSON.
     */
    private int id;
    private int item_no;
    private int market_id;
    private int sync;
    private int product_id;

    public Product getProduct() {
        return product;
    }

    public void setProduct(Product product) {
        this.product = product;
    }

    public void setProduct(ProductItem productItem) {
        // A new Product is made on each call, so earlier references to the old one are unaffected;
        // its company_id, md5, currency_id and date stay 0 or null.
        product = new Product();
        product.setId(productItem.getId());
        product.setName(productItem.getName());
        product.setCategory_id(productItem.getCategory_id());
        product.setUrl(productItem.getUrl());
        product.setDesc(productItem.getDesc());
        product.setPrice(productItem.getPrice());
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getItem_no() {
        return item_no;
    }

    public void setItem_no(int item_no) {
        this.item_no = item_no;
    }

    public void setMarket_id(int market_id) {
        this.market_id = market_id;
    }

    public void setSync(int sync) {
        this.sync = sync;
    }

    public void setProduct_id(int product_id) {
        this.product_id = product_id;
    }
}
