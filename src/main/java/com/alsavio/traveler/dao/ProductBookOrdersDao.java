/*
 * Room DAO holding one read-only LiveData query that joins a book order with a product item and
 * maps each row to ProductBookOrders.
 */
package com.alsavio.traveler.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Query;

import com.alsavio.traveler.views.ProductBookOrders;

import java.util.List;

/**
 * Order columns are aliased with a b_ prefix so they cannot clash with productitem's own columns.
 * The join reads the id key from the travel column's JSON text, so an order whose travel is null
 * or lacks id drops out and the list comes back empty.
 */
@Dao
public interface ProductBookOrdersDao {
    /**
     * The booked product is the travel that the order carries, at the order's market.
     */
    @Query("SELECT pi.*, b.id AS b_id, b.name AS b_name, b.status AS b_status, b.address AS b_address,"
            + " b.shippingType_id AS b_shippingType_id, b.market_id AS b_market_id,"
            + " b.delivery_man_id AS b_delivery_man_id, b.total_net AS b_total_net,"
            + " b.delivery_price AS b_delivery_price, b.total AS b_total, b.comments AS b_comments,"
            + " b.travel AS b_travel, b.card AS b_card, b.cardType AS b_cardType, b.cardDate AS b_cardDate,"
            + " b.phone AS b_phone, b.Tax AS b_Tax, b.orderStatus AS b_orderStatus, b.date AS b_date,"
            + " b.note AS b_note, b.date_traveler AS b_date_traveler"
            + " FROM bookOrders b INNER JOIN productitem pi"
            + " ON pi.id = json_extract(b.travel, '$.id') AND pi.market__id = b.market_id"
            + " WHERE b.id = :bookOrdersId")
    LiveData<List<ProductBookOrders>> getProductBookOrders(int bookOrdersId);
}
