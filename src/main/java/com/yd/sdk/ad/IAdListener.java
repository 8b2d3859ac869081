package com.yd.sdk.ad;

import com.yd.sdk.ad.IAd.AdType;

/**
 * The ad network's answers, which AdAbstractClass sends on to Unity.
 */
public interface IAdListener {
	void OnAdSucessToLoad(AdType type);

	void OnAdFailedToLoad(AdType type, String msg);

	void OnAdOpened(AdType type);

	void OnAdClosed(AdType type, String bRewarded);
}
