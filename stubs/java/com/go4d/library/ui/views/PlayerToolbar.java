// Stand-in for the go4d player library's toolbar under one screen.
package com.go4d.library.ui.views;

import android.view.View;

import com.go4d.library.R;

public class PlayerToolbar {
	private final View toolbar;

	public PlayerToolbar(View screen) {
		toolbar = screen.findViewById(R.id.toolbar);
	}

	public void hideViews(Integer[] ids) {
		for (Integer id : ids)
			toolbar.findViewById(id).setVisibility(View.GONE);
	}

	public View getV360mode() {
		return toolbar.findViewById(R.id.v360mode);
	}

	public View getTbTopBottomVideoType() {
		return toolbar.findViewById(R.id.tbTopBottomVideoType);
	}

	public View getbChangePlayer() {
		return toolbar.findViewById(R.id.bChangePlayer);
	}
}
