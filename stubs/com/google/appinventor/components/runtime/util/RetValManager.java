// Stand-in for the Companion's result channel (the Companion is a host program that is not here):
// it writes what it is sent to the Android log under its own tag.
package com.google.appinventor.components.runtime.util;

import android.util.Log;

public class RetValManager {
    public static final String TAG = "RetValManager";

    public static void sendError(String error) {
        // Logs only; App Inventor queues it for the Companion.
        Log.e(TAG, String.valueOf(error));
    }
}
