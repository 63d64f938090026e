package com.alsavio.traveler;

import android.app.Application;
import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.facebook.drawee.backends.pipeline.Fresco;

/**
 * Starts Fresco before any screen inflates a SimpleDraweeView, and holds the app's one request queue.
 */
public class TravelerApplication extends Application {
    private RequestQueue requestQueue;

    @Override
    public void onCreate() {
        super.onCreate();
        Fresco.initialize(this);
    }

    /** The queue that every request of the app goes through; it is made on first use. */
    public static RequestQueue getRequestQueue(Context context) {
        TravelerApplication application = (TravelerApplication) context.getApplicationContext();
        if (application.requestQueue == null) {
            application.requestQueue = Volley.newRequestQueue(application);
        }
        return application.requestQueue;
    }
}
