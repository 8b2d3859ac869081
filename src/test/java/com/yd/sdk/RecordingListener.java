package com.yd.sdk;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.yd.sdk.analysis.AnalysisAbstractClass;

import java.util.Arrays;

// A plain lifecycle listener that the activity's scan finds: it logs each call under "Listener".
public class RecordingListener implements IUnityActivityLifecycleEvents {
    @Override
    public void onCreate(Activity activity, Bundle savedInstanceState) {
        Log.i("Listener", "onCreate");
    }

    @Override
    public void onResume() {
        Log.i("Listener", "onResume");
    }

    @Override
    public void onPause() {
        Log.i("Listener", "onPause");
    }

    @Override
    public void onDestroy() {
        Log.i("Listener", "onDestroy");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Log.i("Listener", "onRequestPermissionsResult " + requestCode + Arrays.toString(grantResults));
    }

    // An analytics module that the scan finds too: it logs any permission result that reaches it.
    public static class Analysis extends AnalysisAbstractClass {
        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            Log.i("Listener", "analysis got onRequestPermissionsResult");
        }

        @Override
        public void onCreate(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onResume() {
        }

        @Override
        public void onPause() {
        }

        @Override
        public void onDestroy() {
        }

        @Override
        public void Initialize(String eventNames) {
        }

        @Override
        public void LogEvent(String type, String eventName, String eventParames) {
        }
    }

    // A class built against a library that the app lacks: loading it fails as a missing class does,
    // so every scan meets it and must go on past it.
    public static class MissingLibrary {
        static {
            if (true) throw new NoClassDefFoundError("com/example/MissingLibrary");
        }
    }
}
