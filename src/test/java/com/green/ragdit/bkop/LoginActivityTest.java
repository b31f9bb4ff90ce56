/*
 * Robolectric tests of LoginActivity, started through the package's launcher intent as a device
 * would start it. start() keeps the controller, activity and shadow for each test. It also pops
 * the channel link that a fresh start opens, so later checks see only what clicks start. The tests
 * cover that link and its absence on recreate, links with no viewer, the password gate to
 * MainActivity and the group invite.
 */
package com.green.ragdit.bkop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.RippleDrawable;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
	
	private ActivityController<LoginActivity> controller;
	private LoginActivity activity;
	private ShadowActivity shadow;
	
	/** Starts the app as a device's launcher does and takes the channel link that a fresh start opens. */
	private Intent start() {
		Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.green.ragdit.bkop");
		// Proves LoginActivity is the manifest's launcher entry.
		assertEquals(LoginActivity.class.getName(), launcher.getComponent().getClassName());
		// setup() runs create, start and resume and makes the activity visible.
		controller = Robolectric.buildActivity(LoginActivity.class, launcher).setup();
		activity = controller.get();
		shadow = shadowOf(activity);
		return shadow.getNextStartedActivity();
	}
	
	@Test
	public void start_opensLoginScreenAndChannelLink() {
		Intent link = start();
		assertEquals(Intent.ACTION_VIEW, link.getAction());
		assertEquals(Uri.parse("https://video.example/@channel"), link.getData());
		assertTrue(activity.findViewById(R.id.bk1).getBackground() instanceof RippleDrawable);
		// Recreated, as on rotation: the link is not opened again.
		controller.recreate();
		assertNull(shadow.getNextStartedActivity());
	}
	
	@Test
	public void links_passOverAMissingWebViewer() {
		// From here on, an intent that no activity resolves throws ActivityNotFoundException. No
		// browser is registered, so the null results show the activity stops that exception and
		// starts nothing.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		assertNull(start());
		activity.findViewById(R.id.bk5).performClick();
		assertNull(shadow.getNextStartedActivity());
	}
	
	@Test
	public void signIn_startsMainOnlyForTheExactPassword() {
		start();
		EditText password = activity.findViewById(R.id.bk3);
		// The lowercase try checks that case matters; the empty one checks that a blank field is
		// refused.
		for (String wrong : new String[] {"ob39", ""}) {
			password.setText(wrong);
			activity.findViewById(R.id.bk4).performClick();
			// Runs the main looper so that a toast posted to it is shown before its text is read.
			shadowOf(Looper.getMainLooper()).idle();
			assertEquals("Password Is Wrong", ShadowToast.getTextOfLatestToast());
			assertNull(shadow.getNextStartedActivity());
		}
		password.setText("OB39");
		activity.findViewById(R.id.bk4).performClick();
		assertEquals(MainActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
	}
	
	@Test
	public void groupLink_opensInvite() {
		start();
		activity.findViewById(R.id.bk5).performClick();
		Intent link = shadow.getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, link.getAction());
		assertEquals(Uri.parse("https://chat.example/invite/group"), link.getData());
	}
}
