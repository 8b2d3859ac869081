package com.unity3d.player;

import static com.unity3d.player.MyUnityPlayerActivityTest.messagesToUnity;
import static com.unity3d.player.MyUnityPlayerActivityTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.yd.sdk.ad.AdManager;
import com.yd.sdk.ad.IAd.AdType;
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
        ads.SetAdIds("banner-id", "", "reward-id");
        ads.LoadedAd(AdType.Reward);
        ads.LoadedAd(AdType.Interstitial);
        messagesToUnity();
        assertTrue(ads.IsAdAvailable(AdType.Reward));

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
        pay.Initialized("coins", "noads", "vip");
        pay.PurchaseProduct("noads");
        messagesToUnity();
        PayStubImp.setPaid(true);
        try {
            pay.PurchaseProduct("noads");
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
}
