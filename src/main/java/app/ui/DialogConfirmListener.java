/*
 * Handles the confirm button of three input dialogs chosen by kind: account deletion, a calories
 * entry and a weight entry. Deletion needs both fields filled and reauthenticates with them as
 * email and password. It then deletes the Firestore user document and then the auth account, each
 * step starting only after the previous one succeeds. Each entry kind parses a number and a date
 * and pushes a new child holding the date's millis as x and the number as y. It then reloads the
 * fragment's list if the fragment is still added, and dismisses. Any exception, checked ones
 * included, leaves onClick unchanged.
 */
package app.ui;

import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.syrotec.calitracker.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.EmailAuthProvider;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DatabaseReference;

import app.calories.CaloriesFragment;
import app.listeners.DeleteSuccessListener;
import app.stretching.metric.WeightFragment;
import app.support.DeleteAccountHost;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

public final class DialogConfirmListener implements DialogInterface.OnClickListener {
    public final int kind;
    /**
     * For kind 0, firstInput and secondInput hold the email and password. For the other kinds they
     * hold the value text and the date text.
     */
    public final TextInputEditText firstInput;
    public final TextInputEditText secondInput;
    public final Object owner;

    /**
     * owner must match kind: a CaloriesFragment for 1, and a WeightFragment for any other nonzero
     * kind.
     */
    public DialogConfirmListener(TextInputEditText firstInput, TextInputEditText secondInput, Fragment owner, int kind) {
        this.kind = kind;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.owner = owner;
    }

    /**
     * Kind 0 needs a DeleteAccountHost whose fragment is a SettingsFragment.
     */
    public DialogConfirmListener(DeleteAccountHost host, TextInputEditText firstInput, TextInputEditText secondInput) {
        kind = 0;
        this.owner = host;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        try {
            switch (kind) {
                case 0: {
                    DeleteAccountHost host = (DeleteAccountHost) owner;
                    TextInputEditText emailInput = firstInput;
                    Editable editable = emailInput.getText();
                    Objects.requireNonNull(editable);
                    // An empty email or password falls through to the toast below. Whitespace-only
                    // text counts as filled, since isEmpty does not trim.
                    if (!TextUtils.isEmpty(editable.toString())) {
                        TextInputEditText passwordInput = secondInput;
                        editable = passwordInput.getText();
                        Objects.requireNonNull(editable);
                        if (!TextUtils.isEmpty(editable.toString())) {
                            SettingsFragment fragment = (SettingsFragment) host.fragment;
                            FirebaseUser currentUser = fragment.auth.getCurrentUser();
                            AuthCredential credential = EmailAuthProvider.getCredential(emailInput.getText().toString(), passwordInput.getText().toString());
                            // ReauthCompleteListener only logs. The chained success listener runs
                            // only after reauthentication succeeds, so on failure nothing further
                            // runs here.
                            Objects.requireNonNull(currentUser).reauthenticate(credential).addOnCompleteListener(new ReauthCompleteListener())
                                    .addOnSuccessListener(result -> {
                                        // The Firestore delete runs while the user is still signed
                                        // in; the auth account is deleted once it succeeds, and the
                                        // screen is left once that succeeds too.
                                        fragment.db.collection("users")
                                                .document(currentUser.getUid()).delete().addOnSuccessListener(deleted ->
                                                        currentUser.delete().addOnSuccessListener(new DeleteSuccessListener(host, 2)));
                                    });
                            // Returning skips the empty-fields toast once the request is sent.
                            return;
                        }
                    }
                    SettingsFragment fragment = (SettingsFragment) host.fragment;
                    Toast.makeText(fragment.getActivity(), fragment.requireContext().getString(R.string.empty_fields), Toast.LENGTH_SHORT).show();
                    break;
                }
                case 1: {
                    CaloriesFragment caloriesFragment = (CaloriesFragment) owner;
                    String caloriesValue = String.valueOf(firstInput.getText());
                    String dateOfBirth = String.valueOf(secondInput.getText());
                    // Both fields must be non-empty; otherwise the toast below shows and no entry
                    // is written.
                    if (caloriesValue.length() > 0) {
                        if (dateOfBirth.length() > 0) {
                            // Text such as 72.5 gives 72.5f. Non-numeric text throws
                            // NumberFormatException. Date text not in dd MMM, yyyy form for the
                            // default locale throws ParseException. Both reach the catch below and
                            // are rethrown.
                            float value = Float.parseFloat(String.valueOf(firstInput.getText()));
                            Date date = new SimpleDateFormat("dd MMM, yyyy", Locale.getDefault()).parse(dateOfBirth);
                            long convertedDate = 0L;
                            if (date != null) {
                                convertedDate = date.getTime();
                            }
                            // push creates a child under a generated key, so each confirm adds an
                            // entry rather than replacing one.
                            DatabaseReference databaseReference = caloriesFragment.database.push();
                            databaseReference.child("xCaloriesValue").setValue(convertedDate);
                            databaseReference.child("yCaloriesValue").setValue(value);
                            // The reload is skipped once the fragment is detached, but the entry
                            // is still written.
                            if (caloriesFragment.isAdded()) {
                                caloriesFragment.loadCalories();
                            }
                            dialogInterface.dismiss();
                            break;
                        }
                    }
                    Toast.makeText(caloriesFragment.getContext(), R.string.empty_fields2, Toast.LENGTH_SHORT).show();
                    break;
                }
                default: {
                    WeightFragment weightFragment = (WeightFragment) owner;
                    String weightValue = String.valueOf(firstInput.getText());
                    String dateOfBirth = String.valueOf(secondInput.getText());
                    // Same steps as the calories case, storing under xValue and yValue and
                    // reloading with loadWeights.
                    if (weightValue.length() > 0) {
                        if (dateOfBirth.length() > 0) {
                            float value = Float.parseFloat(String.valueOf(firstInput.getText()));
                            Date date = new SimpleDateFormat("dd MMM, yyyy", Locale.getDefault()).parse(dateOfBirth);
                            long convertedDate = 0L;
                            if (date != null) {
                                convertedDate = date.getTime();
                            }
                            DatabaseReference databaseReference = weightFragment.database.push();
                            databaseReference.child("xValue").setValue(convertedDate);
                            databaseReference.child("yValue").setValue(value);
                            if (weightFragment.isAdded()) {
                                weightFragment.loadWeights();
                            }
                            dialogInterface.dismiss();
                            break;
                        }
                    }
                    Toast.makeText(weightFragment.getContext(), R.string.empty_fields3, Toast.LENGTH_SHORT).show();
                }
            }
        } catch (Throwable throwable) {
            // sneakyThrow never returns. Writing throw lets the compiler treat this path as
            // ending, and the original throwable propagates without a wrapper.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions such as ParseException without wrapping them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
