/*
 * Facebook analytics provider: onCreate registers it under the id Facebook, starts the SDK and
 * makes an event logger, and LogEvent turns the parsed parameters into a Bundle for that logger.
 */
package com.yd.sdk.analysisFacebook;

import android.app.Activity;
import android.os.Bundle;

import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.yd.sdk.analysis.AnalysisAbstractClass;

import java.util.Map;

public class AnalysisFacebook extends AnalysisAbstractClass {
	private AppEventsLogger _logger;

	@Override
	public void onCreate(Activity activity, Bundle savedInstanceState) {
		id = "Facebook";

		this.activity = activity;

		FacebookSdk.sdkInitialize(activity.getApplicationContext());
		FacebookSdk.setAutoLogAppEventsEnabled(true);
		// Automatic app events stay on while advertiser ID collection is turned off.
		FacebookSdk.setAdvertiserIDCollectionEnabled(false);

		_logger = AppEventsLogger.newLogger(activity);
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
	public void Initialize(String eventNames) {

	}

	@Override
	public void LogEvent(String type, String eventName,
			String eventParames) {
		Map<String, String> parames = ReadParames(eventParames);
		// Stays null when no parameters are parsed, so the event is logged without any.
		Bundle bundle = null;
		if (parames != null) {
			bundle = new Bundle();
			parames.forEach(bundle::putString);
		}
		_logger.logEvent(eventName, bundle);
	}
}
