/*
 * Holds app-wide constants (backend base URL, social page, contact numbers, store link) and two
 * static helpers, one reporting whether mobile or wifi is connected and one keeping an activity's
 * soft keyboard hidden.
 */
package com.alsavio.traveler.Config;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.WindowManager;

public class Config  {

    /**
     * The backend; the system property "traveler.url" points a run at another server.
     */
    public static final String URL = System.getProperty("traveler.url", "http://api.example/");
    public static String FACEBOOK_URL = "https://www.facebook.com/example.page";
    public static final String CALL_NO = "+10000000000";
    public static final String WHATSAPP_NO = "+10000000000";
    public static final String GOOGLE_PLAY_LINK = "https://play.google.com/store/apps/details?id=com.alsavio.traveler";

    /**
     * Returns true when the mobile or the wifi network reports CONNECTED; a null network counts as
     * not connected, so a device with neither returns false.
     */
    public static boolean isInternetConnection(Context context) {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        // 0 = mobile, 1 = wifi; either may be absent on the device
        NetworkInfo mobile = connectivity.getNetworkInfo(0);
        NetworkInfo wifi = connectivity.getNetworkInfo(1);
        return (mobile != null && mobile.getState() == NetworkInfo.State.CONNECTED) ||
                (wifi != null && wifi.getState() == NetworkInfo.State.CONNECTED);

    }


    /**
     * Sets the window's soft input mode to always hidden, which hides the keyboard whenever this
     * window receives focus.
     */
    public static void hideSoftKeyboard(Activity activity) {
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }
}
