/*
 * Adjust analytics provider: onCreate reads the app token from the adjust_id meta-data entry and
 * starts the SDK, LogEvent tracks an event with its parsed parameters as callback parameters, and
 * resume and pause are forwarded to Adjust.
 */
package com.yd.sdk.analysisadjust;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.AdjustEvent;
import com.adjust.sdk.LogLevel;
import com.yd.sdk.analysis.AnalysisAbstractClass;

import java.util.Map;

public class AnalysisAdjustImp extends AnalysisAbstractClass {
    @Override
    public void onCreate(Activity activity, Bundle savedInstanceState) {
        id = "Adjust";

        this.activity = activity;

        //读取应用的 meta-data
        ApplicationInfo appInfo = null;
        try {
            appInfo = activity.getPackageManager().getApplicationInfo(activity.getPackageName(), PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            // If the package lookup fails, appInfo stays null and Adjust is never started.
            e.printStackTrace();
        }

        if(appInfo != null){
            String adjustId = appInfo.metaData.getString("adjust_id");

            //初始化
            AdjustConfig config = new AdjustConfig(activity, adjustId, AdjustConfig.ENVIRONMENT_PRODUCTION);
            // Production environment with debug logging.
            config.setLogLevel(LogLevel.DEBUG);
            Adjust.onCreate(config);
        }
    }

    @Override
    public void Initialize(String eventNames) {

    }

    @Override
    public void LogEvent(String type, String eventName, String eventParames) {
        // eventName is the event's Adjust token.
        AdjustEvent event = new AdjustEvent(eventName);
        Map<String, String> parames = ReadParames(eventParames);
        if (parames != null) {
            // Each parsed key/value pair becomes an Adjust callback parameter.
            parames.forEach(event::addCallbackParameter);
        }
        Adjust.trackEvent(event);
    }

    @Override
    public void onDestroy(){
    }

    @Override
    public void onResume() {
        // Adjust is told about each resume and pause so it can track sessions; this depends on the
        // activity forwarding its lifecycle here.
        Adjust.onResume();
    }

    @Override
    public void onPause() {
        Adjust.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults){
    }


}
