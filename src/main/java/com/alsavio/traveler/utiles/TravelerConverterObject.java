/*
 * Room converters that store a Travel as a Gson JSON string and rebuild it from that string. A
 * null Travel is written as the text null, which reads back as null.
 */
package com.alsavio.traveler.utiles;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alsavio.traveler.model.Travel;

import java.lang.reflect.Type;

public class TravelerConverterObject {
    @TypeConverter
    public static Travel fromString(String value) {
        Type type = new TypeToken<Travel>() {}.getType();
        return new Gson().fromJson(value, type);
    }

    @TypeConverter
    public static String fromTravel(Travel travel) {
        Gson gson = new Gson();
        return gson.toJson(travel);
    }
}
