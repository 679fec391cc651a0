/*
 * RecyclerView adapter that binds one of two lists into the same item_video row. kind, fixed at
 * construction, chooses which list is counted and read; the other list is ignored.
 */
package app.exercise;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.syrotec.calitracker.R;

import java.util.ArrayList;
import java.util.List;

import app.model.AdvancedItem;
import app.model.VideoItem;
import app.ui.MultiClickListener;
import app.ui2.VideoViewHolder;

/**
 * The video list of two screens: kind 0 lists the advanced exercises (items), kind 1 the stretches
 * (data). A row opens its video through MultiClickListener mode 1 or 3.
 */
public final class StretchAdapter extends RecyclerView.Adapter<VideoViewHolder> {
    public final Context context;
    public final int kind;
    public List<AdvancedItem> items = new ArrayList<>();
    public List<VideoItem> data = new ArrayList<>();

    public StretchAdapter(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @NonNull
    @Override
    public VideoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video, parent, false);
        // The three child views are looked up once per holder here, so binding a recycled row only
        // sets text and a listener.
        VideoViewHolder holder = new VideoViewHolder(view);
        holder.thumbnailView = view.findViewById(R.id.video_thumbnail);
        holder.titleView = view.findViewById(R.id.video_title);
        holder.subtitleView = view.findViewById(R.id.video_subtitle);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull VideoViewHolder holder, int position) {
        if (kind == 0) {
            AdvancedItem item = items.get(position);
            holder.titleView.setText(item.title);
            holder.subtitleView.setText(item.subtitle);
            // A new listener is set on every bind because a recycled holder may show a different
            // item. The listener carries this item, not the position.
            holder.itemView.setOnClickListener(new MultiClickListener(1, this, item));
        } else {
            VideoItem item = data.get(position);
            holder.titleView.setText(item.title);
            holder.subtitleView.setText(item.subtitle);
            holder.itemView.setOnClickListener(new MultiClickListener(3, this, item));
        }
    }

    @Override
    public int getItemCount() {
        // The count must come from the same list onBindViewHolder reads, or get(position) would go
        // out of range.
        return kind == 0 ? items.size() : data.size();
    }
}
