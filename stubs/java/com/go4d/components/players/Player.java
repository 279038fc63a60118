// Stand-in for the go4d player library's player type: what VideoNewFragment calls.
package com.go4d.components.players;

import android.net.Uri;

public interface Player {
	void play(Uri video);
}
