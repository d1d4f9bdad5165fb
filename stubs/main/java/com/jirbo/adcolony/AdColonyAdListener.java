/*
 * Stand-in for the AdColony SDK's ad listener (an ad service that is not rebuilt here).
 */
package com.jirbo.adcolony;

public interface AdColonyAdListener {
	
	void onAdColonyAdStarted(AdColonyAd ad);
	
	void onAdColonyAdAttemptFinished(AdColonyAd ad);
	
}
