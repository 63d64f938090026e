/*
 * Read-only Room view row that lists a product once for each of its price rows. Each row carries
 * that market's price, the currency display data, and nested Category and Market objects filled
 * from prefixed columns.
 */
package com.alsavio.traveler.views;

import androidx.room.DatabaseView;
import androidx.room.Embedded;

import com.alsavio.traveler.model.Category;
import com.alsavio.traveler.model.Market;

import java.io.Serializable;
import java.util.Date;

/**
 * A product as one market sells it: its price there, its currency, its category and the market.
 */
@DatabaseView(viewName = "productitem", value = "SELECT p.id, p.`desc`, p.date, p.md5, p.name, p.url, p.category_id, pr.price, "
        + "p.currency_id, cu.symbol_left, cu.value, c.id AS category__id, "
        + "c.name AS category__name, c.date AS category__date, c.url AS category__url, "
        + "c.ref AS category__ref, c.md5 AS category__md5, "
        + "c.market_type_id AS category__market_type_id, m.id AS market__id, "
        + "m.name AS market__name, m.address AS market__address, m.url AS market__url, "
        + "m.date AS market__date, m.latitude AS market__latitude, "
        + "m.longitude AS market__longitude, m.md5 AS market__md5, "
        + "m.market_type_id AS market__market_type_id"
        + " FROM product p INNER JOIN price pr ON pr.product_id = p.id"
        + " INNER JOIN market m ON m.id = pr.market_id"
        + " LEFT JOIN category c ON c.id = p.category_id"
        + " LEFT JOIN currency cu ON cu.id = p.currency_id")
public class ProductItem implements Serializable {
    /**
     * Because of the INNER JOIN on price, a product priced in markets 1 and 2 yields two rows
     * sharing this id that differ in price and market, and a product with no price row yields
     * none.
     */
    public int id;
    /**
     * Backquoted in the view SQL because DESC is an SQL keyword.
     */
    public String desc;
    public Date date;
    public String md5;
    public String name;
    public String url;
    public int category_id;
    /**
     * Comes from pr.price, the price in this row's market, not from product.price.
     */
    public double price;
    public int currency_id;
    public String symbol_left;
    public int value;
    /**
     * Room fills Category from the category__ columns; when the LEFT JOIN finds no category, those
     * columns are all null and Room leaves this field null.
     */
    @Embedded(prefix = "category__")
    public Category category;
    /**
     * The market join is INNER, so every row has a Market.
     */
    @Embedded(prefix = "market__")
    public Market market;

    public int getId() {
        return id;
    }

    public String getDesc() {
        return desc;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public int getCategory_id() {
        return category_id;
    }

    public double getPrice() {
        return price;
    }

    public int getCurrency_id() {
        return currency_id;
    }

    public String getSymbol_left() {
        return symbol_left;
    }

    public int getValue() {
        return value;
    }

    public Category getCategory() {
        return category;
    }

    public Market getMarket() {
        return market;
    }
}
