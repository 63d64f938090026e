package com.alsavio.traveler.views;

import com.alsavio.traveler.model.Favorite;

import java.io.Serializable;

public class ProductFavItem extends ProductItem implements Serializable {

    public ProductFavItem() {
    }

    public Favorite favorite = null;

    public boolean isFavorite() {
        // True when the attached Favorite refers to this product's id. favorite starts null and
        // must be set first.
        return getId() == getFavorite().getProduct_id();
    }

    public Favorite getFavorite() {
        return favorite;
    }

    public void setFavorite(Favorite favorite) {
        this.favorite = favorite;
    }
}
