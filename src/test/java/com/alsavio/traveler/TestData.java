/*
 * Static helpers that run SQL on the app's database, taking the writable database from
 * TreaderOnlineDatabase.getInstance for the Robolectric application on each call. execute runs a
 * statement, while number and text return the first column of a query's first row.
 */
package com.alsavio.traveler;

import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteDatabase;

import com.alsavio.traveler.db.TreaderOnlineDatabase;

import org.robolectric.RuntimeEnvironment;

/** Rows written and read straight in the app's database. */
public final class TestData {
    private TestData() {
    }

    private static SupportSQLiteDatabase db() {
        return TreaderOnlineDatabase.getInstance(RuntimeEnvironment.getApplication()).getOpenHelper().getWritableDatabase();
    }

    public static void execute(String sql, Object... args) {
        db().execSQL(sql, args);
    }

    /**
     * The column is read as a double, so both COUNT(*) and numeric columns such as item_no come
     * back through it.
     */
    public static double number(String sql, Object... args) {
        try (Cursor cursor = db().query(sql, args)) {
            cursor.moveToFirst();
            return cursor.getDouble(0);
        }
    }

    public static String text(String sql, Object... args) {
        try (Cursor cursor = db().query(sql, args)) {
            cursor.moveToFirst();
            return cursor.getString(0);
        }
    }
}
