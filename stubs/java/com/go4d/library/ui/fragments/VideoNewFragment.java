// Stand-in for the go4d player library's video fragment, a player and renderer not rebuilt here:
// a left and a right screen, each with its action bar and toolbar, and a text that stands in for
// the rendered picture, telling what the player would render.
package com.go4d.library.ui.fragments;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.go4d.components.RenderingManagerPro;
import com.go4d.components.players.Player;
import com.go4d.components.renderers.RendererParams;
import com.go4d.library.R;
import com.go4d.library.ui.views.CustomActionBar;
import com.go4d.library.ui.views.PlayerToolbar;

public abstract class VideoNewFragment extends Fragment {
	private static final int REQUEST_CHOOSE_VIDEO = 1;

	protected CustomActionBar customActionBarLeftScreen;
	protected CustomActionBar customActionBarRightScreen;
	protected PlayerToolbar leftToolbar;
	protected PlayerToolbar rightToolbar;

	protected abstract Intent createIntentForChooseVideo();

	protected abstract RenderingManagerPro.VideoMode currentVideoMode();

	protected abstract Player createPlayer();

	protected abstract RendererParams.VideoType currentVideoType();

	protected abstract RendererParams.RenderStereoMode currentStereoMode();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.video_new_fragment, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		View left = view.findViewById(R.id.leftScreen);
		View right = view.findViewById(R.id.rightScreen);
		customActionBarLeftScreen = new CustomActionBar(left);
		customActionBarRightScreen = new CustomActionBar(right);
		leftToolbar = new PlayerToolbar(left);
		rightToolbar = new PlayerToolbar(right);
		View.OnClickListener open = v -> chooseVideo();
		left.findViewById(R.id.ibOpen).setOnClickListener(open);
		right.findViewById(R.id.ibOpen).setOnClickListener(open);
		// A subclass may hide every open control, so the first start opens the chooser itself.
		if (savedInstanceState == null)
			chooseVideo();
	}

	private void chooseVideo() {
		startActivityForResult(createIntentForChooseVideo(), REQUEST_CHOOSE_VIDEO);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode != REQUEST_CHOOSE_VIDEO || resultCode != Activity.RESULT_OK || data == null)
			return;
		Player player = createPlayer();
		player.play(data.getData());
		String picture = player + " " + currentVideoMode() + " " + currentVideoType() + " " + currentStereoMode();
		for (int screen : new int[] {R.id.leftScreen, R.id.rightScreen})
			((TextView) getView().findViewById(screen).findViewById(R.id.picture)).setText(picture);
	}
}
