/*
 * Runs MainActivity under Robolectric and checks the player screen from the outside. The first
 * test checks that the package's launch intent resolves to MainActivity. It also checks that each
 * screen hides its aspect, open, seek, select and subtitle controls and leaves its 360, top-bottom
 * and player-switch controls invisible. The second test checks that a video picked in
 * VideoGalleryActivity is shown as played on both screens.
 */
package com.telvitec.appaTV.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.telvitec.appaTV.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PlayerScreenTest {

	/**
	 * These are the two halves of the side-by-side view, and every check runs once per screen.
	 */
	private static final int[] SCREENS = {R.id.leftScreen, R.id.rightScreen};

	@Test
	public void launcherShowsThePlayerWithTheFixedControlsHiddenOnBothScreens() {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.telvitec.appaTV");
		// Fails early if the manifest's launcher entry names another activity.
		assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
		Activity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
		for (int screen : SCREENS) {
			View view = activity.findViewById(screen);
			for (int id : new int[] {R.id.btnAR, R.id.ibOpen, R.id.ibOpenStream, R.id.ibRunBackward,
					R.id.ibRunForward, R.id.ibSelectNext, R.id.ibSelectPrevious, R.id.openSubtitles})
				assertEquals(View.GONE, view.findViewById(id).getVisibility());
			// INVISIBLE, unlike GONE, keeps these three views taking their space in the layout.
			for (int id : new int[] {R.id.v360mode, R.id.tbTopBottomVideoType, R.id.bChangePlayer})
				assertEquals(View.INVISIBLE, view.findViewById(id).getVisibility());
		}
	}

	@Test
	public void videoChosenInTheGalleryPlaysThroughVlcInStereo() {
		Activity activity = Robolectric.setupActivity(MainActivity.class);
		// Starting the activity already asks for a video, so the first activity started for a
		// result must be the gallery.
		Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
		assertEquals(VideoGalleryActivity.class.getName(), chooser.getComponent().getClassName());

		shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK,
				new Intent().setData(Uri.parse("file:///sdcard/Movies/b.mp4")));
		// The picture text joins player and URI, video mode, video type and stereo mode. This pins
		// VLC, 2D, normal type and stereo on each screen.
		for (int screen : SCREENS)
			assertEquals("VlcPlayer file:///sdcard/Movies/b.mp4 VIDEO2D NORMAL STEREO",
					((TextView) activity.findViewById(screen).findViewById(R.id.picture)).getText().toString());
	}
}
