package com.alsavio.traveler.views;

import com.alsavio.traveler.model.Cart;

import java.io.Serializable;

public class CartItem extends Cart implements Serializable {
    public ProductItem productItem;

    /**
     * Item count times unit price, e.g. 4 × 1.25 = 5.0. setProduct must be called first.
     */
    public double getCartPrice() {
        return getItem_no() * getProduct().getPrice();
    }

    public ProductItem getProduct() {
        return productItem;
    }

    public void setProduct(ProductItem productItem) {
        this.productItem = productItem;
    }
}
