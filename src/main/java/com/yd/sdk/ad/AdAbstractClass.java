/*
 * Base for ad providers that reports ad events back to Unity: each callback sends a message named
 * after itself to the SDKManagers/AdManager game object, carrying the ad type as text.
 */
package com.yd.sdk.ad;

import android.app.Activity;

import com.unity3d.player.UnityPlayer;
import com.yd.sdk.IUnityActivityLifecycleEvents;

public abstract class AdAbstractClass implements IAd, IAdListener, IUnityActivityLifecycleEvents {
	private static final String GAMEOBJECT = "SDKManagers/AdManager";

	protected Activity activity;

	public void OnAdSucessToLoad(AdType type) {
		UnityPlayer.UnitySendMessage(GAMEOBJECT, "OnAdSucessToLoad", type.toString());
	}

	/**
	 * Unity gets one string, made of the type and the reason joined by a colon.
	 */
	public void OnAdFailedToLoad(AdType type, String msg) {
		UnityPlayer.UnitySendMessage(GAMEOBJECT, "OnAdFailedToLoad", type.toString() + ":" + msg);
	}

	public void OnAdOpened(AdType type) {
		UnityPlayer.UnitySendMessage(GAMEOBJECT, "OnAdOpened", type.toString());
	}

	public void OnAdClosed(AdType type, String bRewarded) {
		UnityPlayer.UnitySendMessage(GAMEOBJECT, "OnAdClosed", type.toString() + ":" + bRewarded);
	}
}
