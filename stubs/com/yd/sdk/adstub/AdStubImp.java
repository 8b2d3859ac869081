// Stand-in for an ad network (not rebuilt here): the activity's scan finds it as the ad module. An
// ad of a type that has an id loads at once, and each answer reaches Unity through
// AdAbstractClass's callbacks.
package com.yd.sdk.adstub;

import android.app.Activity;
import android.os.Bundle;

import com.yd.sdk.ad.AdAbstractClass;

import java.util.EnumMap;
import java.util.EnumSet;

public class AdStubImp extends AdAbstractClass {
	private String testDeviceIds;

	private final EnumMap<AdType, String> adIds = new EnumMap<>(AdType.class);

	private final EnumSet<AdType> loaded = EnumSet.noneOf(AdType.class);

	@Override
	public void onCreate(Activity activity, Bundle savedInstanceState) {
		this.activity = activity;
	}

	@Override
	public void onResume() {
	}

	@Override
	public void onPause() {
	}

	@Override
	public void onDestroy() {
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
	}

	@Override
	public void SetTestDeviceIds(String ids) {
		testDeviceIds = ids;
	}

	@Override
	public void SetAdIds(String bannerId, String interstitialId, String rewardId) {
		adIds.put(AdType.Banner, bannerId);
		adIds.put(AdType.Interstitial, interstitialId);
		adIds.put(AdType.Reward, rewardId);
	}

	@Override
	public void LoadedAd(AdType type) {
		String id = adIds.get(type);
		if (id == null || id.isEmpty()) {
			OnAdFailedToLoad(type, "no ad id");
		} else {
			loaded.add(type);
			OnAdSucessToLoad(type);
		}
	}

	@Override
	public boolean IsAdAvailable(AdType type) {
		return loaded.contains(type);
	}

	@Override
	public void ShowBanner(BannerPos pos) {
		show(AdType.Banner);
	}

	@Override
	public void ShowInterstitial() {
		show(AdType.Interstitial);
	}

	@Override
	public void ShowReward() {
		show(AdType.Reward);
	}

	@Override
	public void HideAd(AdType type) {
		loaded.remove(type);
		OnAdClosed(type, "false");
	}

	// A banner stays up; an interstitial or reward is used up and closes at once.
	private void show(AdType type) {
		if (!loaded.contains(type)) {
			OnAdFailedToLoad(type, "not loaded");
			return;
		}
		OnAdOpened(type);
		if (type != AdType.Banner) {
			loaded.remove(type);
			OnAdClosed(type, String.valueOf(type == AdType.Reward));
		}
	}
}
