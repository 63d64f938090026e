/*
 * Room view that starts from every favourite-aware product row and left-joins the cart on product
 * id and market id, so each product appears whether or not it is in the cart. IFNULL turns a
 * missing item_no or sync into 0, and product id and market id come from the product side, so they
 * are filled even when there is no cart row.
 */
package com.alsavio.traveler.views;

import androidx.room.DatabaseView;
import androidx.room.Embedded;

import com.alsavio.traveler.model.Cart;

import java.io.Serializable;

/**
 * Every product item with its cart line, if it has one (item_no 0 otherwise).
 */
@DatabaseView(viewName = "CartProductItem", value = "SELECT c.id, IFNULL(c.item_no, 0) AS item_no, pf.id AS product_id, "
        + "pf.market__id AS market_id, IFNULL(c.sync, 0) AS sync, pf.id AS p_id, "
        + "pf.`desc` AS p_desc, pf.date AS p_date, pf.md5 AS p_md5, pf.name AS p_name, "
        + "pf.url AS p_url, pf.category_id AS p_category_id, pf.price AS p_price, "
        + "pf.currency_id AS p_currency_id, pf.symbol_left AS p_symbol_left, "
        + "pf.value AS p_value, pf.category__id AS p_category__id, "
        + "pf.category__name AS p_category__name, pf.category__date AS p_category__date, "
        + "pf.category__url AS p_category__url, pf.category__ref AS p_category__ref, "
        + "pf.category__md5 AS p_category__md5, "
        + "pf.category__market_type_id AS p_category__market_type_id, "
        + "pf.market__id AS p_market__id, pf.market__name AS p_market__name, "
        + "pf.market__address AS p_market__address, pf.market__url AS p_market__url, "
        + "pf.market__date AS p_market__date, pf.market__latitude AS p_market__latitude, "
        + "pf.market__longitude AS p_market__longitude, pf.market__md5 AS p_market__md5, "
        + "pf.market__market_type_id AS p_market__market_type_id, pf.fav_id AS p_fav_id, "
        + "pf.fav_product_id AS p_fav_product_id, pf.fav_order AS p_fav_order, "
        + "pf.fav_date AS p_fav_date, pf.fav_market_id AS p_fav_market_id"
        + " FROM ProductFavItem pf LEFT JOIN cart c"
        + " ON c.product_id = pf.id AND c.market_id = pf.market__id")
public class CartProductItem extends Cart implements Serializable {
    // Filled from the p_ columns, which include the favourite fields as p_fav_ so that the
    // product's nested favourite receives them too.
    @Embedded(prefix = "p_")
    public ProductFavItem productFavItem;

    // A product that is not in the cart has item_no 0, and then one unit's price is returned
    // instead of 0. With 2 in the cart at 4.0 the result is 8.0; with none it is 4.0.
    public double getCartPrice() {
        if (getItem_no() == 0) {
            return getProductItem().getPrice();
        }
        return getItem_no() * getProductItem().getPrice();
    }

    // The currency symbol comes from the embedded product, not from the cart row.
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
