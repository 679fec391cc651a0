/*
 * Dispatches each click on kind to one of five screen actions, casting owner and payload to the
 * types that kind expects; a mismatched owner or payload fails with a ClassCastException at the
 * click. Kind 2 also acts as its own completion listener: the click starts a user reload and
 * onComplete reads the result. Kinds 4 and 5 share saveChoice, which writes one field into the
 * signed-in user's Firestore document before the next sign-up step opens.
 */
package app.common;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.view.View;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.FirebaseFirestore;
import com.syrotec.calitracker.R;
import com.syrotec.calitracker.View.EmailVerification;
import com.syrotec.calitracker.View.SignUpPushNotifications;
import com.syrotec.calitracker.View.SignUpSelectGender;
import com.syrotec.calitracker.View.SignUpSelectMetric;
import com.syrotec.calitracker.View.Sign_Up;

import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import app.ui.DialogChoiceListener;
import app.ui.SettingsFragment;

/**
 * One click listener for several buttons, chosen by kind; owner and payload change type with it.
 * 2: EmailVerification's button (payload the user) reloads the user and goes on once the email
 * is verified. 3: SettingsFragment's gender picker (payload the text view showing it).
 * 4 and 5: the continue buttons of the gender and unit sign-up steps (payload Firestore) write
 * the choice to users/{uid} and go on. 6: Sign_Up's date-of-birth field (payload the date
 * listener) opens a date picker.
 */
public final class FragmentHolder implements View.OnClickListener, OnCompleteListener {
    public final int kind;
    public final Object owner;
    public final Object payload;

    public FragmentHolder(int kind, Object owner, Object payload) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 2: {
                EmailVerification activity = (EmailVerification) this.owner;
                // The bar stays visible until onComplete hides it, whichever way the reload ends.
                activity.progressBar.setVisibility(View.VISIBLE);
                // onComplete below reads the reloaded verification flag.
                ((FirebaseUser) this.payload).reload().addOnCompleteListener(this);
                break;
            }
            case 3: {
                SettingsFragment fragment = (SettingsFragment) this.owner;
                String[] genders = {fragment.getString(R.string.male), fragment.getString(R.string.female), fragment.getString(R.string.prefer_not_to_say)};
                // DialogChoiceListener 2 records the pick in fragment.gender; 3 saves it on Ok.
                new MaterialAlertDialogBuilder(fragment.requireContext())
                        .setTitle(R.string.choose_gender)
                        .setSingleChoiceItems(genders, Math.max(0, Arrays.asList(genders).indexOf(fragment.gender)), new DialogChoiceListener(2, this, genders))
                        .setPositiveButton("Ok", new DialogChoiceListener(3, this, this.payload))
                        .show();
                break;
            }
            case 4: {
                SignUpSelectGender activity = (SignUpSelectGender) this.owner;
                // selectionPending is set by the male toggle, selectionLocked by the female one.
                String gender = activity.selectionPending ? "Male" : activity.selectionLocked ? "Female" : "Prefer not to say";
                // saveChoice is not awaited: the next step opens at once and the write completes
                // in the background.
                saveChoice(activity.mAuth.getCurrentUser(), "Gender", gender);
                activity.startActivity(new Intent(activity, SignUpSelectMetric.class));
                activity.overridePendingTransition(R.anim.enter_exit, R.anim.exit_enter);
                break;
            }
            case 5: {
                SignUpSelectMetric activity = (SignUpSelectMetric) this.owner;
                // selectionPending is set by the metric toggle, selectionLocked by the imperial one.
                saveChoice(activity.mAuth.getCurrentUser(), "Metric", activity.selectionLocked ? "Lb" : "Kg");
                activity.startActivity(new Intent(activity, SignUpPushNotifications.class));
                activity.overridePendingTransition(R.anim.enter_exit, R.anim.exit_enter);
                break;
            }
            default: {
                Sign_Up activity = (Sign_Up) this.owner;
                Calendar calendar = activity.calendar;
                // Calendar.MONTH is zero-based, as DatePickerDialog expects, so the picker opens
                // on the date activity.calendar holds without any adjustment.
                new DatePickerDialog(activity, R.style.DatePickerDialogTheme, (DatePickerDialog.OnDateSetListener) this.payload,
                        calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
                break;
            }
        }
    }

    private void saveChoice(FirebaseUser user, String field, String value) {
        Map<String, Object> map = new HashMap<>();
        map.put(field, value);
        ((FirebaseFirestore) this.payload).collection("users").document(user.getUid()).update(map);
    }

    /** Kind 2: the user reload finished. */
    @Override
    public final void onComplete(Task task) {
        EmailVerification activity = (EmailVerification) this.owner;
        activity.progressBar.setVisibility(View.INVISIBLE);
        // The task's success is not checked; isEmailVerified reads whatever state the user object
        // holds after the reload attempt.
        if (((FirebaseUser) this.payload).isEmailVerified()) {
            activity.startActivity(new Intent(activity, SignUpSelectGender.class));
            activity.overridePendingTransition(R.anim.enter_exit, R.anim.exit_enter);
        } else {
            activity.statusText.setText(R.string.email_not_verified_yet);
        }
    }
}
