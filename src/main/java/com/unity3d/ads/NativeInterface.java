package com.unity3d.ads;

import android.util.Log;

public class NativeInterface {
  /**
   * The tag follows the brironex naming rather than this package name.
   */
  protected static final String LOG_TAG = "brironex.unityads";

  public static void init() {
    Log.i(LOG_TAG, "Initializing Unity Ads Adapter.");
  }
}
