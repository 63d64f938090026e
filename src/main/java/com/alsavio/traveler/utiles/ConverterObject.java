/*
 * Room converters that store an Address as a Gson JSON string and rebuild it from that string. A
 * null Address is written as the text null, which reads back as null.
 */
package com.alsavio.traveler.utiles;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alsavio.traveler.model.Address;

import java.lang.reflect.Type;

public class ConverterObject {
    @TypeConverter
    public static Address fromString(String value) {
        Type type = new TypeToken<Address>() {}.getType();
        return new Gson().fromJson(value, type);
    }

    @TypeConverter
    public static String fromAddress(Address address) {
        Gson gson = new Gson();
        return gson.toJson(address);
    }
}
