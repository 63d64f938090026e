/*
 * Stand-in for the in-app update library's status (see InAppUpdateManager in this folder): no update
 * is ever available or downloaded.
 */
package eu.dkaratzas.android.inapp.update;

public class InAppUpdateStatus {
    public boolean isDownloaded() {
        return false;
    }
}
