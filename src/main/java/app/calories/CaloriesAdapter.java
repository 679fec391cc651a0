package app.calories;

import itembinding.CaloriesBinding;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.activity.x_2;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.google.firebase.database.DatabaseReference;

import functions.Action;

import model.CaloriesItem;

import util.Checks;

import java.util.ArrayList;
import java.util.List;

import recycler.ItemAdapter;
import recycler.ItemViewHolder;

/**
 * Lists CaloriesItem rows held in items. Deletes go through swipeCallback.
 */
public final class CaloriesAdapter extends ItemAdapter {
    public final int padding;
    public final Action onChanged;

    /**
     * Raw list whose elements are cast to CaloriesItem on read. CaloriesValueListener replaces it
     * wholesale.
     */
    public List items;
    public CaloriesBinding binding;

    public final DatabaseReference database;
    public final Context context;
    public final CaloriesSwipeCallback swipeCallback;

    public CaloriesAdapter(Context context, DatabaseReference database, x_2 callback, float density) {
        this.context = context;
        this.database = database;
        this.onChanged = callback;
        this.items = new ArrayList();
        // Converts 16dp to pixels, rounded to the nearest pixel. Density 2.625 gives 0.5 + 42 =
        // 42.5, stored as 42.
        density = 0.5f + 16 * density;
        this.padding = (int) density;
        this.swipeCallback = new CaloriesSwipeCallback(this);
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void bindViewHolder(ItemViewHolder holder, int position) {
        CaloriesViewHolder caloriesViewHolder = (CaloriesViewHolder) holder;
        CaloriesItem calorie = (CaloriesItem) this.items.get(position);
        Checks.checkParameter(calorie, "caloriesList");
        CaloriesBinding itemBinding = caloriesViewHolder.binding;
        ((MaterialTextView) itemBinding.valueText).setText(calorie.value);
        ((MaterialTextView) itemBinding.dateText).setText(calorie.date);
    }

    @Override
    public final ItemViewHolder createViewHolder(RecyclerView parent, int viewType) {
        Checks.checkParameter(parent, "parent");
        CaloriesBinding inflate = CaloriesBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
        // Overwritten by every inflated row, so this field only ever refers to the most recently
        // created row.
        this.binding = inflate;
        CaloriesBinding caloriesBinding = this.binding;
        if (caloriesBinding == null) {
            Checks.throwUninitialized("binding");
            throw null;
        }
        return new CaloriesViewHolder(caloriesBinding);
    }


}
