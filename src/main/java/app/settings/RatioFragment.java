/*
 * Shows the ratio screen and wires its calculate button to a CalculateClickListener, which does
 * the parsing and display.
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

public class RatioFragment extends Fragment {
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_ratio, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Button calculateButton = view.findViewById(R.id.ratio_calculate_button);
        // The names cross over: input2 is the first on-screen field, input1 is the second, and
        // input1 goes into the listener's first slot. The listener then passes its second slot
        // first to RatioUtils.calculate, so the first on-screen value ends up first.
        TextInputEditText input2 = view.findViewById(R.id.first_number_input);
        TextInputEditText input1 = view.findViewById(R.id.second_number_input);
        TextView firstResult = view.findViewById(R.id.first_result_text_view);
        TextView secondResult = view.findViewById(R.id.second_result_text_view);
        calculateButton.setOnClickListener(new CalculateClickListener(this, input1, input2, firstResult, secondResult));
    }
}
