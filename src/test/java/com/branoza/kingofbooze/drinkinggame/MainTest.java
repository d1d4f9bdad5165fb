/*
 * Tests Main under Robolectric: starting it records the activity and forces the archive path to
 * its package path, and a full lifecycle reaches the Chartboost and AdColony SDKs in a fixed
 * order.
 */
package com.branoza.kingofbooze.drinkinggame;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.april.NativeInterface;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainTest {
	
	@Test
	public void startForcesTheArchivePathToThePackagePath() {
		Main main = Robolectric.buildActivity(Main.class).setup().get();
		
		assertSame(main, NativeInterface.Activity);
		assertEquals(main.getPackageResourcePath(), NativeInterface.ArchivePath);
	}
	
	@Test
	public void lifecycleReachesChartboostAndAdColonyInMainsOrder() {
		Robolectric.buildActivity(Main.class).setup().pause().stop().destroy();
		
		List<String> handed = new ArrayList<String>();
		// ShadowLog keeps every log line, so only the two SDK tags are kept, as "tag message".
		for(ShadowLog.LogItem item : ShadowLog.getLogs())
			if(item.tag.equals("Chartboost") || item.tag.equals("AdColony"))
				handed.add(item.tag + " " + item.msg);
		// AdColony resume follows Chartboost onResume, and AdColony pause comes before Chartboost
		// onPause.
		assertEquals(asList("Chartboost onCreate", "Chartboost onStart", "Chartboost onResume", "AdColony resume",
				"AdColony pause", "Chartboost onPause", "Chartboost onStop", "Chartboost onDestroy"), handed);
	}
	
}
