/*
 * Back handler for the fullscreen YouTube activity, created enabled so it receives back presses
 * once registered. While isFullscreen is set, back only leaves fullscreen through the player.
 * Otherwise it finishes the activity with a fade.
 */
package app.ui;

import com.syrotec.calitracker.R;
import com.syrotec.calitracker.View.FullscreenYouTubeActivity;

import androidx.activity.OnBackPressedCallback;

public final class FullscreenBackCallback extends OnBackPressedCallback {
    public final FullscreenYouTubeActivity activity;

    public FullscreenBackCallback(FullscreenYouTubeActivity fullscreenYouTubeActivity) {
        super(true);
        this.activity = fullscreenYouTubeActivity;
    }

    @Override
    public final void handleOnBackPressed() {
        FullscreenYouTubeActivity fullscreenYouTubeActivity = this.activity;
        if (fullscreenYouTubeActivity.isFullscreen) {
            // isFullscreen is not cleared here; FullscreenViewListener.onExitFullscreen resets it.
            fullscreenYouTubeActivity.youTubePlayer.toggleFullscreen();
        } else {
            fullscreenYouTubeActivity.finish();
            fullscreenYouTubeActivity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        }
    }
}
