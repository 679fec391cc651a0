/*
 * Backs the weight record list. It holds the MetricEntry rows, creates and binds
 * WeightViewHolders, and owns both the SwipeToDeleteCallback and the database reference that
 * DeleteClickListener deletes through. The fragment replaces the rows through setWeights, and
 * deletions remove them one at a time.
 */
package app.stretching.metric;

import actions.IndexedAction;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.DatabaseReference;

import kotlin.jvm.functions.Function0;

import util.Checks;

import model.MetricEntry;

import bindings.CaloriesBinding;


import java.util.ArrayList;
import java.util.List;

public final class WeightAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final DatabaseReference reference;
    /**
     * DeleteClickListener invokes this before each deletion; it is stored as a Function0 although
     * the constructor takes an IndexedAction.
     */
    public final Function0 onDataChanged;
    /**
     * Replaced as a whole by setWeights, but edited in place when DeleteClickListener removes a
     * row.
     */
    public List weights = new ArrayList();
    public final int padding;
    public final SwipeToDeleteCallback swipeCallback;
    /**
     * Overwritten by every onCreateViewHolder call, so it refers only to the most recently
     * inflated row.
     */
    public CaloriesBinding binding;

    public WeightAdapter(Context context, DatabaseReference reference, IndexedAction onDataChanged, float density) {
        this.context = context;
        this.reference = reference;
        this.onDataChanged = onDataChanged;
        // Converts 16 dp to pixels and rounds to the nearest pixel: at a density of 2.625 this is
        // 42.5, truncated to 42.
        this.padding = (int) (16 * density + 0.5f);
        this.swipeCallback = new SwipeToDeleteCallback(this);

    }

    @Override
    public final int getItemCount() {
        return weights.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because every holder comes from onCreateViewHolder below.
        WeightViewHolder viewHolder = (WeightViewHolder) holder;
        MetricEntry entry = (MetricEntry) weights.get(position);
        viewHolder.bind(entry);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Checks.checkParameterNotNull(parent, "parent");
        binding = CaloriesBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
        return new WeightViewHolder(binding);
    }

    /**
     * Keeps a copy of the given list, so the fragment's clear and refill on the next load leaves
     * the rows shown here, and their count, as they were until this is called again.
     */
    public final void setWeights(ArrayList weightList) {
        Checks.checkParameterNotNull(weightList, "weight");
        int oldSize = weights.size();
        weights = new ArrayList(weightList);
        int newSize = weightList.size();

        // Reports a full removal and a full reinsertion rather than a diff: an old size of 3 and a
        // new size of 5 give a removal of rows 0 to 2 and an insertion of rows 0 to 4.
        notifyItemRangeRemoved(0, oldSize);
        notifyItemRangeInserted(0, newSize);
    }


}
