/*
 * Room converters that store an ArrayList of Integer as a JSON array string through Gson. For
 * example, a list holding 3 and 7 becomes [3,7] and parses back to the same list.
 */
package com.alsavio.traveler.utiles;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class ItemsConverter {
    @TypeConverter
    public static ArrayList<Integer> fromString(String value) {
        Type listType = new TypeToken<ArrayList<Integer>>() {}.getType();
        return new Gson().fromJson(value, listType);
    }

    @TypeConverter
    public static String fromArrayLisr(ArrayList<Integer> list) {
        Gson gson = new Gson();
        return gson.toJson(list);
    }
}
