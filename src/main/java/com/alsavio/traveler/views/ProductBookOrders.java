/*
 * Product item that also carries a book-order row, filled from b_-prefixed columns; the field
 * starts null and stays so until it is set or loaded.
 */
package com.alsavio.traveler.views;

import androidx.room.Embedded;

import com.alsavio.traveler.model.BookOrders;

import java.io.Serializable;

public class ProductBookOrders extends ProductItem implements Serializable {

    @Embedded(prefix = "b_")
    public BookOrders bookOrders = null;

    public BookOrders getBookOrders() {
        return bookOrders;
    }

    public void setBookOrders(BookOrders bookOrders) {
        this.bookOrders = bookOrders;
    }
}
