// Stand-in for the go4d library's libVLC player, a device and renderer not rebuilt here: it keeps
// what it was asked to play and decodes nothing.
package com.go4d.components.players;

import android.app.Application;
import android.net.Uri;

public class VlcPlayer implements Player {
	private Uri video;

	public VlcPlayer(Application application) {
	}

	@Override
	public void play(Uri video) {
		this.video = video;
	}

	@Override
	public String toString() {
		return "VlcPlayer " + video;
	}
}
