/*
 * Connects the Facebook SDK to the engine's activity. onCreate initializes the SDK with that
 * activity's application context and creates the callback manager, and onActivityResult then hands
 * each activity result to that manager.
 */
package com.cfacebook;

import android.content.Intent;
import android.util.Log;

import com.facebook.CallbackManager;
import com.facebook.FacebookSdk;

public class NativeInterface {
	
	protected static final String LOG_TAG = "cfacebook";
	protected static CallbackManager callbackManager = null;
	
	
	/**************************************************************************************
	 * Main App Lifetime.
	 **************************************************************************************/
	
	/**
	 * Just inits the Facebook SDK and creates the callback manager that takes its results.
	 */
	public static void onCreate() {
		// Reads the activity stored by com.april.Activity.onCreate, so that must have run first.
		FacebookSdk.sdkInitialize(com.april.NativeInterface.Activity.getApplicationContext());
		callbackManager = CallbackManager.Factory.create();
	}
	
	public static void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Requires onCreate to have run. The manager returns true only for results it takes, and
		// only those are logged.
		if(callbackManager.onActivityResult(requestCode, resultCode, data))
			Log.i(LOG_TAG, "took activity result " + requestCode);
	}
	
}
