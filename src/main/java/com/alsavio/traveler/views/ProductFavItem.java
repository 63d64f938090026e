/*
 * Room view that left-joins each product item to a favourite with the same product id and market
 * id, exposing the favourite's columns under a fav_ prefix.
 */
package com.alsavio.traveler.views;

import androidx.room.DatabaseView;
import androidx.room.Embedded;

import com.alsavio.traveler.model.Favorite;

import java.io.Serializable;

/**
 * A product item with the favourite mark that the user set on it, if any.
 */
@DatabaseView(viewName = "ProductFavItem", value = "SELECT pi.*, f.id AS fav_id, f.product_id AS fav_product_id, f.`order` AS fav_order, "
        + "f.date AS fav_date, f.market_id AS fav_market_id"
        + " FROM productitem pi LEFT JOIN favorite f"
        + " ON f.product_id = pi.id AND f.market_id = pi.market__id")
public class ProductFavItem extends ProductItem implements Serializable {

    public ProductFavItem() {
    }

    @Embedded(prefix = "fav_")
    public Favorite favorite = null;

    /**
     * True when the embedded favourite's product id equals this item's id, which holds for any row
     * the join matched.
     */
    public boolean isFavorite() {
        return getId() == getFavorite().getProduct_id();
    }

    public Favorite getFavorite() {
        return favorite;
    }

    public void setFavorite(Favorite favorite) {
        this.favorite = favorite;
    }
}
