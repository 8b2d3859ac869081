package com.yd.sdk;

import android.app.Activity;
import android.os.Bundle;

/**
 * The activity's lifecycle, forwarded by MyUnityPlayerActivity to each module and listener that
 * its class scan finds.
 */
public interface IUnityActivityLifecycleEvents {
    void onCreate(Activity activity, Bundle savedInstanceState);

    void onResume();

    void onPause();

    void onDestroy();

    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
}
