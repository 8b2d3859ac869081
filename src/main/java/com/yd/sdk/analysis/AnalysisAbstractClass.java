package com.yd.sdk.analysis;

import android.app.Activity;

import com.yd.sdk.IUnityActivityLifecycleEvents;

/**
 * Base of the analytics modules. AnalysisManager finds each by its id, which the subclass sets.
 */
public abstract class AnalysisAbstractClass implements IUnityActivityLifecycleEvents {
    protected String id;

    protected Activity activity;

    public abstract void Initialize(String eventNames);

    public abstract void LogEvent(String type, String eventName, String eventParames);

    // The activity hands permission results only to plain listeners.
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }
}
