/*
 * Stand-in for the Facebook SDK's FacebookSdk, a sign-in service that is not rebuilt here.
 * It holds only the members that com.cfacebook.NativeInterface calls and keeps what it is handed.
 */
package com.facebook;

import android.content.Context;

public final class FacebookSdk {
	
	/** The first request code of the SDK's own range of 100 codes. */
	public static final int CALLBACK_REQUEST_CODE_OFFSET = 0xface;
	public static Context applicationContext = null;
	
	public static void sdkInitialize(Context context) {
		applicationContext = context;
	}
	
}
