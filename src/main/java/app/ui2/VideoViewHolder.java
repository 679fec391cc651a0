/*
 * Holds references to a row's checkboxes, thumbnail, text views and note field. The constructor
 * only passes the view to RecyclerView.ViewHolder, so every field starts null until something
 * assigns it.
 */
package app.ui2;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class VideoViewHolder extends RecyclerView.ViewHolder {

    public CheckBox checkBox;
    public CheckBox plankCheckBox;
    public ImageView thumbnailView;
    public TextView titleView;
    public TextView subtitleView;
    public EditText noteInput;

    public VideoViewHolder(View view) {
        super(view);
    }

}
