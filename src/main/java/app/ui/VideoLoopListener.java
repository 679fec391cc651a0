/*
 * Restarts a VideoView each time its playback completes, so the clip loops; both modes do the same
 * thing.
 */
package app.ui;

import android.media.MediaPlayer;
import android.widget.VideoView;

import com.syrotec.calitracker.View.LoginScreen;

public final class VideoLoopListener implements MediaPlayer.OnCompletionListener {
    public final int mode;
    public final VideoView video;

    public VideoLoopListener(VideoView video, int mode) {
        this.mode = mode;
        this.video = video;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        int mode = this.mode;
        VideoView video = this.video;
        switch (mode) {
            case 0: {
                    // Calling start after completion replays the clip from the beginning.
                    video.start();
                break;
            }

            default: {
                    video.start();
                break;
            }
        }
    }
}
