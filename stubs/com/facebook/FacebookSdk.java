// Stand-in for Facebook's SDK (served only as an AAR whose androidx dependencies no registry here
// serves): it reads the app id from the manifest as the SDK does, and logs under the tag "Facebook".
package com.facebook;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

public final class FacebookSdk {
    static final String TAG = "Facebook";

    public static void sdkInitialize(Context context) {
        try {
            String appId = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA)
                    .metaData.getString("com.facebook.sdk.ApplicationId");
            Log.i(TAG, "sdkInitialize " + appId);
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, "sdkInitialize", e);
        }
    }

    public static void setAutoLogAppEventsEnabled(boolean flag) {
        Log.i(TAG, "setAutoLogAppEventsEnabled " + flag);
    }

    public static void setAdvertiserIDCollectionEnabled(boolean flag) {
        Log.i(TAG, "setAdvertiserIDCollectionEnabled " + flag);
    }
}
