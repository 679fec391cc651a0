/*
 * Shows one row per exercise key of a training entry and keeps each row's two check boxes in step
 * with boolean values kept by the storage activity. Rows index itemKeys, titles, subtitles and
 * videoUrls by the same position, so every array needs at least itemKeys.length elements. Views
 * are looked up once per holder in onCreateViewHolder. onBindViewHolder only fills them and
 * reattaches the change listeners, which receive this adapter and the holder.
 */
package app.ui2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.syrotec.calitracker.R;
import com.syrotec.calitracker.View.exercises;

/**
 * The exercises of one base training entry. Each row shows an exercise with its two ticks, saved in
 * storage under "checkBox"/"plankCheckBox" + the exercise's key + keySuffix (the entry), and opens
 * the exercise's video.
 */
public final class ExerciseListAdapter extends RecyclerView.Adapter<VideoViewHolder> {
    public final Context context;
    public final exercises storage;
    /**
     * Exercise keys of the entry, one per row. Their count is the row count.
     */
    public final int[] itemKeys;
    /**
     * Appended after the exercise key, so the same exercise in two entries keeps separate ticks.
     * For example, key 4 in entry 1 reads "checkBox41".
     */
    public final int keySuffix;
    public final String[] titles;
    public final String[] subtitles;
    public final String[] videoUrls;

    public ExerciseListAdapter(Context context, exercises storage, int[] itemKeys, int keySuffix, String[] titles, String[] subtitles, String[] videoUrls) {
        this.context = context;
        this.storage = storage;
        this.itemKeys = itemKeys;
        this.keySuffix = keySuffix;
        this.titles = titles;
        this.subtitles = subtitles;
        this.videoUrls = videoUrls;
    }

    @NonNull
    @Override
    public VideoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_exercise, parent, false);
        VideoViewHolder holder = new VideoViewHolder(view);
        holder.thumbnailView = view.findViewById(R.id.exercise_thumbnail);
        holder.titleView = view.findViewById(R.id.exercise_title);
        holder.subtitleView = view.findViewById(R.id.exercise_subtitle);
        holder.checkBox = view.findViewById(R.id.exercise_done_check);
        holder.plankCheckBox = view.findViewById(R.id.exercise_plank_check);
        // Click listeners are set once per holder here, not on every bind. Kind 0 serves the whole
        // row and kind 1 the thumbnail.
        holder.itemView.setOnClickListener(new OpenVideoClickListener(this, holder, 0));
        holder.thumbnailView.setOnClickListener(new OpenVideoClickListener(this, holder, 1));
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull VideoViewHolder holder, int position) {
        holder.titleView.setText(titles[position]);
        holder.subtitleView.setText(subtitles[position]);
        // The listeners go on after the saved ticks are shown, so showing them writes nothing.
        holder.plankCheckBox.setOnCheckedChangeListener(null);
        holder.checkBox.setOnCheckedChangeListener(null);
        // Keys that were never saved load as false, so an exercise never ticked shows unchecked.
        holder.plankCheckBox.setChecked(storage.loadBoolean("plankCheckBox" + itemKeys[position] + keySuffix));
        holder.checkBox.setChecked(storage.loadBoolean("checkBox" + itemKeys[position] + keySuffix));
        // Kind 0 belongs to the plank box and kind 1 to the done box.
        holder.plankCheckBox.setOnCheckedChangeListener(new CheckBoxCheckedListener(0, this, holder));
        holder.checkBox.setOnCheckedChangeListener(new CheckBoxCheckedListener(1, this, holder));
    }

    @Override
    public int getItemCount() {
        // The row count follows itemKeys alone, not the text arrays.
        return itemKeys.length;
    }
}
