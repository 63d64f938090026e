package com.alsavio.traveler.views;

import com.alsavio.traveler.model.Cart;

import java.io.Serializable;

public class CartProductItem extends Cart implements Serializable {
    public ProductFavItem productFavItem;

    /**
     * A count of 0 is priced as one unit: item_no 0 at 2.5 gives 2.5, and item_no 3 gives 7.5.
     * setProductItem must be called first.
     */
    public double getCartPrice() {
        if (getItem_no() == 0) {
            return getProductItem().getPrice();
        }
        return getItem_no() * getProductItem().getPrice();
    }

    public String getSymbol_left() {
        return getProductItem().getSymbol_left();
    }

    public ProductFavItem getProductItem() {
        return productFavItem;
    }

    public void setProductItem(ProductFavItem productFavItem) {
        this.productFavItem = productFavItem;
    }
}
