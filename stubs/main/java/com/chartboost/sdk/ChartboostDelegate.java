/*
 * Stand-in for the Chartboost SDK's delegate (an ad service that is not rebuilt here): the
 * interstitial events that com.branoza.ichartboost.NativeInterface listens to.
 */
package com.chartboost.sdk;

import com.chartboost.sdk.Model.CBError;

public interface ChartboostDelegate {
	
	void didCacheInterstitial(String location);
	
	void didFailToLoadInterstitial(String location, CBError.CBImpressionError error);
	
	void didDismissInterstitial(String location);
	
	void didDisplayInterstitial(String location);
	
}
