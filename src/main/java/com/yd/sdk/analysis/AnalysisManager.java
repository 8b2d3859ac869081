/*
 * Routes analytics calls by provider id: the constructor indexes the given providers by id, and
 * each call is posted to the handler's thread and passed to the provider whose id matches, if any.
 */
package com.yd.sdk.analysis;

import android.os.Handler;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class AnalysisManager {
    private HashMap<String, AnalysisAbstractClass> _analysisMap;

    private List<AnalysisAbstractClass> _analysisList;

    private Handler _handler;

    public AnalysisManager(List<AnalysisAbstractClass> analysisList) {
        _analysisMap = new HashMap<String, AnalysisAbstractClass>();
        // Bound to the constructing thread's Looper, so every posted call runs on that thread in
        // the order it was posted.
        _handler = new Handler();

        _analysisList = analysisList;

        AnalysisAbstractClass analysis;
        Iterator<AnalysisAbstractClass> it = _analysisList.iterator();
        while (it.hasNext()) {
            analysis = it.next();
            // Providers with a null id are skipped, and for a repeated id the earliest in the list
            // keeps it; ids are read only here, so an id set later is never registered.
            if (analysis.id != null && !_analysisMap.containsKey(analysis.id)) {
                _analysisMap.put(analysis.id, analysis);
            }
        }
    }

    public void Initialized(final String id, final String key) {
        _handler.post(new Runnable() {
            @Override
            public void run() {
                // An unknown id is dropped without any log.
                if (_analysisMap.containsKey(id)) {
                    _analysisMap.get(id).Initialize(key);
                }
            }
        });
    }

    public void LogEvent(final String id, final String type, final String eventName, final String eventParames) {
        _handler.post(new Runnable() {
            @Override
            public void run() {
                if (_analysisMap.containsKey(id)) {
                    _analysisMap.get(id).LogEvent(type, eventName, eventParames);
                }
            }
        });
    }
}
