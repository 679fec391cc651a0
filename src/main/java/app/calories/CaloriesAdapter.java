/*
 * Feeds calorie rows into a RecyclerView: each CaloriesItem in items is bound to a
 * CaloriesViewHolder, which shows its value and date text. The adapter also carries what row
 * deletion needs: the database reference, the context, the onChanged callback and a swipe callback
 * built around this adapter. It also holds a pixel padding used when drawing behind swiped rows.
 * items starts empty, is replaced as a whole by the value listener and is edited in place when a
 * row is deleted.
 */
package app.calories;

import bindings.CaloriesBinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import actions.IndexedAction;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.google.firebase.database.DatabaseReference;

import kotlin.jvm.functions.Function0;

import model.CaloriesItem;

import util.Checks;

import java.util.ArrayList;
import java.util.List;


public final class CaloriesAdapter extends RecyclerView.Adapter {
    /**
     * Pixel size of 16 density-independent units, set in the constructor; it is trimmed off the
     * bottom of the swipe background and off the icon area.
     */
    public final int padding;
    public final Function0 onChanged;

    public List items;
    public CaloriesBinding binding;

    public final DatabaseReference database;
    public final Context context;
    public final CaloriesSwipeCallback swipeCallback;

    public CaloriesAdapter(Context context, DatabaseReference database, IndexedAction callback, float density) {
        this.context = context;
        this.database = database;
        this.onChanged = callback;
        this.items = new ArrayList();
        // Adding 0.5 before the int cast rounds to the nearest pixel: at density 2.75, 0.5 + 44 =
        // 44.5, which becomes 44.
        density = 0.5f + 16 * density;
        this.padding = (int) density;
        // Built last, so the callback is handed an adapter whose fields are already set.
        this.swipeCallback = new CaloriesSwipeCallback(this);
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CaloriesViewHolder caloriesViewHolder = (CaloriesViewHolder) holder;
        CaloriesItem calorie = (CaloriesItem) this.items.get(position);
        Checks.checkParameter(calorie, "caloriesList");
        CaloriesBinding itemBinding = caloriesViewHolder.binding;
        ((MaterialTextView) itemBinding.valueText).setText(calorie.value);
        ((MaterialTextView) itemBinding.dateText).setText(calorie.date);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Checks.checkParameter(parent, "parent");
        CaloriesBinding inflate = CaloriesBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
        // This field keeps only the most recently inflated row; each holder keeps its own binding.
        this.binding = inflate;
        CaloriesBinding caloriesBinding = this.binding;
        if (caloriesBinding == null) {
            Checks.throwUninitialized("binding");
            throw null;
        }
        return new CaloriesViewHolder(caloriesBinding);
    }


}
