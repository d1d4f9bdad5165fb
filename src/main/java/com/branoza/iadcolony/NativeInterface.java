/*
 * Configures AdColony with the app's version and store, forwards resume and pause to it, and plays
 * rewarded video ads, reporting outcomes to native code through the three native methods.
 * showAdVideo records its id in lastVideoId before posting the ad to the UI thread. Both the
 * reward listener from onCreate and the per-ad listener report with that stored id.
 */
package com.branoza.iadcolony;

import android.content.pm.PackageManager;
import android.util.Log;

import com.jirbo.adcolony.AdColony;
import com.jirbo.adcolony.AdColonyAd;
import com.jirbo.adcolony.AdColonyAdListener;
import com.jirbo.adcolony.AdColonyV4VCAd;
import com.jirbo.adcolony.AdColonyV4VCListener;
import com.jirbo.adcolony.AdColonyV4VCReward;

public class NativeInterface {
	
	protected static final String LOG_TAG = "iadcolony";
	/**
	 * Only one id is held: if showAdVideo runs again before an earlier ad reports, every later
	 * callback carries the newer id.
	 */
	protected static String lastVideoId = "";
	
	/**************************************************************************************
	 * Main App Lifetime.
	 **************************************************************************************/
	
	/**
	 * Just configs Ad Colony and sets up the listeners.
	 */
	public static void onCreate(String appId, String zoneId, String store) {
		
		// Get the manifest version
		String version;
		try {
			// The manifest versionName goes into the options string passed to configure; for
			// version 1.4 and store google it reads version:1.4,store:google.
			version = com.april.NativeInterface.Activity.getPackageManager().getPackageInfo(com.april.NativeInterface.Activity.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			Log.w(LOG_TAG, "Could not start AdColony, could not find package!");
			// Returning here leaves AdColony unconfigured and no reward listener registered, so
			// onVideoSuccess is never called.
			return;
		}
		
		// Init Ad Colony
		AdColony.configure(com.april.NativeInterface.Activity, "version:" + version + ",store:" + store, appId, zoneId);
		AdColony.addV4VCListener(new AdColonyV4VCListener() {
			
			@Override
			public void onAdColonyV4VCReward(AdColonyV4VCReward reward) {
				if(reward.success())
					onVideoSuccess(lastVideoId);
			}
		});
	}
	
	public static void onResume() {
		AdColony.resume(com.april.NativeInterface.Activity);
	}
	
	public static void onPause() {
		AdColony.pause();
	}
	
	
	/**************************************************************************************
	 * Ad Plays.
	 **************************************************************************************/
	
	public static void showAdVideo(String id) {
		
		// Run on UI thread
		lastVideoId = id;
		com.april.NativeInterface.Activity.runOnUiThread(new Runnable() {
			public void run() {
				
				// Create our Ad listener
				AdColonyV4VCAd ad = new AdColonyV4VCAd().withListener(new AdColonyAdListener() {
					
					@Override
					public void onAdColonyAdStarted(AdColonyAd ad) {
						
					}
					
					@Override
					public void onAdColonyAdAttemptFinished(AdColonyAd ad) {
						// Skipped or canceled ads report a cancel, and otherwise only notShown and
						// noFill report a failure. A completed ad reports nothing here because its
						// success arrives through the reward listener.
						if(ad.skipped() || ad.canceled()) {
							onVideoCancel(lastVideoId);
						}
						else {
							if(ad.notShown())
								onVideoFail(lastVideoId, "Ad not shown!");
							
							else if(ad.noFill())
								onVideoFail(lastVideoId, "No fill acquired!");
						}
					}
				});
				ad.show();
			}
		});
	}
	
	
	/**************************************************************************************
	 * Native Callbacks
	 **************************************************************************************/
	
	public native static void onVideoSuccess(String id);
	public native static void onVideoFail(String id, String errorMessage);
	public native static void onVideoCancel(String id);
	
}
