/*
 * Helpers here start the activity through Robolectric and read log lines by tag and prefix, and
 * ManagersTest reuses them. The tests check four things: that startup brings up the modules the
 * class scan finds and puts the player in the content view, the order in which lifecycle calls
 * reach the player, the modules and the listeners, that input and system calls are forwarded, and
 * how unloading and quitting are handled. All checks go through the lines that the stubs log.
 */
package com.unity3d.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentCallbacks2;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Looper;
import android.os.Process;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;

import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class MyUnityPlayerActivityTest {
    static ActivityController<MyUnityPlayerActivity> start() {
        // setup() takes the activity through create, start and resume, so it is already resumed on
        // return and one "Unity: resume" precedes any later call.
        return Robolectric.buildActivity(MyUnityPlayerActivity.class).setup();
    }

    static List<String> logs(String tag) {
        // Messages under the tag, in the order they were logged, over the whole test.
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
    }

    // Lines under tag that start with prefix.
    static List<String> logs(String tag, String prefix) {
        return logs(tag).stream().filter(msg -> msg.startsWith(prefix)).collect(Collectors.toList());
    }

    // Runs the calls that the managers posted.
    static void idle() {
        // Runs every task queued on the main looper, including any that those tasks post.
        shadowOf(Looper.getMainLooper()).idle();
    }

    // Runs the posted calls, then returns the messages that reached the game.
    static List<String> messagesToUnity() {
        idle();
        // The stub's UnitySendMessage logs "gameObject.method(message)", so this prefix keeps the
        // messages sent to the game object SDKManagers.
        return logs("Unity", "SDKManagers/");
    }

    @Test
    public void startsWithTheModulesItsScanFinds() {
        MyUnityPlayerActivity activity = start().get();

        // The Facebook stub logs the app id that it reads from the manifest's meta-data, and the
        // Adjust stub logs the token, environment and log level it was configured with.
        assertTrue(logs("Facebook").contains("sdkInitialize 123456789012345"));
        assertTrue(logs("Adjust").contains("onCreate a1b2c3d4e5f6 production DEBUG"));
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The player is expected as the first child of the content view.
        assertSame(activity.GetUnityPlayer(), content.getChildAt(0));
        assertNotNull(MyUnityPlayerActivity.adManager);
        assertNotNull(MyUnityPlayerActivity.payManager);
        assertNotNull(MyUnityPlayerActivity.analysisManager);
    }

    @Test
    public void lifecycleReachesThePlayerThenTheModulesAndListeners() {
        ActivityController<MyUnityPlayerActivity> controller = start();
        // RecordingListener.Analysis logs "analysis got ..." under "Listener" too, and the list
        // below has no such line, so the permission result is expected to reach only the plain
        // listener.
        controller.get().onRequestPermissionsResult(7, new String[] {"android.permission.CAMERA"}, new int[] {PackageManager.PERMISSION_GRANTED});
        // The stop logs nothing, and the Adjust stub has no destroy call, so the end of the list
        // is "Unity: destroy" followed by the listener.
        controller.pause().resume().pause().stop().destroy();

        // Only these three tags are kept, so Facebook and the other stubs' lines don't affect the
        // order.
        List<String> calls = ShadowLog.getLogs().stream()
                .filter(item -> List.of("Unity", "Adjust", "Listener").contains(item.tag))
                .map(item -> item.tag + ": " + item.msg).collect(Collectors.toList());
        assertEquals(List.of(
                "Adjust: onCreate a1b2c3d4e5f6 production DEBUG", "Listener: onCreate",
                "Unity: resume", "Adjust: session resumed", "Listener: onResume",
                "Listener: onRequestPermissionsResult 7[0]",
                "Unity: pause", "Adjust: session paused", "Listener: onPause",
                "Unity: resume", "Adjust: session resumed", "Listener: onResume",
                "Unity: pause", "Adjust: session paused", "Listener: onPause",
                "Unity: destroy", "Listener: onDestroy"), calls);
    }

    @Test
    public void inputAndSystemCallsReachThePlayer() {
        ActivityController<MyUnityPlayerActivity> controller = start();
        MyUnityPlayerActivity activity = controller.get();
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_A));
        // This constructor builds an ACTION_MULTIPLE event carrying the characters. The stub's
        // injectEvent returns true, and the test expects dispatchKeyEvent to pass that on.
        assertTrue(activity.dispatchKeyEvent(new KeyEvent(0, "ab", 0, 0)));
        activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        MotionEvent scroll = MotionEvent.obtain(0, 0, MotionEvent.ACTION_SCROLL, 1, 1, 0);
        // Only a pointer source such as the mouse makes this a generic motion event that carries a
        // scroll.
        scroll.setSource(InputDevice.SOURCE_MOUSE);
        activity.dispatchGenericMotionEvent(scroll);
        List<String> injected = logs("Unity", "injectEvent");
        // Five events in order: key down, key up, multiple, touch down, scroll. Each one is
        // expected as exactly one injectEvent line.
        String[] actions = {"ACTION_DOWN", "ACTION_UP", "ACTION_MULTIPLE", "ACTION_DOWN", "ACTION_SCROLL"};
        assertEquals(actions.length, injected.size());
        for (int i = 0; i < actions.length; i++) {
            assertTrue(injected.get(i), injected.get(i).contains("action=" + actions[i]));
        }

        controller.windowFocusChanged(false);
        activity.onConfigurationChanged(new Configuration());
        Intent intent = new Intent("unity.test");
        controller.newIntent(intent);
        activity.onLowMemory();
        activity.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW);
        activity.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL);
        // After newIntent the activity's intent is the new one.
        assertSame(intent, activity.getIntent());
        assertTrue(logs("Unity").contains("windowFocusChanged false"));
        assertEquals(1, logs("Unity", "configurationChanged").size());
        assertEquals(1, logs("Unity", "newIntent").size());
        // These three memory calls are expected to give two lowMemory lines.
        assertEquals(2, logs("Unity", "lowMemory").size());
    }

    @Test
    public void playerUnloadingMovesTheTaskBackAndQuittingKillsTheProcess() {
        MyUnityPlayerActivity activity = start().get();
        // Unloading is expected to move the task to the back rather than finish the activity.
        activity.onUnityPlayerUnloaded();
        assertTrue(shadowOf(activity).isTaskMovedToBack());
        activity.onUnityPlayerQuitted();
        // ShadowProcess records the kill of this process's pid instead of killing the test run.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }
}
