/*
 * Stand-in for the Chartboost SDK (an ad service that is not rebuilt here). It holds only the
 * members that this app calls, keeps what it is handed so that a test can read it, logs each
 * lifecycle call under tag "Chartboost", and answers by these rules alone: caching needs the
 * start, and a show needs the start and a resumed activity. It uses no network and shows no
 * screen; an ad that is shown stays "on screen" until the back button closes it.
 */
package com.chartboost.sdk;

import android.app.Activity;
import android.util.Log;

import com.chartboost.sdk.Libraries.CBLogging;
import com.chartboost.sdk.Model.CBError.CBImpressionError;

public class Chartboost {
	
	private static final String LOG_TAG = "Chartboost";
	
	public static String appId = null;
	public static String appSignature = null;
	public static CBLogging.Level loggingLevel = null;
	public static boolean impressionsUseActivities = false;
	public static boolean shouldRequestInterstitialsInFirstSession = true;
	public static ChartboostDelegate delegate = null;
	public static String moreAppsCached = null;
	/** The location of the interstitial, and of the More Apps page, on screen, or null. */
	public static String interstitialOnScreen = null;
	public static String moreAppsOnScreen = null;
	
	private static boolean started = false;
	private static boolean resumed = false;
	
	public static void startWithAppId(Activity activity, String appId, String appSignature) {
		Chartboost.appId = appId;
		Chartboost.appSignature = appSignature;
		started = true;
	}
	
	public static void setLoggingLevel(CBLogging.Level level) {
		loggingLevel = level;
	}
	
	public static void setImpressionsUseActivities(boolean value) {
		impressionsUseActivities = value;
	}
	
	public static void setShouldRequestInterstitialsInFirstSession(boolean value) {
		shouldRequestInterstitialsInFirstSession = value;
	}
	
	public static void setDelegate(ChartboostDelegate value) {
		delegate = value;
	}
	
	public static void onCreate(Activity activity) {
		Log.d(LOG_TAG, "onCreate");
	}
	
	public static void onStart(Activity activity) {
		Log.d(LOG_TAG, "onStart");
	}
	
	public static void onResume(Activity activity) {
		Log.d(LOG_TAG, "onResume");
		resumed = true;
	}
	
	public static void onPause(Activity activity) {
		Log.d(LOG_TAG, "onPause");
		resumed = false;
	}
	
	public static void onStop(Activity activity) {
		Log.d(LOG_TAG, "onStop");
	}
	
	public static void onDestroy(Activity activity) {
		Log.d(LOG_TAG, "onDestroy");
	}
	
	public static void cacheInterstitial(String location) {
		if(started)
			delegate.didCacheInterstitial(location);
		else
			delegate.didFailToLoadInterstitial(location, CBImpressionError.SESSION_NOT_STARTED);
	}
	
	public static void showInterstitial(String location) {
		if(started && resumed) {
			interstitialOnScreen = location;
			delegate.didDisplayInterstitial(location);
		}
		else
			delegate.didFailToLoadInterstitial(location, started ? CBImpressionError.NO_HOST_ACTIVITY : CBImpressionError.SESSION_NOT_STARTED);
	}
	
	public static void cacheMoreApps(String location) {
		moreAppsCached = location;
	}
	
	public static void showMoreApps(String location) {
		if(started && resumed)
			moreAppsOnScreen = location;
	}
	
	/**
	 * Closes whatever is on screen. True when something was.
	 */
	public static boolean onBackPressed() {
		String dismissed = interstitialOnScreen;
		boolean handled = dismissed != null || moreAppsOnScreen != null;
		interstitialOnScreen = null;
		moreAppsOnScreen = null;
		if(dismissed != null)
			delegate.didDismissInterstitial(dismissed);
		return handled;
	}
	
}
