/*
 * Declares the three ad types, the two banner positions, and the calls that set ad ids and test
 * devices and that load, check, show and hide ads by type.
 */
package com.yd.sdk.ad;

/**
 * The ad calls that Unity makes through AdManager.
 */
public interface IAd {
	enum AdType {
		Banner, Interstitial, Reward
	}

	enum BannerPos {
		Top, Bottom
	}

	void SetTestDeviceIds(String ids);

	void SetAdIds(String bannerId, String interstitialId, String rewardId);

	void LoadedAd(AdType type);

	boolean IsAdAvailable(AdType type);

	void ShowBanner(BannerPos pos);

	void ShowInterstitial();

	void ShowReward();

	void HideAd(AdType type);
}
