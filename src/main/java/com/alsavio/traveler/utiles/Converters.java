/*
 * Room converters that store a Date as Date.toString text and parse it back with the Date(String)
 * constructor. Null maps to null both ways, and milliseconds are lost because that text keeps
 * whole seconds only.
 */
package com.alsavio.traveler.utiles;

import androidx.room.TypeConverter;

import java.util.Date;

public class Converters {
    @TypeConverter
    public static Date stringToDate(String stringDate) {
        return stringDate == null ? null : new Date(stringDate);
    }

    @TypeConverter
    public static String dateToString(Date date) {
        return date == null ? null : date.toString();
    }
}
