/*
 * Configures the library's VideoNewFragment for plain 2D playback: 2D video mode, normal video
 * type, stereo rendering and a VLC player. It opens VideoGalleryActivity to choose a video. It
 * also hides a set of controls on the action bars and toolbars of both the left and the right
 * screen.
 */
package com.telvitec.appaTV.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.go4d.components.RenderingManagerPro;
import com.go4d.components.players.Player;
import com.go4d.components.players.VlcPlayer;
import com.go4d.components.renderers.RendererParams;
import com.go4d.library.ui.fragments.VideoNewFragment;
import com.telvitec.appaTV.R;
import com.telvitec.appaTV.activities.VideoGalleryActivity;

public class Video360LiteFragment extends VideoNewFragment {

    public static Video360LiteFragment newInstance(final Bundle bundle) {
        Log.d("TEST_LOG", "newInstance(Bundle args)");
        Video360LiteFragment fragment = new Video360LiteFragment();
        // The framework keeps these arguments and restores them when it recreates the fragment.
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        customActionBarLeftScreen.getBtnAR().setVisibility(View.GONE);
        customActionBarRightScreen.getBtnAR().setVisibility(View.GONE);
        // The same id list is hidden on both toolbars, so the two screens match.
        final Integer[] hideViews = {R.id.ibOpen, R.id.ibOpenStream,
                R.id.ibRunBackward, R.id.ibRunForward,
                R.id.ibSelectNext, R.id.ibSelectPrevious,
                R.id.openSubtitles};
        leftToolbar.hideViews(hideViews);
        rightToolbar.hideViews(hideViews);
        // INVISIBLE hides these views but keeps their layout space, unlike the GONE used for the
        // AR buttons above.
        leftToolbar.getV360mode().setVisibility(View.INVISIBLE);
        rightToolbar.getV360mode().setVisibility(View.INVISIBLE);
        leftToolbar.getTbTopBottomVideoType().setVisibility(View.INVISIBLE);
        rightToolbar.getTbTopBottomVideoType().setVisibility(View.INVISIBLE);

        leftToolbar.getbChangePlayer().setVisibility(View.INVISIBLE);
        rightToolbar.getbChangePlayer().setVisibility(View.INVISIBLE);
    }

    @Override
    protected Intent createIntentForChooseVideo() {
        return new Intent(getActivity(), VideoGalleryActivity.class);
    }

    @Override
    protected RenderingManagerPro.VideoMode currentVideoMode() {
        return RenderingManagerPro.VideoMode.VIDEO2D;
    }

    @Override
    protected Player createPlayer() {
        // Needs the fragment to be attached, since getActivity() is null otherwise; the player
        // receives the Application, not the Activity.
        return new VlcPlayer(getActivity().getApplication());
    }

    @Override
    protected RendererParams.VideoType currentVideoType() {
        return RendererParams.VideoType.NORMAL;
    }

    @Override
    protected RendererParams.RenderStereoMode currentStereoMode() {
        return RendererParams.RenderStereoMode.STEREO;
    }
}
