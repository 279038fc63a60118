/*
 * Starts the app by placing a Video360LiteFragment, built from the launch intent's extras, over
 * the whole window.
 */
package com.telvitec.appaTV.activities;

import android.app.Activity;
import android.os.Bundle;

import com.telvitec.appaTV.fragments.Video360LiteFragment;

/**
 * Launcher: shows the player screen.
 */
public class MainActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// On recreation the fragment manager restores the earlier fragment, so adding one again
		// would stack a second copy.
		if (savedInstanceState == null)
			getFragmentManager().beginTransaction()
					.add(android.R.id.content, Video360LiteFragment.newInstance(getIntent().getExtras())).commit();
	}
}
