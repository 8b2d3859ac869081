// Stand-in for Adjust's SDK (the real one sends each session to Adjust's servers, which no run
// here may reach): it logs under the tag "Adjust" what it would send.
package com.adjust.sdk;

import android.util.Log;

public final class Adjust {
    static final String TAG = "Adjust";

    public static void onCreate(AdjustConfig config) {
        Log.i(TAG, "onCreate " + config.appToken + " " + config.environment + " " + config.logLevel);
    }

    public static void onResume() {
        Log.i(TAG, "session resumed");
    }

    public static void onPause() {
        Log.i(TAG, "session paused");
    }
}
