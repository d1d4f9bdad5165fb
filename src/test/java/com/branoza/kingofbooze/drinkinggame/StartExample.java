/*
 * Walks one session in order: launch, and chartboost init with its three shows, each closed with
 * back. Then a rewarded video played to its end, a Facebook login result, and a final back that
 * should finish Main, followed by teardown. The narration lines interleave with the plugins' log
 * lines on standard output.
 */
package com.branoza.kingofbooze.drinkinggame;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.chartboost.sdk.Chartboost;
import com.facebook.FacebookSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start: launches Main under Robolectric, plays the native game's part and the user's, and
 * prints what the plugins log and the native callbacks that come back. `mvn test` leaves it out;
 * the README gives the command that runs it.
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {
	
	@Test
	public void start() {
		// Set before setup so that the log lines from starting Main are printed as well.
		ShadowLog.stream = System.out;
		say("the user launches the app");
		ActivityController<Main> main = Robolectric.buildActivity(Main.class).setup();
		say("the archive path is forced to " + com.april.NativeInterface.ArchivePath);
		say("the native game: ichartboost.init()");
		com.branoza.ichartboost.NativeInterface.init();
		say("the native game: ichartboost.showInterstitialExit(), then the user presses back");
		com.branoza.ichartboost.NativeInterface.showInterstitialExit();
		main.get().onBackPressed();
		say("the native game: ichartboost.showInterstitial(), then the user presses back");
		com.branoza.ichartboost.NativeInterface.showInterstitial();
		main.get().onBackPressed();
		say("the native game: ichartboost.showMoreApps(), then the user presses back");
		com.branoza.ichartboost.NativeInterface.showMoreApps();
		say("More Apps on screen: " + Chartboost.moreAppsOnScreen);
		main.get().onBackPressed();
		say("the native game: iadcolony.showAdVideo(\"beer\"), and the video plays to its end");
		com.branoza.iadcolony.NativeInterface.showAdVideo("beer");
		// Runs the delayed video task now, so its success callback prints before the login step.
		ShadowLooper.runUiThreadTasksIncludingDelayedTasks();
		say("Facebook's login answers Main");
		Intent login = new Intent("com.facebook.LOGIN");
		// A request code at the SDK's offset lies in the callback manager's range, so the manager
		// takes this result.
		main.get().startActivityForResult(login, FacebookSdk.CALLBACK_REQUEST_CODE_OFFSET);
		shadowOf(main.get()).receiveResult(login, Activity.RESULT_OK, new Intent());
		say("the user presses back");
		main.get().onBackPressed();
		// Nothing is on screen by now, so this back is expected to finish Main.
		say("finishing: " + main.get().isFinishing());
		main.pause().stop().destroy();
	}
	
	/**
	 * Prefixes narration with "> " to set it apart from the log output.
	 */
	private static void say(String line) {
		System.out.println("> " + line);
	}
	
}
