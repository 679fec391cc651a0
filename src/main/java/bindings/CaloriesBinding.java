/*
 * Wraps an inflated entry row with direct references to its value and date texts, so the views are
 * looked up once per row rather than on every bind.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.textview.MaterialTextView;
import com.syrotec.calitracker.R;

/** Views of one entry row (layout item_entry), shared by the weight and calories lists. */
public final class CaloriesBinding {
    public final View root;
    public final MaterialTextView valueText;
    public final MaterialTextView dateText;

    /**
     * Private, so instances are only made through inflate.
     */
    private CaloriesBinding(View root, MaterialTextView valueText, MaterialTextView dateText) {
        this.root = root;
        this.valueText = valueText;
        this.dateText = dateText;
    }

    public View getRoot() {
        return root;
    }

    /** Inflates a row for parent without attaching it; the list attaches it. */
    public static CaloriesBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // Passing parent with attachToRoot set to false lets the row's root layout parameters be
        // resolved against the parent.
        View root = inflater.inflate(R.layout.item_entry, parent, false);
        return new CaloriesBinding(root, root.findViewById(R.id.entry_value), root.findViewById(R.id.entry_date));
    }
}
