/*
 * Logs one informational message when init is called and does nothing else.
 */
package com.brironex.adcolony;

import android.util.Log;

public class NativeInterface
{
	protected static final String LOG_TAG = "brironex.adcolony";
	
	public static void init()
	{
		Log.i(LOG_TAG, "Initializing AdColony Adapter.");
	}
}
