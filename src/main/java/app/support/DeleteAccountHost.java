/*
 * One click listener type shared by four screens; kind, fixed at construction, decides both the
 * cast applied to the host and the action. Only kind 4 passes this object on:
 * DialogConfirmListener receives it. DeleteSuccessListener later reaches the settings fragment
 * through its fragment field.
 */
package app.support;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.textfield.TextInputEditText;
import com.syrotec.calitracker.R;
import com.syrotec.calitracker.View.HomeActivity;
import com.syrotec.calitracker.View.SignUpSelectMetric;

import app.ui.DialogConfirmListener;
import app.ui.DialogDismissListener;

/**
 * Click handler whose host (a fragment or an activity) and action depend on kind: 3 shares the
 * app from the menu, 4 asks the settings screen's user for email and password before deleting the
 * account (DialogConfirmListener kind 0), 5 ends sign-up on Home, 6 skips the gender step.
 */
public final class DeleteAccountHost implements View.OnClickListener {
    /** The host: a Fragment for kinds 3 and 4, an Activity for kinds 5 and 6. */
    public final Object fragment;
    public final int kind;

    public DeleteAccountHost(Object host, int kind) {
        this.fragment = host;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 3: {
                Fragment menu = (Fragment) fragment;
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_TEXT, menu.getString(R.string.share_message));
                // createChooser shows the system share sheet every time instead of a remembered
                // default app.
                menu.startActivity(Intent.createChooser(intent, menu.getString(R.string.share_title)));
                break;
            }
            case 4: {
                Fragment settings = (Fragment) fragment;
                // Inflated with no parent because the dialog supplies the container. The inputs
                // are handed over as views, not strings, so the listener can read what the user
                // typed by the time confirm is pressed.
                View form = LayoutInflater.from(settings.requireContext()).inflate(R.layout.dialog_delete_account, null);
                TextInputEditText emailInput = form.findViewById(R.id.delete_email_input);
                TextInputEditText passwordInput = form.findViewById(R.id.delete_password_input);
                new MaterialAlertDialogBuilder(settings.requireContext())
                        .setTitle(R.string.delete_account)
                        .setMessage(R.string.delete_account_message)
                        .setView(form)
                        .setPositiveButton(R.string.delete_account_confirm, new DialogConfirmListener(this, emailInput, passwordInput))
                        .setNegativeButton(android.R.string.cancel, new DialogDismissListener(1))
                        .show();
                break;
            }
            case 5: {
                Activity activity = (Activity) fragment;
                activity.startActivity(new Intent(activity, HomeActivity.class));
                activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                // finish removes the last sign-up screen, so Back from Home does not return to it.
                activity.finish();
                break;
            }
            // Any kind other than 3, 4 or 5 lands here. Unlike kind 5 it does not finish, so Back
            // returns to the gender step.
            default: {
                Activity activity = (Activity) fragment;
                activity.startActivity(new Intent(activity, SignUpSelectMetric.class));
                activity.overridePendingTransition(R.anim.enter_exit, R.anim.exit_enter);
            }
        }
    }
}
