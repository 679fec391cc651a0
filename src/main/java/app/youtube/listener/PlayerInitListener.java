/*
 * Hands the ready player to the video activity and starts the video. The activity holds no player
 * until onReady has run.
 */
package app.youtube.listener;

import androidx.annotation.NonNull;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.syrotec.calitracker.View.FullscreenYouTubeActivity;

/**
 * Player listener of the video screen: once the player is ready, the activity keeps it and it loads
 * the video id of the activity's "videoUrl" extra. kind is the listener's kind (2: the video screen).
 */
public final class PlayerInitListener extends AbstractYouTubePlayerListener {
    public final FullscreenYouTubeActivity activity;
    public final int kind;

    public PlayerInitListener(FullscreenYouTubeActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onReady(@NonNull YouTubePlayer youTubePlayer) {
        // The player is stored before loading, so the activity holds it as soon as it is usable.
        activity.youTubePlayer = youTubePlayer;
        // The 0f start time plays the video from the beginning.
        youTubePlayer.loadVideo(activity.getIntent().getStringExtra("videoUrl"), 0f);
    }
}
