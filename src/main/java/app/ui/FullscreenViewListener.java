package app.ui;

import android.view.View;
import android.widget.FrameLayout;

import com.syrotec.calitracker.View.FullscreenYouTubeActivity;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.FullscreenListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Swaps the inline player view for the player's fullscreen view, which is hosted in the container,
 * and swaps back on exit.
 */
public final class FullscreenViewListener implements FullscreenListener {
    public final FullscreenYouTubeActivity activity;
    public final FrameLayout container;
    public final YouTubePlayerView playerView;

    public FullscreenViewListener(FullscreenYouTubeActivity fullscreenYouTubeActivity, YouTubePlayerView youTubePlayerView, FrameLayout frameLayout) {
        this.activity = fullscreenYouTubeActivity;
        this.playerView = youTubePlayerView;
        this.container = frameLayout;
    }

    /**
     * Shows the inline player (0 = VISIBLE) and hides the container (8 = GONE). Emptying the
     * container stops the fullscreen view from staying attached. Orientation -1 (unspecified)
     * lifts the landscape request that entering made.
     */
    public final void onExitFullscreen() {
        FullscreenYouTubeActivity fullscreenYouTubeActivity = this.activity;
        fullscreenYouTubeActivity.isFullscreen = false;
        this.playerView.setVisibility(0);
        FrameLayout frameLayout = this.container;
        frameLayout.setVisibility(8);
        frameLayout.removeAllViews();
        fullscreenYouTubeActivity.setRequestedOrientation(-1);
    }

    /**
     * The isFullscreen flag set here is what the back callback checks. Orientation 0 requests
     * landscape.
     */
    public final void onEnterFullscreen(View view, Function0<Unit> exitAction) {
        FullscreenYouTubeActivity fullscreenYouTubeActivity = this.activity;
        fullscreenYouTubeActivity.isFullscreen = true;
        this.playerView.setVisibility(8);
        FrameLayout frameLayout = this.container;
        frameLayout.setVisibility(0);
        frameLayout.addView(view);
        fullscreenYouTubeActivity.setRequestedOrientation(0);
    }
}
