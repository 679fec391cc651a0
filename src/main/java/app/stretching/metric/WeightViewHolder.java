/*
 * Holds one row's binding and fills its two text views from a MetricEntry.
 */
package app.stretching.metric;

import com.google.android.material.textview.MaterialTextView;

import util.Checks;

import androidx.recyclerview.widget.RecyclerView;

import model.MetricEntry;

import bindings.CaloriesBinding;

public final class WeightViewHolder extends RecyclerView.ViewHolder {
    public final CaloriesBinding binding;

    public WeightViewHolder(CaloriesBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    /**
     * Called on every rebind, and it overwrites both texts, so a recycled row keeps nothing from
     * its previous entry.
     */
    public final void bind(MetricEntry weightList) {
        Checks.checkParameterNotNull(weightList, "weightList");
        ((MaterialTextView) binding.valueText).setText(weightList.value);
        ((MaterialTextView) binding.dateText).setText(weightList.date);
    }
}
