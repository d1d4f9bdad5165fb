/*
 * Stand-in for the Chartboost SDK's impression errors (an ad service that is not rebuilt here).
 */
package com.chartboost.sdk.Model;

public class CBError {
	
	public enum CBImpressionError { SESSION_NOT_STARTED, NO_HOST_ACTIVITY }
	
}
