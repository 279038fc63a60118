// Stand-in for the go4d player library's action bar over one screen.
package com.go4d.library.ui.views;

import android.view.View;

import com.go4d.library.R;

public class CustomActionBar {
	private final View bar;

	public CustomActionBar(View screen) {
		bar = screen.findViewById(R.id.actionBar);
	}

	public View getBtnAR() {
		return bar.findViewById(R.id.btnAR);
	}
}
