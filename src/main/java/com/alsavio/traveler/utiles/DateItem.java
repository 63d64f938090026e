/*
 * Date subclass that parses and formats timestamps with fixed patterns, keeping one
 * SimpleDateFormat per thread for each pattern because SimpleDateFormat is not safe to share
 * across threads. Locale.US keeps digits independent of the device language, and the device's
 * default time zone applies.
 */
package com.alsavio.traveler.utiles;

import java.io.Serializable;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateItem extends Date implements Serializable {

    public static final ThreadLocal<DateFormat> DF = new ThreadLocal<DateFormat>() {
        @Override
        protected DateFormat initialValue() {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        }
    };


    public static final ThreadLocal<DateFormat> SDF = new ThreadLocal<DateFormat>() {
        @Override
        protected DateFormat initialValue() {
            return new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        }
    };

    public DateItem() {
    }

    /**
     * A null, empty or unparseable string leaves the time that Date's constructor set, which is
     * the current moment. Input must match yyyy-MM-dd HH:mm:ss, the same form that longDate
     * produces.
     */
    public DateItem(String date) {
        if (date != null && !date.isEmpty()) {
            try {
                if (DF.get().parse(date) != null)
                    setTime(DF.get().parse(date).getTime());
            } catch (ParseException ignored) {
            }
        }
    }


    /**
     * Keeps only year, month and day and drops the time of day.
     */
    public String shortDate() {
        return SDF.get().format(this);
    }

    public String longDate() {
        return DF.get().format(this);
    }
}
