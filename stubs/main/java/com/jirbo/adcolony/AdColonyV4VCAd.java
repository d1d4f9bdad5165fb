/*
 * Stand-in for the AdColony SDK's rewarded video ad (an ad service that is not rebuilt here).
 * It plays on the first zone. Unconfigured or paused, it is not shown; a blank zone gives no
 * fill. Otherwise it starts and its video plays on the main looper for VIDEO_MILLIS: a pause
 * in that time cancels it, else the reward listener gets a successful reward. In every case
 * the attempt then finishes through the ad's listener.
 */
package com.jirbo.adcolony;

import android.os.Handler;
import android.os.Looper;

public class AdColonyV4VCAd extends AdColonyAd {
	
	static final long VIDEO_MILLIS = 3000;
	
	private AdColonyAdListener listener = null;
	
	public AdColonyV4VCAd withListener(AdColonyAdListener listener) {
		this.listener = listener;
		return this;
	}
	
	public void show() {
		if(AdColony.zoneIds == null || AdColony.paused)
			notShown = true;
		else if(AdColony.zoneIds[0].trim().isEmpty())
			noFill = true;
		else {
			listener.onAdColonyAdStarted(this);
			AdColony.playing = this;
			new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
				public void run() {
					AdColony.playing = null;
					if(!canceled)
						AdColony.v4vcListener.onAdColonyV4VCReward(new AdColonyV4VCReward(true));
					listener.onAdColonyAdAttemptFinished(AdColonyV4VCAd.this);
				}
			}, VIDEO_MILLIS);
			return;
		}
		listener.onAdColonyAdAttemptFinished(this);
	}
	
}
