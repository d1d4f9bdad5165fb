/*
 * Tests that Main initializes the Facebook plugin with its application context and forwards
 * activity results to the callback manager. The manager keeps only results whose code is in the
 * SDK's range.
 */
package com.cfacebook;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.branoza.kingofbooze.drinkinggame.Main;
import com.facebook.FacebookSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NativeInterfaceTest {
	
	@Test
	public void mainHandsOnlyTheSdksResultsToTheCallbackManager() {
		Main main = Robolectric.buildActivity(Main.class).setup().get();
		Intent login = new Intent("com.facebook.LOGIN");
		Intent other = new Intent(Intent.ACTION_PICK);
		main.startActivityForResult(login, FacebookSdk.CALLBACK_REQUEST_CODE_OFFSET);
		// Request code 1 lies outside the SDK's range, so this result must not appear in the
		// manager's list.
		main.startActivityForResult(other, 1);
		
		shadowOf(main).receiveResult(login, Activity.RESULT_OK, new Intent());
		shadowOf(main).receiveResult(other, Activity.RESULT_OK, new Intent());
		
		assertSame(main.getApplicationContext(), FacebookSdk.applicationContext);
		assertEquals(asList(FacebookSdk.CALLBACK_REQUEST_CODE_OFFSET), NativeInterface.callbackManager.taken);
	}
	
}
