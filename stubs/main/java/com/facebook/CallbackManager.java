/*
 * Stand-in for the Facebook SDK's CallbackManager, a sign-in service that is not rebuilt here.
 * It takes the activity results whose request code is in the SDK's range and keeps them.
 */
package com.facebook;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

public class CallbackManager {
	
	/** The request codes of the results taken, in order. */
	public final List<Integer> taken = new ArrayList<Integer>();
	
	public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
		int offset = FacebookSdk.CALLBACK_REQUEST_CODE_OFFSET;
		if(requestCode < offset || requestCode >= offset + 100)
			return false;
		taken.add(requestCode);
		return true;
	}
	
	public static class Factory {
		public static CallbackManager create() {
			return new CallbackManager();
		}
	}
	
}
