/*
 * Lists the base training entries and starts the exercises activity for the tapped one. The row's
 * adapter position is passed as the entry index, which that screen uses to pick the entry's array
 * and its title. The row order must therefore match the order of those resource arrays.
 */
package app.ui2;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.syrotec.calitracker.R;
import com.syrotec.calitracker.View.exercises;

/**
 * The base training entries of MenuFragment (icon, name, description). Choosing an entry opens the
 * exercises screen for that entry; MenuFragment sets the fields before handing the adapter over.
 */
public final class MenuAdapter extends RecyclerView.Adapter<MenuAdapter.EntryHolder> {
    public FragmentActivity activity;
    public String[] names;
    public String[] descriptions;
    public int[] icons;

    /**
     * Looks up the three views once per row view, so binding only sets their content.
     */
    public static final class EntryHolder extends RecyclerView.ViewHolder {
        public final ImageView iconView;
        public final TextView nameView;
        public final TextView descriptionView;

        public EntryHolder(View view) {
            super(view);
            iconView = view.findViewById(R.id.menu_item_icon);
            nameView = view.findViewById(R.id.menu_item_name);
            descriptionView = view.findViewById(R.id.menu_item_description);
        }
    }

    @NonNull
    @Override
    public EntryHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        EntryHolder holder = new EntryHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_menu, parent, false));
        // The position is read when the row is tapped, not when the holder is made, so a recycled
        // holder opens the entry it currently shows.
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(activity, exercises.class);
            intent.putExtra(exercises.EXTRA_ENTRY, holder.getAdapterPosition());
            activity.startActivity(intent);
            // Replaces the default activity animation with fades. It is called right after
            // startActivity so that it applies to that launch.
            activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull EntryHolder holder, int position) {
        holder.iconView.setImageResource(icons[position]);
        holder.nameView.setText(names[position]);
        holder.descriptionView.setText(descriptions[position]);
    }

    @Override
    public int getItemCount() {
        // A null names array counts as no rows. descriptions and icons are indexed by the same
        // positions, so they need at least as many elements.
        return names == null ? 0 : names.length;
    }
}
