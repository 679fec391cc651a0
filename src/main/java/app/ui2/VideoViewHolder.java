package app.ui2;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import list.ItemViewHolder;

public final class VideoViewHolder extends ItemViewHolder {

    /**
     * These view fields stay null after construction until something assigns them.
     */
    public CheckBox checkBox;
    public ImageView thumbnailView;
    public TextView titleView;
    public TextView subtitleView;
    public EditText noteInput;

    public VideoViewHolder(View view) {
        super(view);
    }

}
