/*
 * Handles the calculate tap for two screens and picks BMI or Harris-Benedict BMR math from a mode
 * that is fixed by whichever constructor built it. Both paths check that every field has text and
 * parse it, showing a toast and stopping on failure. They then write a two-decimal result into the
 * result view and make it visible. The BMI constructor reuses the age and category slots for
 * inches and the label, while the BMR constructor puts the inches field into the category slot.
 * The fragment is cast back to its concrete type only inside the branch whose constructor stored
 * it.
 */
package app.settings;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputEditText;

import java.util.Locale;

import app.profile.UserProfile;

public final class BodyMetricsClickListener implements View.OnClickListener {
    /**
     * Kept only to get the activity and context for toasts. Each branch casts it to the fragment
     * type its constructor accepted, so mode and fragment type must stay paired.
     */
    public final Fragment fragment;
    public final TextInputEditText weightInput;
    public final TextInputEditText heightInput;
    // Holds the inches input in BMI mode and the age input in BMR mode.
    public final TextInputEditText ageInput;
    public final TextView resultView;
    // Holds the category label in BMI mode and the inches input in BMR mode.
    public final TextView categoryView;
    // 0 = BMI, 1 = Harris-Benedict BMR
    public final int mode;

    public BodyMetricsClickListener(BmiFragment fragment, TextInputEditText weightInput, TextInputEditText heightInput, TextInputEditText ageInput, TextView resultView, TextView categoryView) {
        mode = 0;
        this.fragment = fragment;
        this.weightInput = weightInput;
        this.heightInput = heightInput;
        this.ageInput = ageInput;
        this.resultView = resultView;
        this.categoryView = categoryView;
    }

    public BodyMetricsClickListener(
        HarrisBmrFragment fragment,
        TextInputEditText weightInput,
        TextInputEditText heightInput,
        TextInputEditText ageInput,
        TextInputEditText inchesInput,
        TextView resultView
    ) {
        mode = 1;
        this.fragment = fragment;
        this.weightInput = weightInput;
        this.heightInput = heightInput;
        this.ageInput = ageInput;
        this.categoryView = inchesInput;
        this.resultView = resultView;
    }

    /**
     * Only the BMR branch uses this. Formatting uses the default locale, so the decimal separator
     * can be a comma.
     */
    public final void showBmr(double bmr) {
        String formatted = String.format(Locale.getDefault(), "%.2f", bmr);
        resultView.setText("BMR = " + formatted);
        resultView.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                if (weightInput.length() == 0 || heightInput.length() == 0 || ageInput.length() == 0) {
                    Toast.makeText(((BmiFragment) fragment).getActivity(), ((BmiFragment) fragment).getContext().getString(R.string.toast_fill_all), Toast.LENGTH_SHORT).show();
                    return;
                }
                double height;
                double inches;
                double weight;
                try {
                    // Feet are turned into inches before the inches field is added, so 5 ft 10 in
                    // gives 60 + 10 = 70.
                    height = 12 * Double.parseDouble(heightInput.getText().toString());
                    inches = Double.parseDouble(ageInput.getText().toString());
                    weight = Double.parseDouble(weightInput.getText().toString());
                } catch (NumberFormatException notANumber) {
                    // A field holding only a decimal point is treated as not filled in.
                    Toast.makeText(((BmiFragment) fragment).getActivity(), ((BmiFragment) fragment).getContext().getString(R.string.toast_fill_all), Toast.LENGTH_SHORT).show();
                    return;
                }
                double totalInches = height + inches;
                // Imperial BMI is 703 × pounds ÷ inches squared. For example, 154 lb at 70 in
                // gives 108262 / 4900 ≈ 22.09, which falls in the healthy band.
                double bmi = 703 * weight / (totalInches * totalInches);
                String formatted = String.format(Locale.getDefault(), "%.2f", bmi);
                resultView.setText(formatted);
                String category;
                // Bands are checked lowest first, and the last one catches everything from 30 up.
                if (bmi < 18.5) {
                    category = "Underweight";
                } else if (bmi >= 18.5 && bmi < 25.0) {
                    category = "Healthy Weight Range";
                } else if (bmi >= 25.0 && bmi < 30.0) {
                    category = "Overweight";
                } else {
                    category = "Obese";
                }
                categoryView.setText(category);
                resultView.setVisibility(View.VISIBLE);
                categoryView.setVisibility(View.VISIBLE);
                break;
            default:
                // The BMR path also needs the inches field, which sits in categoryView for this
                // mode.
                if (weightInput.length() == 0 || heightInput.length() == 0 || ageInput.length() == 0 || categoryView.length() == 0) {
                    Toast.makeText(((HarrisBmrFragment) fragment).getActivity(), ((HarrisBmrFragment) fragment).getContext().getString(R.string.toast_fill_all_empty), Toast.LENGTH_SHORT).show();
                    return;
                }
                double height2;
                double inches2;
                double weight2;
                int age;
                try {
                    height2 = 12 * Double.parseDouble(heightInput.getText().toString());
                    inches2 = Double.parseDouble(categoryView.getText().toString());
                    weight2 = Double.parseDouble(weightInput.getText().toString());
                    // Age must be a whole number; the age field takes digits only.
                    age = Integer.parseInt(ageInput.getText().toString());
                } catch (NumberFormatException notANumber) {
                    // A field holding only a decimal point is treated as not filled in.
                    Toast.makeText(((HarrisBmrFragment) fragment).getActivity(), ((HarrisBmrFragment) fragment).getContext().getString(R.string.toast_fill_all_empty), Toast.LENGTH_SHORT).show();
                    return;
                }
                double bmr;
                // Gender is read from shared static profile state at tap time. It is checked only
                // after all fields parse, so a bad field is reported first.
                if (UserProfile.gender == null) {
                    Toast.makeText(((HarrisBmrFragment) fragment).getActivity(), ((HarrisBmrFragment) fragment).getContext().getString(R.string.toast_select_gender), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (UserProfile.gender.equals("Male")) {
                    // This uses the same feet-to-inches total as BMI. For a male at 70 in, 154 lb
                    // and age 30: 889 + 960.96 + 66.47 − 202.65 = 1713.78.
                    bmr = (height2 + inches2) * 12.7 + (weight2 * 6.24 + 66.47) - age * 6.755;
                    showBmr(bmr);
                } else if (UserProfile.gender.equals("Female")) {
                    bmr = (height2 + inches2) * 4.7 + (weight2 * 4.35 + 655.1) - age * 4.7;
                    showBmr(bmr);
                }
                break;
        }
    }
}
