/*
 * Base for payment providers that reports billing results back to Unity: each callback sends a
 * message named after itself to the SDKManagers/PayManager game object, with the receipt, purchase
 * list or error text as its argument.
 */
package com.yd.sdk.pay;

import android.app.Activity;

import com.unity3d.player.UnityPlayer;
import com.yd.sdk.IUnityActivityLifecycleEvents;

public abstract class PayAbstractClass implements IPay, IPayListener, IUnityActivityLifecycleEvents {
    private static final String GAMEOBJECT = "SDKManagers/PayManager";

    protected Activity activity;

    @Override
    public void OnIAPServerDisconnected() {
        // Events with no data send an empty string, since the message always takes one string
        // argument.
        UnityPlayer.UnitySendMessage(GAMEOBJECT, "OnIAPServerDisconnected", "");
    }

    @Override
    public void OnIAPSetUpSuccess() {
        UnityPlayer.UnitySendMessage(GAMEOBJECT, "OnIAPSetUpSuccess", "");
    }

    @Override
    public void OnIAPSetUpFailed(String msg) {
        UnityPlayer.UnitySendMessage(GAMEOBJECT, "OnIAPSetUpFailed", msg);
    }

    @Override
    public void OnIAPPurchaseSuccess(String strReceipt) {
        UnityPlayer.UnitySendMessage(GAMEOBJECT, "OnIAPPurchaseSuccess", strReceipt);
    }

    @Override
    public void OnIAPPurchaseFailed(String code, String msg) {
        // Code and message are joined by a colon into the single argument.
        UnityPlayer.UnitySendMessage(GAMEOBJECT, "OnIAPPurchaseFailed", code+":"+msg);
    }

    @Override
    public void OnQueryPurchaseHistorySucess(String purchaseList) {
        UnityPlayer.UnitySendMessage(GAMEOBJECT, "OnQueryPurchaseHistorySucess", purchaseList);
    }

    @Override
    public void OnQueryPurchaseHistoryFailed(String msg) {
        UnityPlayer.UnitySendMessage(GAMEOBJECT, "OnQueryPurchaseHistoryFailed", msg);
    }
}
