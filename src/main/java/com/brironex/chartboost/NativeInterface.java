/*
 * Connects the Chartboost SDK to the host activity's lifecycle by registering one callback per
 * lifecycle event on the shared aprilActivity, each forwarding to the matching Chartboost method
 * with that activity. init reads aprilActivity straight away, so it must be non-null when init is
 * called.
 */
package com.brironex.chartboost;

import static com.april.NativeInterface.aprilActivity;

import android.util.Log;

import com.april.Callback;
import com.chartboost.sdk.Chartboost;

public class NativeInterface {
  protected static final String LOG_TAG = "brironex.chartboost";

  public static void init() {
    Log.i(LOG_TAG, "Initializing Chartboost Adapter.");

    aprilActivity.registerOnStart(new Callback<Void>() {
      public Void execute() {
        Chartboost.onStart(aprilActivity);
        return null;
      }
    });

    aprilActivity.registerOnResume(new Callback<Void>() {
      public Void execute() {
        Chartboost.onResume(aprilActivity);
        return null;
      }
    });

    aprilActivity.registerOnPause(new Callback<Void>() {
      public Void execute() {
        Chartboost.onPause(aprilActivity);
        return null;
      }
    });

    aprilActivity.registerOnStop(new Callback<Void>() {
      public Void execute() {
        Chartboost.onStop(aprilActivity);
        return null;
      }
    });

    aprilActivity.registerOnDestroy(new Callback<Void>() {
      public Void execute() {
        Chartboost.onDestroy(aprilActivity);
        return null;
      }
    });

    // Unlike the void callbacks above, this one returns Chartboost.onBackPressed()'s boolean
    // result rather than null, so the answer reaches whatever runs the callback.
    aprilActivity.registerOnBackPressed(new Callback<Boolean>() {
      public Boolean execute() {
        return Chartboost.onBackPressed();
      }
    });
  }
}
