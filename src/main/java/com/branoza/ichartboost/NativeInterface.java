/*
 * Starts Chartboost on the shared Activity, forwards lifecycle events and back presses to it, and
 * tells native code through setKeepRunning whether the Quit interstitial is cached or on screen.
 * The delegate keeps that state in keepRunning, but pushes it only for location Quit and only once
 * init has set initialized; init then pushes whatever state built up before it. Show methods do
 * nothing until init, and again after onDestroy. onCreate must precede onStart, which queues the
 * Quit interstitial and the Default more-apps caches.
 */
package com.branoza.ichartboost;

import android.util.Log;

import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;
import com.chartboost.sdk.Libraries.CBLogging;
import com.chartboost.sdk.Model.CBError;

public class NativeInterface {
	
	protected static final String LOG_TAG = "ichartboost";
	/**
	 * Gates both the native pushes and ad display; set by init, cleared by onDestroy.
	 */
	protected static boolean initialized = false;
	/**
	 * Last state reported by the delegate for any location: true after a cache or display, false
	 * after a load failure or dismissal.
	 */
	protected static boolean keepRunning = false;
	
	
	/**************************************************************************************
	 * Main App Lifetime.
	 **************************************************************************************/
	
	/**
	 * Just configs Chartboost and sets up the listeners.
	 */
	public static void onCreate(String appId, String appSignature) {
		Chartboost.startWithAppId(com.april.NativeInterface.Activity, appId, appSignature);
		Chartboost.setLoggingLevel(CBLogging.Level.ALL);
		Chartboost.setImpressionsUseActivities(true);
		Chartboost.setShouldRequestInterstitialsInFirstSession(false);
		Chartboost.setDelegate(new ChartboostDelegate() {
			
			/*
			 Called when an interstitial has been received, before it is presented on screen
			 */
			@Override
			public void didCacheInterstitial(String location) {
				Log.i(LOG_TAG, "cache '" + location + "'");
				keepRunning = true;
				
				// Example: Quit is cached before init, so keepRunning becomes true without a push,
				// and init later sends true; a later dismissal of Quit sends false at once.
				if(initialized && location.equals("Quit"))
					setKeepRunning(keepRunning);
			}
			
			/*
			 Called when an interstitial has failed to come back from the server
			 */
			@Override
			public void didFailToLoadInterstitial(String location, CBError.CBImpressionError error) {
				Log.i(LOG_TAG, "failed to load '" + location + "': " + error);
				keepRunning = false;
				
				if(initialized && location.equals("Quit"))
					setKeepRunning(keepRunning);
			}
			
			/*
			 Called when the user dismisses the interstitial
			 */
			@Override
			public void didDismissInterstitial(String location) {
				Log.i(LOG_TAG, "dismiss '" + location + "'");
				keepRunning = false;
				
				if(initialized && location.equals("Quit"))
					setKeepRunning(keepRunning);
			}
			
			/*
			 * didDisplayInterstitial()
			 *
			 * Called before the interstitial is displayed. The interstitial will
			 * be visible from this point until the didDismissInterstitial() method is called.
			 */
			@Override
			public void didDisplayInterstitial(String location) {
				Log.i(LOG_TAG, "display '" + location + "'");
				
				keepRunning = true;
				
				if(initialized && location.equals("Quit"))
					setKeepRunning(keepRunning);
			}
		});
		Chartboost.onCreate(com.april.NativeInterface.Activity);
	}
	
	public static void init() {
		initialized = true;
		setKeepRunning(keepRunning);
	}
	
	public static void onStart() {
		Chartboost.onStart(com.april.NativeInterface.Activity);
		// The outcome of this request arrives later through didCacheInterstitial or
		// didFailToLoadInterstitial, which set keepRunning.
		Chartboost.cacheInterstitial("Quit");
		Chartboost.cacheMoreApps("Default");
	}
	
	public static void onResume() {
		Chartboost.onResume(com.april.NativeInterface.Activity);
	}
	
	public static void onPause() {
		Chartboost.onPause(com.april.NativeInterface.Activity);
	}
	
	public static void onStop() {
		Chartboost.onStop(com.april.NativeInterface.Activity);
	}
	
	public static void onDestroy() {
		Chartboost.onDestroy(com.april.NativeInterface.Activity);
		// keepRunning is left as it was, so a later init pushes the last state seen before
		// destroy.
		initialized = false;
	}
	
	public static boolean onBackPressed() {
		// Main skips the default back handling when this returns true.
		return Chartboost.onBackPressed();
	}
	
	
	/**************************************************************************************
	 * Interstitial Shows.
	 **************************************************************************************/
	
	public static void showInterstitial() {
		if(initialized)
			Chartboost.showInterstitial("Default");
	}
	
	public static void showInterstitialExit() {
		if(initialized)
			Chartboost.showInterstitial("Quit");
	}
	
	
	/**************************************************************************************
	 * "More Apps"
	 **************************************************************************************/
	
	public static void showMoreApps() {
		if(initialized)
			Chartboost.showMoreApps("Default");
	}
	
	
	/**************************************************************************************
	 * Native Callbacks
	 **************************************************************************************/
	
	public native static void setKeepRunning(boolean v);
	
}
