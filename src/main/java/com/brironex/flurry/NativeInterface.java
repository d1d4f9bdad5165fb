/*
 * Only logs that the Flurry adapter is initializing; init sets nothing else up.
 */
package com.brironex.flurry;

import android.util.Log;

public class NativeInterface {
  protected static final String LOG_TAG = "brironex.flurry";

  public static void init() {
    Log.i(LOG_TAG, "Initializing Flurry Adapter.");
  }
}
