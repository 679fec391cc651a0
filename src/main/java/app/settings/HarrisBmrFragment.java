/*
 * Shows the Harris-Benedict BMR screen and starts an asynchronous read of the signed-in user's
 * document in the users collection, with PreferenceHelper as its completion listener. It then
 * hands the inputs to a BodyMetricsClickListener in BMR mode.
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

public class HarrisBmrFragment extends Fragment {
    public final FirebaseFirestore firestore = FirebaseFirestore.getInstance();

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_harris_bmr, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Button calculateButton = view.findViewById(R.id.bmi_calculate_button);
        TextInputEditText feet = view.findViewById(R.id.height_input);
        // View ids do not match their roles here: age_input holds inches and width_input holds
        // age. The constructor's argument order routes each one to the right slot.
        TextInputEditText inches = view.findViewById(R.id.age_input);
        TextInputEditText weight = view.findViewById(R.id.weight_input);
        TextInputEditText age = view.findViewById(R.id.width_input);
        TextView resultView = view.findViewById(R.id.bmi_result_text_view);
        // Requires a signed-in user, because getCurrentUser returns null otherwise and getUid
        // would then throw.
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        firestore.collection("users").document(user.getUid()).get().addOnCompleteListener(new PreferenceHelper(1));
        calculateButton.setOnClickListener(new BodyMetricsClickListener(this, weight, feet, age, inches, resultView));
    }
}
