package com.sg.mivonex.utils.analytics;

import android.util.Log;

/**
 * Writes the app's events and messages to the Android log.
 */
public class EventLogger {

    public static void log(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }

    public static void logEvent(String event, String value) {
        Log.i("Event", event + ": " + value);
    }

    public static void logDebug(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }
}
