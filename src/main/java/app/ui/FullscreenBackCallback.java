package app.ui;

import com.syrotec.calitracker.View.FullscreenYouTubeActivity;

import player.PlayerControl;
import playerweb.WebPlayer;

/**
 * Passing true means the back handler is enabled from construction.
 */
public final class FullscreenBackCallback extends androidx.activity.u_2 {
    public final FullscreenYouTubeActivity activity;

    public FullscreenBackCallback(FullscreenYouTubeActivity fullscreenYouTubeActivity) {
        super(true);
        this.activity = fullscreenYouTubeActivity;
    }

    @Override
    public final void a() {
        FullscreenYouTubeActivity fullscreenYouTubeActivity = this.activity;
        // In fullscreen, back leaves fullscreen through the player's script call and the activity
        // stays open. Otherwise the activity finishes with the custom transition.
        if (fullscreenYouTubeActivity.isFullscreen) {
            PlayerControl player = fullscreenYouTubeActivity.youTubePlayer;
            WebPlayer webPlayer = (WebPlayer) player;
            Object[] objArr = new Object[0];
            webPlayer.callJs(webPlayer.bridge, "toggleFullscreen", objArr);
        } else {
            fullscreenYouTubeActivity.finish();
            fullscreenYouTubeActivity.overridePendingTransition(2130771996, 2130771997);
        }
    }
}
