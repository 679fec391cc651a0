/*
 * Shows the BMI screen and, once its views exist, hands the weight, feet, inches and two output
 * views to a BodyMetricsClickListener in BMI mode. That listener does all the input checks and the
 * math when the calculate button is tapped.
 */
package app.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputEditText;

public class BmiFragment extends Fragment {
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_bmi, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Button calculateButton = view.findViewById(R.id.bmi_calculate_button);
        TextInputEditText heightInput = view.findViewById(R.id.height_input);
        // The listener reads the field with this id as inches, not age; it is passed in the age
        // slot of the constructor.
        TextInputEditText ageInput = view.findViewById(R.id.age_input);
        TextInputEditText weightInput = view.findViewById(R.id.weight_input);
        TextView resultView = view.findViewById(R.id.bmi_result_text_view);
        TextView bodyCategory = view.findViewById(R.id.body_category_text_view);
        calculateButton.setOnClickListener(new BodyMetricsClickListener(this, weightInput, heightInput, ageInput, resultView, bodyCategory));
    }
}
