/*
 * Tests the Chartboost plugin under Robolectric. Each test resets static state, builds Main
 * through setup, and then drives the plugin and the back button. It checks what Chartboost holds
 * on screen and the setKeepRunning callbacks recorded in NativeGame.calls. The expectations show
 * that events arriving before init are held and delivered by init, and that after Main is
 * destroyed nothing reaches the native game.
 */
package com.branoza.ichartboost;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.branoza.kingofbooze.drinkinggame.Main;
import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.Libraries.CBLogging;
import com.chartboost.sdk.Model.CBError.CBImpressionError;

import java.util.Collections;

import libkingofbooze.NativeGame;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class NativeInterfaceTest {
	
	private ActivityController<Main> main;
	
	@Before
	public void startMain() {
		// These flags and on-screen fields are static, so they would otherwise carry over from the
		// previous test.
		NativeInterface.initialized = false;
		NativeInterface.keepRunning = false;
		Chartboost.interstitialOnScreen = null;
		Chartboost.moreAppsOnScreen = null;
		NativeGame.calls.clear();
		main = Robolectric.buildActivity(Main.class).setup();
	}
	
	@Test
	public void startConfiguresChartboostAndInitDeliversTheCachedQuit() {
		assertEquals("YOUR_CHARTBOOST_APP_ID", Chartboost.appId);
		assertEquals("YOUR_CHARTBOOST_APP_SIGNATURE", Chartboost.appSignature);
		assertEquals(CBLogging.Level.ALL, Chartboost.loggingLevel);
		assertTrue(Chartboost.impressionsUseActivities);
		assertFalse(Chartboost.shouldRequestInterstitialsInFirstSession);
		assertNotNull(Chartboost.delegate);
		// Start caches the Quit interstitial, but nothing is forwarded until init, which then
		// delivers the cached result as true.
		assertEquals("Default", Chartboost.moreAppsCached);
		assertEquals(Collections.emptyList(), NativeGame.calls);
		
		NativeInterface.init();
		
		assertEquals(asList("setKeepRunning true"), NativeGame.calls);
	}
	
	@Test
	public void exitInterstitialShowsQuitAndBackClosesIt() {
		NativeInterface.init();
		NativeInterface.showInterstitialExit();
		assertEquals("Quit", Chartboost.interstitialOnScreen);
		
		main.get().onBackPressed();
		
		// The calls are init's true, the display's true, then false when back dismisses Quit. The
		// activity does not finish because back was consumed.
		assertEquals(asList("setKeepRunning true", "setKeepRunning true", "setKeepRunning false"), NativeGame.calls);
		assertFalse(main.get().isFinishing());
	}
	
	@Test
	public void defaultInterstitialAndItsDismissAreNotForwarded() {
		NativeInterface.init();
		NativeInterface.showInterstitial();
		assertEquals("Default", Chartboost.interstitialOnScreen);
		
		main.get().onBackPressed();
		
		// Only init's call appears, because the Default location's display and dismissal are not
		// forwarded.
		assertEquals(asList("setKeepRunning true"), NativeGame.calls);
		assertFalse(main.get().isFinishing());
	}
	
	@Test
	public void moreAppsShowsAndBackClosesIt() {
		NativeInterface.init();
		NativeInterface.showMoreApps();
		assertEquals("Default", Chartboost.moreAppsOnScreen);
		
		main.get().onBackPressed();
		
		assertNull(Chartboost.moreAppsOnScreen);
		assertFalse(main.get().isFinishing());
	}
	
	@Test
	public void backWithNothingOnScreenFinishes() {
		// Nothing is on screen, so back is not consumed and the activity finishes.
		main.get().onBackPressed();
		
		assertTrue(main.get().isFinishing());
	}
	
	@Test
	public void exitInterstitialFailsWhilePausedAndShowsAfterResume() {
		NativeInterface.init();
		main.pause();
		NativeInterface.showInterstitialExit();
		main.resume();
		NativeInterface.showInterstitialExit();
		
		// While paused the show fails and is reported as false; after resume the same call
		// displays the ad and is reported as true.
		assertEquals(asList("setKeepRunning true", "setKeepRunning false", "setKeepRunning true"), NativeGame.calls);
	}
	
	@Test
	public void beforeInitShowsDoNothingAndEventsAreOnlyHeld() {
		NativeInterface.showInterstitialExit();
		NativeInterface.showInterstitial();
		NativeInterface.showMoreApps();
		// This failure comes after the cached success. Init reports the latest held event, so it
		// reports false.
		Chartboost.delegate.didFailToLoadInterstitial("Quit", CBImpressionError.NO_HOST_ACTIVITY);
		
		assertNull(Chartboost.interstitialOnScreen);
		assertNull(Chartboost.moreAppsOnScreen);
		assertEquals(Collections.emptyList(), NativeGame.calls);
		NativeInterface.init();
		assertEquals(asList("setKeepRunning false"), NativeGame.calls);
	}
	
	@Test
	public void afterDestroyShowsDoNothingAndEventsAreNotForwarded() {
		NativeInterface.init();
		main.pause().stop().destroy();
		NativeInterface.showInterstitialExit();
		NativeInterface.showMoreApps();
		// After destroy, even a display event leaves only init's single true.
		Chartboost.delegate.didDisplayInterstitial("Quit");
		
		assertNull(Chartboost.moreAppsOnScreen);
		assertEquals(asList("setKeepRunning true"), NativeGame.calls);
	}
	
}
