/*
 * Room converters that store an OrderStatus as a Gson JSON string and rebuild it from that string.
 * A null OrderStatus is written as the text null, which reads back as null.
 */
package com.alsavio.traveler.utiles;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alsavio.traveler.model.OrderStatus;

import java.lang.reflect.Type;

public class OrderStatusObject {
    @TypeConverter
    public static OrderStatus fromString(String value) {
        Type type = new TypeToken<OrderStatus>() {}.getType();
        return new Gson().fromJson(value, type);
    }

    @TypeConverter
    public static String fromOrderStatus(OrderStatus orderStatus) {
        Gson gson = new Gson();
        return gson.toJson(orderStatus);
    }
}
