package app.ui;

import android.content.pm.ActivityInfo;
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
     * Shows the inline player and hides the container. Emptying the
     * container stops the fullscreen view from staying attached. An unspecified orientation
     * lifts the landscape request that entering made.
     */
    public final void onExitFullscreen() {
        FullscreenYouTubeActivity fullscreenYouTubeActivity = this.activity;
        fullscreenYouTubeActivity.isFullscreen = false;
        this.playerView.setVisibility(View.VISIBLE);
        FrameLayout frameLayout = this.container;
        frameLayout.setVisibility(View.GONE);
        frameLayout.removeAllViews();
        fullscreenYouTubeActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
    }

    /**
     * The isFullscreen flag set here is what the back callback checks. The screen is asked
     * for landscape.
     */
    public final void onEnterFullscreen(View view, Function0<Unit> exitAction) {
        FullscreenYouTubeActivity fullscreenYouTubeActivity = this.activity;
        fullscreenYouTubeActivity.isFullscreen = true;
        this.playerView.setVisibility(View.GONE);
        FrameLayout frameLayout = this.container;
        frameLayout.setVisibility(View.VISIBLE);
        frameLayout.addView(view);
        fullscreenYouTubeActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }
}
