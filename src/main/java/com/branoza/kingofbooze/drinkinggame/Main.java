/*
 * Hosts the game: loads the kingofbooze native library when the class is initialized, then starts
 * the Facebook, Chartboost and AdColony wrappers in onCreate and forwards lifecycle calls to them.
 * Chartboost receives every lifecycle step plus back presses, AdColony only resume and pause, and
 * Facebook activity results.
 */
package com.branoza.kingofbooze.drinkinggame;

import android.content.Intent;
import android.os.Bundle;

import com.april.Activity;
import com.april.NativeInterface;

public class Main extends Activity {
	
	static final String AD_COLONY_APP_ID = "YOUR_ADCOLONY_APP_ID";
	static final String AD_COLONY_ZONE_ID = "YOUR_ADCOLONY_ZONE_ID";
	static final String AD_COLONY_STORE = "google";
	static final String CHART_BOOST_APP_ID = "YOUR_CHARTBOOST_APP_ID";
	static final String CHART_BOOST_APP_SIGNATURE = "YOUR_CHARTBOOST_APP_SIGNATURE";
	
	static {
		// Loading here, at class initialization, happens before onCreate starts the wrappers that
		// declare native callbacks.
		System.loadLibrary("kingofbooze");
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		forceArchivePath(NativeInterface.ApkPath);
		
		com.cfacebook.NativeInterface.onCreate();
		com.branoza.ichartboost.NativeInterface.onCreate(CHART_BOOST_APP_ID, CHART_BOOST_APP_SIGNATURE);
		com.branoza.iadcolony.NativeInterface.onCreate(AD_COLONY_APP_ID, AD_COLONY_ZONE_ID, AD_COLONY_STORE);
	}
	
	@Override
	public void onStart() {
		super.onStart();
		com.branoza.ichartboost.NativeInterface.onStart();
	}
	
	@Override
	public void onResume() {
		super.onResume();
		com.branoza.ichartboost.NativeInterface.onResume();
		com.branoza.iadcolony.NativeInterface.onResume();
	}
	
	@Override
	public void onPause() {
		com.branoza.iadcolony.NativeInterface.onPause();
		com.branoza.ichartboost.NativeInterface.onPause();
		
		// Wrappers pause before the superclass, mirroring onResume, where they resume after it.
		super.onPause();
	}
	
	@Override
	public void onStop() {
		com.branoza.ichartboost.NativeInterface.onStop();
		super.onStop();
	}
	
	@Override
	public void onDestroy() {
		com.branoza.ichartboost.NativeInterface.onDestroy();
		super.onDestroy();
	}
	
	@Override
	public void onBackPressed() {
		// A back press that Chartboost handles skips the default handling, which would otherwise
		// finish the activity.
		if(!com.branoza.ichartboost.NativeInterface.onBackPressed())
			super.onBackPressed();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		com.cfacebook.NativeInterface.onActivityResult(requestCode, resultCode, data);
	}
}
