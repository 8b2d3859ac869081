package com.yd.sdk.analysis;

import android.app.Activity;

import com.yd.sdk.IUnityActivityLifecycleEvents;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Base of the analytics modules. AnalysisManager finds each by its id, which the subclass sets.
 */
public abstract class AnalysisAbstractClass implements IUnityActivityLifecycleEvents {
    protected String id;

    protected Activity activity;

    public abstract void Initialize(String eventNames);

    public abstract void LogEvent(String type, String eventName, String eventParames);

    // The event's parameters, a JSON object of names to values, in their order; null when there are
    // none or they can't be read, and then the event is logged alone.
    protected static Map<String, String> ReadParames(String eventParames) {
        if (eventParames == null || eventParames.isEmpty()) return null;
        try {
            JSONObject json = new JSONObject(eventParames);
            Map<String, String> parames = new LinkedHashMap<>();
            for (Iterator<String> keys = json.keys(); keys.hasNext();) {
                String key = keys.next();
                parames.put(key, json.optString(key));
            }
            return parames;
        } catch (JSONException e) {
            return null;
        }
    }

    // The activity hands permission results only to plain listeners.
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }
}
