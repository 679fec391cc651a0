/*
 * Reads two numbers when the ratio button is tapped and rejects empty or unparsable text with a
 * toast. Otherwise it shows the ratio to two decimals plus a text description, both obtained from
 * RatioUtils.
 */
package app.settings;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.textfield.TextInputEditText;

import java.util.Locale;

import util.RatioUtils;

public final class CalculateClickListener implements View.OnClickListener {
    /**
     * Used only for the activity and context that the toasts need.
     */
    public final RatioFragment fragment;
    public final TextInputEditText firstInput;
    public final TextInputEditText secondInput;
    public final TextView firstResult;
    public final TextView secondResult;

    public CalculateClickListener(
        RatioFragment fragment,
        TextInputEditText firstInput,
        TextInputEditText secondInput,
        TextView firstResult,
        TextView secondResult
    ) {
        this.fragment = fragment;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.firstResult = firstResult;
        this.secondResult = secondResult;
    }

    @Override
    public final void onClick(View view) {
        // Empty fields are rejected, and so is text that parseDouble cannot read, such as a lone
        // decimal point.
        if (firstInput.length() == 0 || secondInput.length() == 0) {
            Toast.makeText(fragment.getActivity(), fragment.getContext().getString(R.string.toast_fill_all), Toast.LENGTH_SHORT).show();
            return;
        }
        double parsed1;
        double parsed2;
        try {
            parsed1 = Double.parseDouble(firstInput.getText().toString());
            parsed2 = Double.parseDouble(secondInput.getText().toString());
        } catch (NumberFormatException notANumber) {
            Toast.makeText(fragment.getActivity(), fragment.getContext().getString(R.string.toast_fill_all), Toast.LENGTH_SHORT).show();
            return;
        }
        // Argument order is reversed against the fields, so secondInput's value goes first.
        // RatioFragment swaps the views when wiring, so this ends up passing the first on-screen
        // field first.
        double ratio = RatioUtils.calculate(parsed2, parsed1);
        // The default locale decides the decimal separator.
        String formatted = String.format(Locale.getDefault(), "%.2f", ratio);
        firstResult.setText(formatted);
        // The description gets the unrounded ratio, not the two-decimal text shown above it.
        String decimal = RatioUtils.describe(ratio);
        secondResult.setText(decimal);
        firstResult.setVisibility(View.VISIBLE);
        secondResult.setVisibility(View.VISIBLE);
    }
}
