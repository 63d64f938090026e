/*
 * Stand-in for the in-app update library (an app-store service that is not rebuilt here): the check
 * always finds no update, and says so through the handler.
 */
package eu.dkaratzas.android.inapp.update;

import android.app.Activity;

public class InAppUpdateManager {
    private InAppUpdateHandler handler;

    public interface InAppUpdateHandler {
        void onInAppUpdateError(int code, Throwable error);

        void onInAppUpdateStatus(InAppUpdateStatus status);
    }

    public static InAppUpdateManager Builder(Activity activity, int requestCode) {
        return new InAppUpdateManager();
    }

    public InAppUpdateManager resumeUpdates(boolean resume) {
        return this;
    }

    public InAppUpdateManager mode(Constants.UpdateMode mode) {
        return this;
    }

    public InAppUpdateManager useCustomNotification(boolean custom) {
        return this;
    }

    public InAppUpdateManager handler(InAppUpdateHandler handler) {
        this.handler = handler;
        return this;
    }

    public void checkForAppUpdate() {
        if (handler != null) {
            handler.onInAppUpdateStatus(new InAppUpdateStatus());
        }
    }

    /** Nothing was downloaded, so there is nothing to install. */
    public void completeUpdate() {
    }
}
