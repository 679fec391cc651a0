/*
 * Opens a unit picker when its view is clicked, offering KG and LB. Row clicks only record the
 * unit in the fragment, Ok writes it to Firestore and the display, and cancel just dismisses.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import com.syrotec.calitracker.R;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public final class MetricPickerListener implements View.OnClickListener {
    public final SettingsFragment owner;
    public final TextView display;

    public MetricPickerListener(SettingsFragment fragment, TextView textView) {
        owner = fragment;
        display = textView;
    }

    @Override
    public final void onClick(View view) {
        String[] units;
        MaterialAlertDialogBuilder builder;
        (builder = new MaterialAlertDialogBuilder(owner.requireContext())).setTitle
                (owner.requireContext().getString(R.string.metric));
        units = new String[2];
        units[0] = "KG";
        units[1] = "LB";
        // Row 0 starts checked, but that does not set the fragment's unit; only a real row click
        // does.
        builder.setSingleChoiceItems(units, 0,
                new DialogChoiceListener(4, this, units));
        builder.setPositiveButton("Ok", new DialogChoiceListener(5, this, display));
        builder.setNegativeButton(android.R.string.cancel, new DialogDismissListener(2));
        builder.show();
    }

}
