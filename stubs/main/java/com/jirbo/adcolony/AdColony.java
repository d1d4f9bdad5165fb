/*
 * Stand-in for the AdColony SDK (an ad service that is not rebuilt here). It holds only the
 * members that this app calls, keeps what it is handed so that a test can read it, and logs
 * each lifecycle call under tag "AdColony". It uses no network and shows no screen; the rules
 * for a video are in AdColonyV4VCAd.
 */
package com.jirbo.adcolony;

import android.app.Activity;
import android.util.Log;

public class AdColony {
	
	private static final String LOG_TAG = "AdColony";
	
	public static String options = null;
	public static String appId = null;
	/** Null until configure. */
	public static String[] zoneIds = null;
	public static AdColonyV4VCListener v4vcListener = null;
	public static boolean paused = false;
	/** The ad whose video plays, or null. */
	static AdColonyV4VCAd playing = null;
	
	public static void configure(Activity activity, String clientOptions, String appId, String... zoneIds) {
		options = clientOptions;
		AdColony.appId = appId;
		AdColony.zoneIds = zoneIds;
	}
	
	public static void addV4VCListener(AdColonyV4VCListener listener) {
		v4vcListener = listener;
	}
	
	public static void resume(Activity activity) {
		Log.d(LOG_TAG, "resume");
		paused = false;
	}
	
	/**
	 * Cancels the video that plays.
	 */
	public static void pause() {
		Log.d(LOG_TAG, "pause");
		paused = true;
		if(playing != null)
			playing.canceled = true;
	}
	
}
