/*
 * Bridges native game code to mobile ads on Android. init registers activity lifecycle hooks: one
 * checks Google Play Services, and the others pause, resume or destroy the rewarded video ad. It
 * then calls each other adapter's init. initNative does nothing unless that check succeeded;
 * otherwise it creates the interstitial and rewarded video objects on the UI thread and starts
 * their first loads. The static loaded and loading flags are shared by callers and ad listeners,
 * so a request starts only when neither flag is set. After a close an ad reloads almost at once,
 * and after a failure it retries after a delay; results and the keep-running state go back through
 * the native methods.
 */
package com.brironex;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import com.april.Callback;
import com.april.Callback1;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

public class NativeInterface
{
	// Logging
	protected static final String LOG_TAG = "brironex";
	
	// Retry interval constants in seconds
	protected static final int RETRY_INTERSTITIAL_LOAD_INTERVAL = 30;
	/**
	 * Both intervals are multiplied by 1000 where used, because Handler.postDelayed takes
	 * milliseconds; 30 becomes 30000 ms and 300 becomes 300000 ms, a five-minute wait.
	 */
	protected static final int RETRY_VIDEO_LOAD_INTERVAL = 300;
	
	// Test adconfig:
	protected static final boolean ALLOW_TEST_DEVICES = false;
	/**
	 * Used only when initNative receives an empty interstitial ad unit id.
	 */
	protected static final String debugInterstitialAdUnitId = "ca-app-pub-3940256099942544/1033173712";
	
	// Internals
	protected static boolean initialized = false;
	/**
	 * Set by showVideo before each show and passed back to native code when that video closes.
	 */
	protected static String lastVideoId = "";
	protected static String lastVideoRewardType = "";
	protected static int lastVideoRewardAmount = 0;
	/**
	 * Loaded and loading flags for each ad type; a request starts only when both are false, and
	 * the listener callbacks clear loading once a load succeeds or fails.
	 */
	protected static boolean interstitialLoaded = false;
	protected static boolean interstitialLoading = false;
	protected static boolean videoLoaded = false;
	protected static boolean videoLoading = false;
	/**
	 * Becomes true only in the onCreate hook when Play Services report SUCCESS; initNative does
	 * nothing while it is false.
	 */
	protected static boolean serviceAvailable = false;
	
	// AdMob ad objects
	protected static InterstitialAd interstitialAd = null;
	protected static RewardedVideoAd videoAd = null;
	
	// Ad unit IDs
	protected static String interstitialAdUnitId = "";
	protected static String videoAdUnitId = "";
	
	// Initialize all ad adapters
	public static void init()
	{
		// The Play Services check runs in this onCreate hook, so it must fire before initNative
		// for any ad to be created.
		com.april.NativeInterface.aprilActivity.registerOnCreate(new Callback1<Void, Bundle>()
		{
			public Void execute(Bundle parameter)
			{
				// Check if we have the Google Play Services
				GoogleApiAvailability googleApi = GoogleApiAvailability.getInstance();
				int status = googleApi.isGooglePlayServicesAvailable(com.april.NativeInterface.aprilActivity);
				
				// For a user-resolvable status the library's error dialog is shown;
				// serviceAvailable stays false in every failing case, so initNative stays a no-op
				// until a later check succeeds.
				if (status != ConnectionResult.SUCCESS)
				{
					if (googleApi.isUserResolvableError(status))
					{
						Dialog errorDialog = googleApi.getErrorDialog(com.april.NativeInterface.aprilActivity, status, -889274641);
						
						if (errorDialog != null)
						{
							errorDialog.show();
						}
					}
				}
				else
				{
					serviceAvailable = true;
				}
				
				return null;
			}
		});
		
		com.april.NativeInterface.aprilActivity.registerOnResume(new Callback<Void>()
		{
			public Void execute()
			{
				// The video object exists only after initNative has run; before that, and after
				// onDestroy clears initialized, resume and pause are skipped.
				if (initialized && NativeInterface.videoAd != null)
				{
					NativeInterface.videoAd.resume();
				}
				
				return null;
			}
		});
		
		com.april.NativeInterface.aprilActivity.registerOnPause(new Callback<Void>()
		{
			public Void execute()
			{
				if (initialized && NativeInterface.videoAd != null)
				{
					NativeInterface.videoAd.pause();
				}
				
				return null;
			}
		});
		
		com.april.NativeInterface.aprilActivity.registerOnDestroy(new Callback<Void>()
		{
			public Void execute()
			{
				if (initialized)
				{
					if (NativeInterface.videoAd != null)
					{
						NativeInterface.videoAd.destroy();
					}
					
					// Clearing initialized turns the prepare calls, showInterstitial and
					// setAudioParameters into no-ops until initNative runs again.
					NativeInterface.initialized = false;
				}
				
				return null;
			}
		});
		
		com.brironex.adcolony.NativeInterface.init();
		com.brironex.chartboost.NativeInterface.init();
		com.brironex.flurry.NativeInterface.init();
		com.unity3d.ads.NativeInterface.init();
	}
	
	// Initialize AdMob and start loading the first interstitial and video ads (an empty interstitial ad unit id falls back to the test id)
	public static void initNative(final String id, String _interstitialAdUnitId, String _videoAdUnitId)
	{
		// Without a successful Play Services check, no ids are stored and no ad objects are
		// created, so initialized stays false and the later guards block every load.
		if (serviceAvailable)
		{
			if (_interstitialAdUnitId.equals(""))
			{
				_interstitialAdUnitId = debugInterstitialAdUnitId;
			}
			
			// The app id goes to the SDK before any ad object is built; the unit ids are stored in
			// the static fields that the two private prepare methods read.
			MobileAds.initialize(com.april.NativeInterface.aprilActivity.getApplicationContext(), id);
			NativeInterface.interstitialAdUnitId = _interstitialAdUnitId;
			NativeInterface.videoAdUnitId = _videoAdUnitId;
			
			// initialized is set inside this runnable, so prepare calls made before it runs find
			// it false and are ignored.
			com.april.NativeInterface.activity.runOnUiThread(new Runnable() { public void run()
			{
				NativeInterface.initialized = true;
				// Flags left by the ad objects of an earlier activity must not block the new ones.
				NativeInterface.interstitialLoaded = false;
				NativeInterface.interstitialLoading = false;
				NativeInterface.videoLoaded = false;
				NativeInterface.videoLoading = false;
				
				// Initialize interstitial ad and request listener
				NativeInterface.interstitialAd = new InterstitialAd(com.april.NativeInterface.aprilActivity);
				NativeInterface.interstitialAd.setAdUnitId(NativeInterface.interstitialAdUnitId);
				NativeInterface.interstitialAd.setAdListener(new AdListener()
				{
					public void onAdClosed()
					{
						Log.e(LOG_TAG, "onAdClosed()");
						// Native code is told the ad is no longer showing; clearing loaded lets
						// prepareInterstitial pass its guard, and the next request is posted 1 ms
						// later on the UI thread.
						NativeInterface.setKeepRunning(false);
						
						NativeInterface.interstitialLoaded = false;
						
						com.april.NativeInterface.activity.runOnUiThread(new Runnable()
						{
							public void run()
							{
								Handler recacheHandler = new Handler();
								
								recacheHandler.postDelayed(new Runnable()
								{
									public void run()
									{
										NativeInterface.prepareInterstitial();
									}
								}, 1L);
							}
						});
					}
					
					public void onAdFailedToLoad(int errorCode)
					{
						// Clearing both flags reopens the guard, and the retry is posted 30 * 1000
						// = 30000 ms later.
						NativeInterface.interstitialLoaded = false;
						NativeInterface.interstitialLoading = false;
						
						Log.e(LOG_TAG, "onAdFailedToLoad(): " + errorCode);
						
						com.april.NativeInterface.activity.runOnUiThread(new Runnable()
						{
							public void run()
							{
								Handler recacheHandler = new Handler();
								
								recacheHandler.postDelayed(new Runnable()
								{
									public void run()
									{
										NativeInterface.prepareInterstitial();
									}
								}, RETRY_INTERSTITIAL_LOAD_INTERVAL * 1000L);
							}
						});
					}
					
					public void onAdLeftApplication()
					{
						Log.e(LOG_TAG, "onAdLeftApplication()");
					}
					
					public void onAdLoaded()
					{
						Log.e(LOG_TAG, "onAdLoaded()");
						NativeInterface.interstitialLoaded = true;
						NativeInterface.interstitialLoading = false;
					}
					
					public void onAdOpened()
					{
						Log.e(LOG_TAG, "onAdOpened()");
					}
				});
				
				// Initialize video ad and request listener
				NativeInterface.videoAd = MobileAds.getRewardedVideoAdInstance(com.april.NativeInterface.aprilActivity);
				NativeInterface.videoAd.setRewardedVideoAdListener(new RewardedVideoAdListener()
				{
					public void onRewardedVideoAdOpened()
					{
						Log.e(LOG_TAG, "onRewardedVideoAdOpened");
					}
					
					public void onRewardedVideoStarted()
					{
						Log.e(LOG_TAG, "onRewardedVideoStarted");
					}
					
					public void onRewardedVideoAdLeftApplication()
					{
						Log.e(LOG_TAG, "onRewardedVideoAdLeftApplication");
					}
					
					public void onRewarded(RewardItem rewardItem)
					{
						Log.e(LOG_TAG, "onRewardedVideoAdRewarded: " + rewardItem.getType() + " - " + rewardItem.getAmount());
						
						// Stored rather than reported here; onRewardedVideoAdClosed decides
						// between success and cancel from these values.
						lastVideoRewardType = rewardItem.getType();
						lastVideoRewardAmount = rewardItem.getAmount();
					}
					
					public void onRewardedVideoAdClosed()
					{
						Log.e(LOG_TAG, "onRewardedVideoAdClosed");
						NativeInterface.setKeepRunning(false);
						
						// Success needs a non-empty type and a positive amount; for example, type
						// "coins" with amount 5 calls onVideoSuccess, while a video closed before
						// any reward still has the values reset by showVideo and gives
						// onVideoCancel.
						if (!lastVideoRewardType.equals("") && lastVideoRewardAmount > 0)
						{
							onVideoSuccess(lastVideoId, lastVideoRewardType, lastVideoRewardAmount);
						}
						else
						{
							onVideoCancel(lastVideoId);
						}
						
						// loaded is cleared only after the result callback, and then the next
						// video is requested 1 ms later.
						NativeInterface.videoLoaded = false;
						
						com.april.NativeInterface.activity.runOnUiThread(new Runnable()
						{
							public void run()
							{
								Handler recacheHandler = new Handler();
								
								recacheHandler.postDelayed(new Runnable()
								{
									public void run()
									{
										NativeInterface.prepareVideo();
									}
								}, 1L);
							}
						});
					}
					
					public void onRewardedVideoAdFailedToLoad(int errorCode)
					{
						Log.e(LOG_TAG, "onRewardedVideoAdFailedToLoad(): " + errorCode);
						// A failed video load waits 300000 ms before retrying, ten times the
						// interstitial wait.
						NativeInterface.videoLoaded = false;
						NativeInterface.videoLoading = false;
						
						com.april.NativeInterface.activity.runOnUiThread(new Runnable()
						{
							public void run()
							{
								Handler recacheHandler = new Handler();
								
								recacheHandler.postDelayed(new Runnable()
								{
									public void run()
									{
										NativeInterface.prepareVideo();
									}
								}, RETRY_VIDEO_LOAD_INTERVAL * 1000L);
							}
						});
					}
					
					public void onRewardedVideoAdLoaded()
					{
						Log.e(LOG_TAG, "onRewardedVideoAdLoaded");
						NativeInterface.videoLoaded = true;
						NativeInterface.videoLoading = false;
					}
				});
				
				// The private versions are called directly because this runnable already runs on
				// the UI thread; setKeepRunning(false) tells native code that no ad is showing
				// yet.
				NativeInterface._prepareInterstitial();
				NativeInterface._prepareVideo();
				NativeInterface.setKeepRunning(false);
			} });
		}
	}
	
	/**
	 * Returns false before initNative has run; otherwise a muted state sets the app volume to 0.0
	 * and an unmuted one passes volume through unchanged.
	 */
	public static boolean setAudioParameters(final float volume, final boolean isMuted)
	{
		if (!initialized)
		{
			return false;
		}
		
		if (!isMuted)
		{
			MobileAds.setAppVolume(volume);
		}
		else
		{
			MobileAds.setAppVolume(0.0f);
		}
		
		
		return true;
	}
	
	// Request an interstitial ad on the UI thread if none is loaded or loading
	public static void prepareInterstitial()
	{
		// Checking the flags here avoids posting a runnable that would do nothing;
		// _prepareInterstitial checks them again because the state can change before the runnable
		// runs.
		if (initialized && !interstitialLoaded && !interstitialLoading)
		{
			com.april.NativeInterface.activity.runOnUiThread(new Runnable()
			{
				public void run()
				{
					NativeInterface._prepareInterstitial();
				}
			});
		}
	}
	
	private static void _prepareInterstitial()
	{
		if (initialized && !interstitialLoaded && !interstitialLoading)
		{
			// loading is set before loadAd, which blocks a second request until onAdLoaded or
			// onAdFailedToLoad clears it.
			interstitialLoading = true;
			
			// The emulator is the only device registered as a test device.
			AdRequest.Builder builder = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR);
			
			interstitialAd.loadAd(builder.build());
		}
	}
	
	/**
	 * Returns true once an interstitial is flagged loaded, even though the show itself happens
	 * later on the UI thread; when none is loaded it starts a request if none is running and
	 * returns false.
	 */
	public static boolean showInterstitial()
	{
		boolean shown = false;
		
		if (initialized)
		{
			if (!interstitialLoaded)
			{
				if (!interstitialLoading)
				{
					prepareInterstitial();
				}
			}
			else
			{
				// Keep-running is sent before posting; if the SDK no longer reports the ad as
				// loaded when the runnable runs, it is set back to false and nothing is shown.
				setKeepRunning(true);
				com.april.NativeInterface.activity.runOnUiThread(new Runnable()
				{
					public void run()
					{
						if (interstitialAd.isLoaded())
						{
							interstitialAd.show();
						}
						else
						{
							setKeepRunning(false);
						}
					}
				});
				
				shown = true;
			}
		}
		
		return shown;
	}
	
	// Request a video ad on the UI thread if none is loaded or loading
	public static void prepareVideo()
	{
		if (initialized && !videoLoaded && !videoLoading)
		{
			com.april.NativeInterface.activity.runOnUiThread(new Runnable()
			{
				public void run()
				{
					NativeInterface._prepareVideo();
				}
			});
		}
	}
	
	private static void _prepareVideo()
	{
		if (initialized && !videoLoaded && !videoLoading)
		{
			videoLoading = true;
			
			// Unlike the interstitial, the rewarded video receives its ad unit id with each load
			// request.
			AdRequest.Builder builder = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR);
			
			videoAd.loadAd(videoAdUnitId, builder.build());
		}
	}
	
	// Display the video ad if it is loaded and ready, the videoId is passed back with the result callbacks
	public static boolean showVideo(final String videoId)
	{
		// Returns true once a video is flagged loaded; otherwise it requests one if none is
		// loading and returns false.
		boolean shown = false;
		
		if (!videoLoaded)
		{
			if (!videoLoading)
			{
				prepareVideo();
			}
		}
		else
		{
			lastVideoId = videoId;
			// The reward fields are reset before each show, so a close without onRewarded is
			// reported as a cancel rather than as the previous video's reward.
			lastVideoRewardType = "";
			lastVideoRewardAmount = 0;
			setKeepRunning(true);
			com.april.NativeInterface.activity.runOnUiThread(new Runnable()
			{
				public void run()
				{
					if (videoAd.isLoaded())
					{
						videoAd.show();
					}
					else
					{
						setKeepRunning(false);
					}
				}
			});
			
			shown = true;
		}
		
		return shown;
	}
	
	/**
	 * Implemented in native code. setKeepRunning(true) is sent when an ad is about to show, and
	 * false after it closes or when it is no longer loaded at show time.
	 */
	public static native void setKeepRunning(boolean value);
	/**
	 * Called from onRewardedVideoAdClosed with the stored id, type and amount.
	 */
	public static native void onVideoSuccess(String videoId, String type, int amount);
	/**
	 * Called with the stored id when the video closes without a usable reward.
	 */
	public static native void onVideoCancel(String videoId);
	public static native void onVideoFail(String videoId, String message);
}
