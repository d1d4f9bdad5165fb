/*
 * Tests the AdColony plugin under Robolectric. Each test starts Main afresh, calls showAdVideo,
 * runs the main looper where the video is delayed, and checks the native video callbacks recorded
 * in NativeGame.calls.
 */
package com.branoza.iadcolony;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.branoza.kingofbooze.drinkinggame.Main;
import com.jirbo.adcolony.AdColony;

import java.util.Collections;

import libkingofbooze.NativeGame;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class NativeInterfaceTest {
	
	private ActivityController<Main> main;
	
	@Before
	public void startMain() {
		// Static state carries over between tests, so the last video id and the recorded callbacks
		// are reset before Main is built.
		NativeInterface.lastVideoId = "";
		NativeGame.calls.clear();
		main = Robolectric.buildActivity(Main.class).setup();
	}
	
	@Test
	public void startConfiguresAdColonyWithTheManifestVersion() {
		assertEquals("version:1.0,store:google", AdColony.options);
		assertEquals("YOUR_ADCOLONY_APP_ID", AdColony.appId);
		assertArrayEquals(new String[] {"YOUR_ADCOLONY_ZONE_ID"}, AdColony.zoneIds);
		assertNotNull(AdColony.v4vcListener);
	}
	
	@Test
	public void rewardedVideoPlayedToItsEndSucceedsForItsId() {
		NativeInterface.showAdVideo("beer");
		// Nothing is reported until the delayed video task runs on the looper.
		assertEquals(Collections.emptyList(), NativeGame.calls);
		ShadowLooper.runUiThreadTasksIncludingDelayedTasks();
		NativeInterface.showAdVideo("wine");
		ShadowLooper.runUiThreadTasksIncludingDelayedTasks();
		
		assertEquals(asList("onVideoSuccess beer", "onVideoSuccess wine"), NativeGame.calls);
	}
	
	@Test
	public void pausingMainWhileTheVideoPlaysCancelsIt() {
		NativeInterface.showAdVideo("beer");
		// Main is paused before the looper runs, so the video is expected to be reported as
		// canceled rather than successful.
		main.pause();
		ShadowLooper.runUiThreadTasksIncludingDelayedTasks();
		
		assertEquals(asList("onVideoCancel beer"), NativeGame.calls);
	}
	
	@Test
	public void videoWhileMainIsPausedIsNotShown() {
		// With Main already paused, the video is not shown and the failure is reported at once,
		// without running the looper.
		main.pause();
		NativeInterface.showAdVideo("beer");
		
		assertEquals(asList("onVideoFail beer Ad not shown!"), NativeGame.calls);
	}
	
	@Test
	public void videoOnABlankZoneGetsNoFill() {
		// Configuring again with a blank zone id leaves the first zone empty, which gives the
		// no-fill failure.
		NativeInterface.onCreate("YOUR_ADCOLONY_APP_ID", "", "google");
		NativeInterface.showAdVideo("beer");
		
		assertEquals(asList("onVideoFail beer No fill acquired!"), NativeGame.calls);
	}
	
}
