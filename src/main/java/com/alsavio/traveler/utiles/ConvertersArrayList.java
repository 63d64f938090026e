/*
 * Room converters that store an ArrayList of CartRequest as a JSON array through Gson. The
 * TypeToken carries the element type past erasure, so elements come back as CartRequest objects
 * rather than generic maps.
 */
package com.alsavio.traveler.utiles;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alsavio.traveler.views.CartRequest;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class ConvertersArrayList {
    @TypeConverter
    public static ArrayList<CartRequest> fromString(String value) {
        Type listType = new TypeToken<ArrayList<CartRequest>>() {}.getType();
        return new Gson().fromJson(value, listType);
    }

    @TypeConverter
    public static String fromArrayLisr(ArrayList<CartRequest> list) {
        Gson gson = new Gson();
        return gson.toJson(list);
    }
}
