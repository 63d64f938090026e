/*
 * Room view that inner-joins each cart row to the product item with the same product id and market
 * id, so cart lines with no matching product item do not appear. The cart columns fill the
 * inherited Cart fields, and the product columns, renamed with a p_ prefix, fill the embedded
 * product.
 */
package com.alsavio.traveler.views;

import androidx.room.DatabaseView;
import androidx.room.Embedded;

import com.alsavio.traveler.model.Cart;

import java.io.Serializable;

/**
 * A cart line with the product item it holds.
 */
@DatabaseView(viewName = "CartItem", value = "SELECT c.id, c.item_no, c.product_id, c.market_id, c.sync, pi.id AS p_id, "
        + "pi.`desc` AS p_desc, pi.date AS p_date, pi.md5 AS p_md5, pi.name AS p_name, "
        + "pi.url AS p_url, pi.category_id AS p_category_id, pi.price AS p_price, "
        + "pi.currency_id AS p_currency_id, pi.symbol_left AS p_symbol_left, "
        + "pi.value AS p_value, pi.category__id AS p_category__id, "
        + "pi.category__name AS p_category__name, pi.category__date AS p_category__date, "
        + "pi.category__url AS p_category__url, pi.category__ref AS p_category__ref, "
        + "pi.category__md5 AS p_category__md5, "
        + "pi.category__market_type_id AS p_category__market_type_id, "
        + "pi.market__id AS p_market__id, pi.market__name AS p_market__name, "
        + "pi.market__address AS p_market__address, pi.market__url AS p_market__url, "
        + "pi.market__date AS p_market__date, pi.market__latitude AS p_market__latitude, "
        + "pi.market__longitude AS p_market__longitude, pi.market__md5 AS p_market__md5, "
        + "pi.market__market_type_id AS p_market__market_type_id"
        + " FROM cart c INNER JOIN productitem pi"
        + " ON pi.id = c.product_id AND pi.market__id = c.market_id")
public class CartItem extends Cart implements Serializable {
    /**
     * The prefix must match the p_ aliases in the view query; a column renamed there without the
     * prefix would not reach this object.
     */
    @Embedded(prefix = "p_")
    public ProductItem productItem;

    /**
     * Quantity times unit price: for example, 3 items at 2.5 give 7.5.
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
