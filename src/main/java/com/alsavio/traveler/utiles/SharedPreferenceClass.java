/*
 * Typed getters and setters over a single private SharedPreferences file, with one key per
 * setting. Each call looks the file up again through the stored Context, and each setter saves
 * with apply. Getters return fixed defaults for keys never set: 1 for the market, market type,
 * category and shipping ids, -1 for the booking id, an empty string for the switch value, and a
 * fixed Arabic text for the payment type.
 */
package com.alsavio.traveler.utiles;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferenceClass {
    /**
     * All methods share this file name. Changing it, or any key string below, makes previously
     * saved values unreachable, because lookups go by these exact names.
     */
    public static final String SHARED_PREF="sharedPerformance";
    Context context;
    private static final String Market_id = "marketId";
    private static final String BOOKING_ID = "booking_id";

    private static final String SWTCH_MESH = "switch_re";
    private static final String MARCKT_TYPE = "marcktType";
    private static final String CategoriesId = "CategoriesId";
    private static final String PaymentType = "PaymentType";
    private static final String ShypingType = "ShypingType";
    private static final String AccountName = "accountName";

    public SharedPreferenceClass(Context context) {
        this.context = context;
    }

    public int getSharedPreferenceMarketId() {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SHARED_PREF, Context.MODE_PRIVATE);
        // Returns 1 when nothing was saved, so a caller cannot tell an unset market id from a
        // stored 1.
        return sharedPreferences.getInt(Market_id,1);
    }
    public void setSharedPreferenceMarketId(int marketId) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SHARED_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(Market_id, marketId);
        // apply updates the in-memory values at once and writes to disk in the background without
        // reporting failure. A read right after the call therefore already sees the new value.
        editor.apply();
    }
    public int getSharedPreferenceMarketTypeId() {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SHARED_PREF, Context.MODE_PRIVATE);
        return sharedPreferences.getInt(MARCKT_TYPE,1);
    }
    public void setSharedPreferenceMarketTypeId(int marketTypeId) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SHARED_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(MARCKT_TYPE, marketTypeId);
        editor.apply();
    }

    public int getSharedPreferenceCatId() {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SHARED_PREF, Context.MODE_PRIVATE);
        return sharedPreferences.getInt(CategoriesId,1);
    }
    public int getSharedPreferenceBOOKING_ID() {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SHARED_PREF, Context.MODE_PRIVATE);
        // Here -1 means no booking was saved, unlike the other int settings, whose default is 1.
        return sharedPreferences.getInt(BOOKING_ID,-1);
    }
    public void setSharedPreferenceCatId(int catId) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SHARED_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(CategoriesId, catId);
        editor.apply();
    }

    public String getSharedPreferencePayMentType() {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SHARED_PREF, Context.MODE_PRIVATE);
        // Returns a fixed Arabic text until a payment type has been stored.
        return sharedPreferences.getString(PaymentType,"عند استلام الطلب");
    }
    public void setSharedPreferencePayMentType(String payMentType) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SHARED_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(PaymentType, payMentType);
        editor.apply();
    }
    public int getSharedPreferenceShypingType() {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SHARED_PREF, Context.MODE_PRIVATE);
        return sharedPreferences.getInt(ShypingType,1);
    }
    public void setSharedPreferenceShypingType(int shypingType) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SHARED_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(ShypingType, shypingType);
        editor.apply();
    }
    public void setSharedPreferenceBOOKING_ID(int bookingId) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SHARED_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(BOOKING_ID, bookingId);
        editor.apply();
    }
    public String getSharedPreferenceSwitch() {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SHARED_PREF, Context.MODE_PRIVATE);
        // Returns an empty string until a value is stored.
        return sharedPreferences.getString(SWTCH_MESH,"");
    }
    public void setSharedPreferenceSwitch(String value) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SHARED_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(SWTCH_MESH, value);
        editor.apply();
    }

}
