/*
 * Stand-in for the native game, libkingofbooze, which can't be had here: Robolectric shadows of
 * the plugins' native callbacks. Each call is recorded in order, with its arguments, and logged
 * under tag "kingofbooze". On the test class path only; robolectric.properties names the shadows.
 */
package libkingofbooze;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

public class NativeGame {
	
	/** The callbacks received, in order, such as "setKeepRunning true" or "onVideoSuccess beer". */
	public static final List<String> calls = new ArrayList<String>();
	
	static void record(String call) {
		calls.add(call);
		Log.i("kingofbooze", call);
	}
	
	@Implements(com.branoza.ichartboost.NativeInterface.class)
	public static class ChartboostCallbacks {
		
		@Implementation
		protected static void setKeepRunning(boolean v) {
			record("setKeepRunning " + v);
		}
		
	}
	
	@Implements(com.branoza.iadcolony.NativeInterface.class)
	public static class AdColonyCallbacks {
		
		@Implementation
		protected static void onVideoSuccess(String id) {
			record("onVideoSuccess " + id);
		}
		
		@Implementation
		protected static void onVideoFail(String id, String errorMessage) {
			record("onVideoFail " + id + " " + errorMessage);
		}
		
		@Implementation
		protected static void onVideoCancel(String id) {
			record("onVideoCancel " + id);
		}
		
	}
	
}
