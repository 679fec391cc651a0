/*
 * Opens the fullscreen video screen for the clicked row, passing its URL as the videoUrl extra and
 * fading between screens.
 */
package app.ui2;

import com.syrotec.calitracker.R;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.syrotec.calitracker.View.FullscreenYouTubeActivity;

/**
 * Click listener that opens the item's video in {@link FullscreenYouTubeActivity}.
 * Both kinds behave the same.
 */
public final class OpenVideoClickListener implements View.OnClickListener {

    public final int kind;
    public final ExerciseListAdapter adapter;
    public final VideoViewHolder holder;

    public OpenVideoClickListener(ExerciseListAdapter adapter, VideoViewHolder holder, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0: {
                // Row position is read at click time, so videoUrls is indexed for the row the
                // holder shows now.
                String string = adapter.videoUrls[holder.getPosition()];
                Context context = adapter.context;
                Intent intent = new Intent(context, FullscreenYouTubeActivity.class);
                intent.putExtra("videoUrl", string);
                // adapter.context has to be an Activity: the cast after startActivity otherwise
                // throws ClassCastException once the screen is already launched.
                context.startActivity(intent);
                ((Activity)context).overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                break;
            }
            // Identical to kind 0, so any kind value opens the video.
            default: {
                String string = adapter.videoUrls[holder.getPosition()];
                Context context = adapter.context;
                Intent intent = new Intent(context, FullscreenYouTubeActivity.class);
                intent.putExtra("videoUrl", string);
                context.startActivity(intent);
                ((Activity)context).overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                break;
            }
        }
    }
}
