/*
 * Shows the Mifflin-St Jeor BMR screen and starts an asynchronous read of the current user's
 * document in the users collection, with PreferenceHelper as its completion listener. It then
 * wires the calculate button to a MifflinBmrClickListener.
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
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.FirebaseFirestore;

public class MifflinBmrFragment extends Fragment {
    public final FirebaseFirestore firestore = FirebaseFirestore.getInstance();

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_mifflin_bmr, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Button calculateButton = view.findViewById(R.id.mifflin_bmr_calculate_button);
        // Height and weight come from generic number fields. Weight is passed before height,
        // matching the listener's constructor order.
        TextInputEditText height = view.findViewById(R.id.first_number_input);
        TextInputEditText weight = view.findViewById(R.id.second_number_input);
        TextInputEditText age = view.findViewById(R.id.mifflin_age_input);
        TextView resultView = view.findViewById(R.id.first_result_text_view);
        TextView resultView2 = view.findViewById(R.id.second_result_text_view);
        // A signed-in user is required, since getCurrentUser returns null otherwise. The button is
        // wired without waiting for the read to finish.
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        firestore.collection("users").document(user.getUid()).get().addOnCompleteListener(new PreferenceHelper(0));
        calculateButton.setOnClickListener(new MifflinBmrClickListener(this, weight, height, age, resultView));
    }
}
