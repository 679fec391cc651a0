/*
 * Computes Mifflin-St Jeor BMR on the calculate tap. It checks that all three fields have text,
 * parses height and weight as decimals and age as a whole number, then picks the formula by the
 * shared profile gender and shows the result to two decimals. Each failure shows a toast and stops
 * before anything is written.
 */
package app.settings;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.textfield.TextInputEditText;

import java.util.Locale;

import app.profile.UserProfile;

public final class MifflinBmrClickListener implements View.OnClickListener {
    /**
     * Only used to reach the activity and context for toasts.
     */
    public final MifflinBmrFragment fragment;
    public final TextInputEditText weightInput;
    public final TextInputEditText heightInput;
    public final TextInputEditText ageInput;
    public final TextView resultView;

    public MifflinBmrClickListener(MifflinBmrFragment fragment, TextInputEditText weightInput, TextInputEditText heightInput, TextInputEditText ageInput, TextView resultView) {
        this.fragment = fragment;
        this.weightInput = weightInput;
        this.heightInput = heightInput;
        this.ageInput = ageInput;
        this.resultView = resultView;
    }

    public final void showBmr(double bmr) {
        String formatted = String.format(Locale.getDefault(), "%.2f", bmr);
        resultView.setText("BMR = " + formatted);
        resultView.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onClick(View view) {
        // Empty fields are rejected, and so is text the parse calls below cannot read, such as a
        // lone decimal point.
        if (weightInput.length() == 0 || heightInput.length() == 0 || ageInput.length() == 0) {
            Toast.makeText(fragment.getActivity(), fragment.getContext().getString(R.string.toast_fill_all_empty), Toast.LENGTH_SHORT).show();
            return;
        }
        double height;
        double weight;
        int age;
        try {
            height = Double.parseDouble(heightInput.getText().toString());
            weight = Double.parseDouble(weightInput.getText().toString());
            age = Integer.parseInt(ageInput.getText().toString());
        } catch (NumberFormatException notANumber) {
            Toast.makeText(fragment.getActivity(), fragment.getContext().getString(R.string.toast_fill_all_empty), Toast.LENGTH_SHORT).show();
            return;
        }
        double bmr;
        // Gender comes from static profile state and is checked only once every field has parsed.
        if (UserProfile.gender == null) {
            Toast.makeText(fragment.getActivity(), fragment.getContext().getString(R.string.client_gender_error), Toast.LENGTH_SHORT).show();
            return;
        }
        if (UserProfile.gender.equals("Male")) {
            // Example: height 175, weight 70 and age 30 give 1093.75 + 700 − 150 + 5 = 1648.75.
            // The female formula differs only in the constant, giving 1482.75.
            bmr = height * 6.25 + weight * 10.0 - age * 5 + 5.0;
            showBmr(bmr);
        } else if (UserProfile.gender.equals("Female")) {
            bmr = height * 6.25 + weight * 10.0 - age * 5 - 161.0;
            showBmr(bmr);
        }
    }
}
