/*
 * Hosts the Unity player as this activity's content and passes Android lifecycle events on to
 * plug-in classes that it finds at runtime. During onCreate it reflectively creates ad, pay,
 * analysis and lifecycle-listener implementations from the app's com.yd classes, creates the
 * UnityPlayer, calls each plug-in's onCreate, and then publishes the ad, pay and analysis plug-ins
 * through static managers. Pause, resume and destroy go to the player first and then to the
 * plug-ins in a fixed order. Input, memory and configuration events go only to the player. An
 * uncaught exception on any thread ends the process.
 */
package com.unity3d.player;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Window;

import com.yd.sdk.IUnityActivityLifecycleEvents;
import com.yd.sdk.Utils;
import com.yd.sdk.ad.AdAbstractClass;
import com.yd.sdk.ad.AdManager;
import com.yd.sdk.analysis.AnalysisAbstractClass;
import com.yd.sdk.analysis.AnalysisManager;
import com.yd.sdk.login.LoginManager;
import com.yd.sdk.pay.PayAbstractClass;
import com.yd.sdk.pay.PayManager;

import java.util.ArrayList;
import java.util.List;

public class MyUnityPlayerActivity extends Activity implements IUnityPlayerLifecycleEvents, Thread.UncaughtExceptionHandler {
    private static String TAG = "MyUnityPlayerActivity";

    /**
     * These static managers let other code reach the plug-ins without holding the activity; each
     * run of onCreate replaces them.
     */
    public static AdManager adManager;
    public static AnalysisManager analysisManager;
    public static LoginManager loginManager;
    public static PayManager payManager;

    protected UnityPlayer mUnityPlayer;

    private AdAbstractClass _adImp;
    private PayAbstractClass _payImp;
    private List<AnalysisAbstractClass> _analysisImpList = new ArrayList<AnalysisAbstractClass>();
    private List<IUnityActivityLifecycleEvents> _lifecycleEventsList = new ArrayList<>();

    @Override protected void onCreate(Bundle savedInstanceState)
    {
        // A window feature must be requested before any content is added, so this comes before
        // super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        try {
            // If a found class cannot be instantiated, the exception stops the scan; classes later
            // in the dex are then never examined, and whatever was found before still gets used.
            InitInterfaces();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        }

        // The subclass hook may rewrite the "unity" extra, and the result is written back into the
        // intent before the player is constructed.
        String cmdLine = updateUnityCommandLineArguments(getIntent().getStringExtra("unity"));
        getIntent().putExtra("unity", cmdLine);

        // The second argument is this activity, acting as the IUnityPlayerLifecycleEvents listener
        // whose unload and quit methods follow.
        mUnityPlayer = new UnityPlayer(this, this);
        setContentView(mUnityPlayer);
        mUnityPlayer.requestFocus();

        // This replaces the default handler for every thread in the process, so a crash anywhere
        // goes to uncaughtException below.
        Thread.setDefaultUncaughtExceptionHandler(this);

        // Plug-ins are always called in this order: ad, pay, each analysis instance in scan order,
        // then each lifecycle listener. onPause, onResume and onDestroy repeat the same order.
        if (null != _adImp){
            _adImp.onCreate(this, savedInstanceState);
        }

        if (null != _payImp){
            _payImp.onCreate(this, savedInstanceState);
        }

        Log.e("AnalysisManager", _analysisImpList.size() + ".");
        for (int i = 0; i < _analysisImpList.size(); i++){
            if (null != _analysisImpList.get(i)){
                _analysisImpList.get(i).onCreate(this, savedInstanceState);
            }
        }

        for (int i = 0; i < _lifecycleEventsList.size(); i++){
            if (null != _lifecycleEventsList.get(i)){
                _lifecycleEventsList.get(i).onCreate(this, savedInstanceState);
            }
        }

        // The static managers are set only after all onCreate callbacks, so the analysis ids are
        // set. adManager and payManager wrap _adImp and _payImp, which are null when none was found.
        InitManager();

    }

    public void onUnityPlayerUnloaded() {
        // Passing true moves the whole task to the back without finishing the activity.
        moveTaskToBack(true);
    }

    public void onUnityPlayerQuitted() {
        // killProcess ends the process at once, so onDestroy and the plug-ins' onDestroy are not
        // reached on this path.
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    protected void onNewIntent(Intent intent)
    {
        // Replacing the stored intent makes later getIntent calls return the newest one instead of
        // the launch intent.
        setIntent(intent);
        mUnityPlayer.newIntent(intent);
    }

    @Override protected void onDestroy ()
    {
        // The player is destroyed before the plug-ins are, and super.onDestroy runs last.
        mUnityPlayer.destroy();

        if (null != _adImp){
            _adImp.onDestroy();
        }

        if (null != _payImp){
            _payImp.onDestroy();
        }

        for (int i = 0; i < _analysisImpList.size(); i++){
            if (null != _analysisImpList.get(i)){
                _analysisImpList.get(i).onDestroy();
            }
        }

        for (int i = 0; i < _lifecycleEventsList.size(); i++){
            if (null != _lifecycleEventsList.get(i)){
                _lifecycleEventsList.get(i).onDestroy();
            }
        }

        super.onDestroy();
    }

    @Override protected void onPause()
    {
        super.onPause();
        mUnityPlayer.pause();

        if (null != _adImp){
            _adImp.onPause();
        }

        if (null != _payImp){
            _payImp.onPause();
        }

        for (int i = 0; i < _analysisImpList.size(); i++){
            if (null != _analysisImpList.get(i)){
                _analysisImpList.get(i).onPause();
            }
        }

        for (int i = 0; i < _lifecycleEventsList.size(); i++){
            if (null != _lifecycleEventsList.get(i)){
                _lifecycleEventsList.get(i).onPause();
            }
        }
    }

    @Override protected void onResume()
    {
        super.onResume();
        mUnityPlayer.resume();

        if (null != _adImp){
            _adImp.onResume();
        }

        if (null != _payImp){
            _payImp.onResume();
        }

        for (int i = 0; i < _analysisImpList.size(); i++){
            if (null != _analysisImpList.get(i)){
                _analysisImpList.get(i).onResume();
            }
        }

        for (int i = 0; i < _lifecycleEventsList.size(); i++){
            if (null != _lifecycleEventsList.get(i)){
                _lifecycleEventsList.get(i).onResume();
            }
        }
    }

    @Override public void onLowMemory()
    {
        super.onLowMemory();
        mUnityPlayer.lowMemory();
    }

    @Override public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // Only the TRIM_MEMORY_RUNNING_CRITICAL level reaches the player; every other trim level
        // is ignored here.
        if (level == TRIM_MEMORY_RUNNING_CRITICAL) {
            mUnityPlayer.lowMemory();
        }
    }

    @Override public void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);
        mUnityPlayer.configurationChanged(newConfig);
    }

    @Override public void onWindowFocusChanged(boolean hasFocus)
    {
        super.onWindowFocusChanged(hasFocus);
        mUnityPlayer.windowFocusChanged(hasFocus);
    }

    @Override public boolean dispatchKeyEvent(KeyEvent event)
    {
        // ACTION_MULTIPLE events go straight to the player. Other key events take normal dispatch,
        // which ends in onKeyDown or onKeyUp below.
        if (event.getAction() == KeyEvent.ACTION_MULTIPLE)
            return mUnityPlayer.injectEvent(event);
        return super.dispatchKeyEvent(event);
    }

    @Override public boolean onKeyUp(int keyCode, KeyEvent event)
    {
        // super is never called, so Activity's own key handling, such as Back finishing the
        // activity, does not run; the player's return value alone decides whether the key was
        // consumed.
        return mUnityPlayer.injectEvent(event);
    }

    @Override public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        return mUnityPlayer.injectEvent(event);
    }

    @Override public boolean onTouchEvent(MotionEvent event)
    {
        return mUnityPlayer.injectEvent(event);
    }

    @Override public boolean onGenericMotionEvent(MotionEvent event)
    {
        return mUnityPlayer.injectEvent(event);
    }

    // Scans the app's dex for com.yd implementations and instantiates them by their base type
    private void InitInterfaces() throws IllegalAccessException, InstantiationException {
        List<Class> allClass = Utils.getAllClassName(getPackageCodePath());
        for (int i = 0; i < allClass.size(); i++){
            // Interfaces, and any class whose qualified name contains "Abstract", are skipped, so
            // the base classes themselves are never instantiated.
            if (allClass.get(i).isInterface() || allClass.get(i).getName().contains("Abstract")){
                continue;
            }
            // Only the direct superclass is compared, by name; a class two levels below
            // AdAbstractClass does not match. Each later match overwrites _adImp, so when two ad
            // classes exist the last one in dex order wins. The same holds for pay.
            if (AdAbstractClass.class.getName().equals(allClass.get(i).getSuperclass().getName())){
                _adImp = (AdAbstractClass) allClass.get(i).newInstance();
            }
            else if (PayAbstractClass.class.getName().equals(allClass.get(i).getSuperclass().getName())){
                _payImp = (PayAbstractClass) allClass.get(i).newInstance();
            }
            else if (AnalysisAbstractClass.class.getName().equals(allClass.get(i).getSuperclass().getName())){
                _analysisImpList.add((AnalysisAbstractClass) allClass.get(i).newInstance());
            }
            else if (HasInterfaces(allClass.get(i), IUnityActivityLifecycleEvents.class)){
                _lifecycleEventsList.add((IUnityActivityLifecycleEvents) allClass.get(i).newInstance());
            }
        }
    }

    private boolean HasInterfaces(Class cls, Class inter){
        // getInterfaces returns only the interfaces that cls declares itself; one implemented
        // through a superclass is not seen. Names are compared, and the result is true if any
        // entry matches.
        Class[] interList = cls.getInterfaces();
        boolean hasInterface = false;
        for (Class c : interList){
            if (c.getName().equals(inter.getName())){
                hasInterface = true;
            }
        }
        return hasInterface;
    }

    private void InitInterface(String filter) throws IllegalAccessException, InstantiationException {
        // Unlike the full scan, this takes every class whose name contains filter. It does not
        // skip interfaces or "Abstract" names, and it only fills the ad and pay slots.
        List<Class> allClassByFilter = Utils.getClassName(getPackageCodePath(), filter);
        for (int i = 0; i < allClassByFilter.size(); i++){
            if (AdAbstractClass.class.getName().equals(allClassByFilter.get(i).getSuperclass().getName())){
                _adImp = (AdAbstractClass) allClassByFilter.get(i).newInstance();
            }
            else if (PayAbstractClass.class.getName().equals(allClassByFilter.get(i).getSuperclass().getName())){
                _payImp = (PayAbstractClass) allClassByFilter.get(i).newInstance();
            }
        }
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission results reach only the lifecycle listeners; the ad, pay and analysis plug-ins
        // are not told.
        for (int i = 0; i < _lifecycleEventsList.size(); i++){
            if (null != _lifecycleEventsList.get(i)){
                _lifecycleEventsList.get(i).onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        }
    }

    private void InitManager(){
        adManager = new AdManager(_adImp);
        payManager = new PayManager(_payImp);
        analysisManager = new AnalysisManager(_analysisImpList);
    }

    public UnityPlayer GetUnityPlayer(){
        // Null until onCreate has created the player.
        return mUnityPlayer;
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        Log.e("Native", "uncaughtException Get！！！！！");
        try {
            // The crashing thread waits 3 seconds before the process is killed. An interrupt
            // during the wait is logged and the kill still happens.
            Thread.sleep(3000L);
        } catch (InterruptedException e1) {
            Log.e(TAG, "error : ", e1);
        }
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(1);
    }

    /**
     * Returns the argument unchanged; a subclass overrides this to alter the arguments passed to
     * Unity.
     */
    protected String updateUnityCommandLineArguments(String cmdLine) { return cmdLine; }
}
