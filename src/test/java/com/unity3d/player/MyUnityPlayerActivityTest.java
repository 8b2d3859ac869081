package com.unity3d.player;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class MyUnityPlayerActivityTest {
    static ActivityController<MyUnityPlayerActivity> start() {
        return Robolectric.buildActivity(MyUnityPlayerActivity.class).setup();
    }

    static List<String> logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
    }

    // Lines under tag that start with prefix.
    static List<String> logs(String tag, String prefix) {
        return logs(tag).stream().filter(msg -> msg.startsWith(prefix)).collect(Collectors.toList());
    }

    // Runs the calls that the managers posted.
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    // Runs the posted calls, then returns the messages that reached the game.
    static List<String> messagesToUnity() {
        idle();
        return logs("Unity", "SDKManagers/");
    }

    @Test
    public void startsWithTheModulesItsScanFinds() {
        MyUnityPlayerActivity activity = start().get();

        assertTrue(logs("Facebook").contains("sdkInitialize 123456789012345"));
        assertTrue(logs("Adjust").contains("onCreate a1b2c3d4e5f6 production DEBUG"));
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertSame(activity.GetUnityPlayer(), content.getChildAt(0));
        assertNotNull(MyUnityPlayerActivity.adManager);
        assertNotNull(MyUnityPlayerActivity.payManager);
        assertNotNull(MyUnityPlayerActivity.analysisManager);
    }
}
