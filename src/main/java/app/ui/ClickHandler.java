/*
 * One click listener serves two screens, and the type picks the action. Type 0 treats the target
 * as the LogIn activity and moves to LoginScreen. Every other value treats the target as a
 * WeightFragment and opens an add-weight dialog. The target must match the type, or the cast in
 * onClick throws ClassCastException.
 */
package app.ui;

import com.syrotec.calitracker.R;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import com.syrotec.calitracker.View.LogIn;
import com.syrotec.calitracker.View.LoginScreen;
import com.google.android.material.textfield.TextInputEditText;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import app.stretching.metric.WeightFragment;

public final class ClickHandler implements View.OnClickListener {
    public final int type;
    public final Object target;

    public ClickHandler(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    public final void onClick(View view) {
        int type = this.type;
        Object target = this.target;
        switch (type) {
            case 0: {
                LogIn login = (LogIn) target;
                view.startAnimation(login.clickAnimation);
                login.startActivity(new Intent(login, LoginScreen.class));
                login.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                // Finishing removes LogIn, so going back from LoginScreen does not return to it.
                login.finish();
                return;
            }
            default: {
                androidx.fragment.app.Fragment fragment = (WeightFragment) target;
                // The layout is inflated with no parent because the dialog supplies the container
                // once setView is called.
                View dialogView = LayoutInflater.from(fragment.requireContext()).inflate(R.layout.dialog_add_weight, null);
                TextInputEditText valueInput = dialogView.findViewById(R.id.weight_value_input);
                TextInputEditText dateInput = dialogView.findViewById(R.id.weight_date_input);
                dateInput.setOnClickListener(new MultiClickListener(4, fragment, dateInput));
                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(fragment.requireContext());
                builder.setView(dialogView);
                builder.setTitle(fragment.getString(R.string.add_weight));
                // The confirm listener holds both input fields and the fragment, so the values are
                // read when Add is pressed, not when the dialog is built.
                builder.setPositiveButton(R.string.add, new DialogConfirmListener(valueInput, dateInput, fragment, 2));
                builder.setOnDismissListener(new DialogDismissListener(4));
                builder.create().show();
            }
        }
    }
}
