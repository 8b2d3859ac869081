/*
 * Wraps one ad provider and queues each command onto the thread whose Looper created it, so calls
 * arriving from Unity run there in order; only the availability check answers at once on the
 * caller's thread.
 */
package com.yd.sdk.ad;

import android.os.Handler;
import android.util.Log;

public class AdManager {
	private AdAbstractClass _adImp;

	private Handler _handler;

	public AdManager(AdAbstractClass adAbstract) {
		_adImp = adAbstract;
		// The no-argument Handler binds to the Looper of the constructing thread, which must have
		// one or this throws.
		_handler = new Handler();
	}

	public void SetTestDeviceIds(final String ids) {
		_handler.post(new Runnable() {
			@Override
			public void run() {
				// The null check runs when the task executes, and a missing provider is logged
				// instead of throwing.
				if (_adImp != null) _adImp.SetTestDeviceIds(ids);
				else Log.e("SDK_MAIN", "_adImp为null");
			}
		});
	}

	public void SetAdIds(final String bannerId, final String interstitialId, final String rewardId) {
		_handler.post(new Runnable() {
			@Override
			public void run() {
				if (_adImp != null) _adImp.SetAdIds(bannerId, interstitialId, rewardId);
				else Log.e("SDK_MAIN", "_adImp为null");
			}
		});
	}

	public void LoadedAd(final IAd.AdType adType) {
		_handler.post(new Runnable() {
			@Override
			public void run() {
				if (_adImp != null) _adImp.LoadedAd(adType);
				else Log.e("SDK_MAIN", "_adImp为null");
			}
		});
	}

	public boolean IsAdAvailable(IAd.AdType adType) {
		// Not posted, so the result can be returned to the caller; it runs on the calling thread
		// and needs _adImp to be non-null.
		return _adImp.IsAdAvailable(adType);
	}

	public void ShowBanner(final IAd.BannerPos pos) {
		_handler.post(new Runnable() {
			@Override
			public void run() {
				if (_adImp != null) _adImp.ShowBanner(pos);
				else Log.e("SDK_MAIN", "_adImp为null");
			}
		});
	}

	public void ShowInterstitial() {
		_handler.post(new Runnable() {
			@Override
			public void run() {
				if (_adImp != null) _adImp.ShowInterstitial();
				else Log.e("SDK_MAIN", "_adImp为null");
			}
		});
	}

	public void ShowReward() {
		_handler.post(new Runnable() {
			@Override
			public void run() {
				if (_adImp != null) _adImp.ShowReward();
				else Log.e("SDK_MAIN", "_adImp为null");
			}
		});
	}

	public void HideAd(final IAd.AdType adType) {
		_handler.post(new Runnable() {
			@Override
			public void run() {
				if (_adImp != null) _adImp.HideAd(adType);
				else Log.e("SDK_MAIN", "_adImp为null");
			}
		});
	}
}
