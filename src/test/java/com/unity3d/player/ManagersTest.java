/*
 * These tests make Unity's calls through the static managers that the activity holds once start()
 * has run, so each test calls start() first. Answers to the game are read from the "Unity" log
 * lines that messagesToUnity collects after it runs the main looper's posted calls. The ad and pay
 * tests check those answers as the stub modules give them. The analysis tests check the lines that
 * the Facebook and Adjust stubs log for each event, including its parameters.
 */
package com.unity3d.player;

import static com.unity3d.player.MyUnityPlayerActivityTest.idle;
import static com.unity3d.player.MyUnityPlayerActivityTest.logs;
import static com.unity3d.player.MyUnityPlayerActivityTest.messagesToUnity;
import static com.unity3d.player.MyUnityPlayerActivityTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.yd.sdk.ad.AdManager;
import com.yd.sdk.ad.IAd.AdType;
import com.yd.sdk.analysis.AnalysisManager;
import com.yd.sdk.pay.PayManager;
import com.yd.sdk.paystub.PayStubImp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

// Unity's calls through the activity's static managers, and the answers that reach Unity.
@RunWith(RobolectricTestRunner.class)
public class ManagersTest {
    @Test
    public void rewardLoadsShowsAndCloses() {
        start();
        AdManager ads = MyUnityPlayerActivity.adManager;
        // The interstitial id is empty, so the stub's LoadedAd fails that type with "no ad id",
        // while the reward id is set and that ad loads.
        ads.SetAdIds("banner-id", "", "reward-id");
        ads.LoadedAd(AdType.Reward);
        ads.LoadedAd(AdType.Interstitial);
        // Running the posted calls here lets both loads happen before availability is checked. The
        // returned list is dropped, because the log keeps these lines and the later call returns
        // them again.
        messagesToUnity();
        assertTrue(ads.IsAdAvailable(AdType.Reward));

        // The stub opens the reward, marks it used and closes it with "true" because the type is
        // Reward, so it is no longer available afterwards.
        ads.ShowReward();
        assertEquals(List.of(
                "SDKManagers/AdManager.OnAdSucessToLoad(Reward)",
                "SDKManagers/AdManager.OnAdFailedToLoad(Interstitial:no ad id)",
                "SDKManagers/AdManager.OnAdOpened(Reward)",
                "SDKManagers/AdManager.OnAdClosed(Reward:true)"), messagesToUnity());
        assertFalse(ads.IsAdAvailable(AdType.Reward));
    }

    @Test
    public void purchaseFailsUnpaidAndSucceedsPaid() {
        start();
        PayManager pay = MyUnityPlayerActivity.payManager;
        // The stub splits each comma list into skus ("coins", "noads", "vip") and connects, which
        // gives the OnIAPSetUpSuccess line.
        pay.Initialized("coins", "noads", "vip");
        // Still unpaid, so this purchase fails with code 1 "user canceled".
        pay.PurchaseProduct("noads");
        messagesToUnity();
        // The paid flag is static and outlives this test, so the finally block sets it back to
        // keep other tests unpaid.
        PayStubImp.setPaid(true);
        try {
            pay.PurchaseProduct("noads");
            // The history joins the purchased list with commas, and it holds just "noads" from the
            // one paid purchase.
            pay.QueryPurchaseHistory();
            assertEquals(List.of(
                    "SDKManagers/PayManager.OnIAPSetUpSuccess()",
                    "SDKManagers/PayManager.OnIAPPurchaseFailed(1:user canceled)",
                    "SDKManagers/PayManager.OnIAPPurchaseSuccess({\"productId\":\"noads\"})",
                    "SDKManagers/PayManager.OnQueryPurchaseHistorySucess(noads)"), messagesToUnity());
        } finally {
            PayStubImp.setPaid(false);
        }
    }

    @Test
    public void eventsReachFacebookAndAdjustWithTheirParameters() {
        start();
        AnalysisManager analysis = MyUnityPlayerActivity.analysisManager;
        // The same JSON parameters go to both modules, and each log line is expected to show
        // level=3 before mode=hard.
        analysis.LogEvent("Facebook", "custom", "level_up", "{\"level\":\"3\",\"mode\":\"hard\"}");
        analysis.LogEvent("Adjust", "custom", "abc123", "{\"level\":\"3\",\"mode\":\"hard\"}");
        // The managers post their calls, so the looper runs before the logs are read.
        idle();
        assertEquals(List.of("logEvent level_up level=3 mode=hard"), logs("Facebook", "logEvent"));
        assertEquals(List.of("trackEvent abc123 level=3 mode=hard"), logs("Adjust", "trackEvent"));
    }

    @Test
    public void unreadableParametersLogTheEventAloneAndAnUnknownIdReachesNeither() {
        start();
        AnalysisManager analysis = MyUnityPlayerActivity.analysisManager;
        // "level=3" is not JSON, so the parameters can't be read and the event is expected to be
        // logged without them.
        analysis.LogEvent("Facebook", "custom", "level_up", "level=3");
        analysis.LogEvent("Adjust", "custom", "abc123", "level=3");
        // "Firebase" matches no module, so the assertions below, each expecting a single line,
        // show that "lost" reached neither Facebook nor Adjust.
        analysis.LogEvent("Firebase", "custom", "lost", "{}");
        idle();
        assertEquals(List.of("logEvent level_up"), logs("Facebook", "logEvent"));
        assertEquals(List.of("trackEvent abc123"), logs("Adjust", "trackEvent"));
    }
}
