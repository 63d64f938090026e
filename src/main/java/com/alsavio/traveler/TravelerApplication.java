package com.alsavio.traveler;

import android.app.Application;

import com.facebook.drawee.backends.pipeline.Fresco;

/**
 * Starts Fresco before any screen inflates a SimpleDraweeView.
 */
public class TravelerApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        Fresco.initialize(this);
    }
}
