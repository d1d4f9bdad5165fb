/*
 * Stand-in for the AdColony SDK's ad (an ad service that is not rebuilt here): how an attempt
 * ended.
 */
package com.jirbo.adcolony;

public class AdColonyAd {
	
	boolean canceled = false;
	boolean notShown = false;
	boolean noFill = false;
	
	/** This stand-in has no skip button. */
	public boolean skipped() {
		return false;
	}
	
	public boolean canceled() {
		return canceled;
	}
	
	public boolean notShown() {
		return notShown;
	}
	
	public boolean noFill() {
		return noFill;
	}
	
}
