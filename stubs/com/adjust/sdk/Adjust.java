// Stand-in for Adjust's SDK (the real one sends each session to Adjust's servers, which no run
// here may reach): it logs under the tag "Adjust" what it would send.
package com.adjust.sdk;

import android.util.Log;

import java.util.Map;

public final class Adjust {
    static final String TAG = "Adjust";

    public static void onCreate(AdjustConfig config) {
        Log.i(TAG, "onCreate " + config.appToken + " " + config.environment + " " + config.logLevel);
    }

    public static void trackEvent(AdjustEvent event) {
        StringBuilder line = new StringBuilder("trackEvent " + event.eventToken);
        for (Map.Entry<String, String> parameter : event.callbackParameters.entrySet()) {
            line.append(' ').append(parameter.getKey()).append('=').append(parameter.getValue());
        }
        Log.i(TAG, line.toString());
    }

    public static void onResume() {
        Log.i(TAG, "session resumed");
    }

    public static void onPause() {
        Log.i(TAG, "session paused");
    }
}
