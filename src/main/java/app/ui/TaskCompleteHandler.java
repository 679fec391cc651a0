/*
 * Handles completion of two kinds of task. Kind 0 takes a fetched Firestore user document and
 * fills the settings screen: the gender, metric and date-of-birth labels and the notification and
 * lock switches. It writes LockScreen false back when that field is missing. Any other kind
 * finishes email sign-up. On success it logs the event, sends a verification email, writes the new
 * user document with defaults and opens the verification screen. On failure it shows the form
 * again with a message.
 */
package app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import com.syrotec.calitracker.R;
import com.syrotec.calitracker.View.EmailVerification;
import com.syrotec.calitracker.View.Sign_Up;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.DocumentSnapshot;

import app.profile.UserProfile;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

public final class TaskCompleteHandler implements OnCompleteListener {
    public final int kind;
    public final Object host;
    /**
     * For the sign-up kind the five slots hold, in order, the email, password, first name, last
     * name and date-of-birth text, whatever the field names say.
     */
    public final Object genderView;
    public final Object metricView;
    public final Object dobView;
    public final Object notificationSwitch;
    public final Object lockSwitch;

    public TaskCompleteHandler(Object host, Object genderView, Object metricView, Object dobView, Object notificationSwitch, Object lockSwitch, int kind) {
        this.kind = kind;
        this.host = host;
        this.genderView = genderView;
        this.metricView = metricView;
        this.dobView = dobView;
        this.notificationSwitch = notificationSwitch;
        this.lockSwitch = lockSwitch;
    }

    @Override
    public final void onComplete(Task task) {
        int kind = this.kind;
        Object lockSwitch = this.lockSwitch;
        Object notificationSwitch = this.notificationSwitch;
        Object dobView = this.dobView;
        Object metricView = this.metricView;
        Object genderView = this.genderView;
        Object host = this.host;
        switch (kind) {
            case 0: {
                SettingsFragment fragment = (SettingsFragment) host;
                TextView genderText = (TextView) genderView;
                TextView metricText = (TextView) metricView;
                TextView dobText = (TextView) dobView;
                Switch notificationSw = (Switch) notificationSwitch;
                Switch lockSw = (Switch) lockSwitch;
                // A failed read or a missing document only logs and leaves every view as it was.
                if (task.isSuccessful()) {
                    DocumentSnapshot document = (DocumentSnapshot) task.getResult();
                    if (document.exists()) {
                        // Stored gender values are fixed English keys, and each known key shows
                        // its localized label; for example, Female shows R.string.female. Any
                        // other stored value leaves genderText unchanged.
                        if (document.get("Gender") != null) {
                            // The value is also kept in the static UserProfile.gender, where other
                            // code can read it.
                            UserProfile.gender = Objects.requireNonNull(document.get("Gender")).toString();
                            if (UserProfile.gender.equals("Male")) {
                                // Without a context, Male and Female fall back to the fragment's
                                // gender field, while prefer-not-to-say falls back to English
                                // text.
                                if (fragment.getContext() != null) {
                                    genderText.setText(fragment.getContext().getString(R.string.male));
                                } else {
                                    genderText.setText(fragment.gender);
                                }
                            }
                            if (UserProfile.gender.equals("Female")) {
                                if (fragment.getContext() != null) {
                                    genderText.setText(fragment.getContext().getString(R.string.female));
                                } else {
                                    genderText.setText(fragment.gender);
                                }
                            }
                            if (UserProfile.gender.equals("Prefer not to say")) {
                                if (fragment.getContext() != null) {
                                    genderText.setText(fragment.getString(R.string.prefer_not_to_say));
                                } else {
                                    genderText.setText("Prefer not to say");
                                }
                            }
                        } else {
                            // A missing Gender shows the prefer-not-to-say label, the same default
                            // that sign-up writes.
                            if (fragment.getContext() != null) {
                                genderText.setText(fragment.getString(R.string.prefer_not_to_say));
                            } else {
                                genderText.setText("Prefer not to say");
                            }
                        }
                        if (document.get("Metric") != null) {
                            // Upper-casing with Locale.ROOT does not depend on the device locale,
                            // so the stored Kg shows as KG, the same spelling the unit picker
                            // uses.
                            metricText.setText(Objects.requireNonNull(document.get("Metric")).toString().toUpperCase(Locale.ROOT));
                        } else {
                            metricText.setText(fragment.getString(R.string.prefer_not_to_say));
                        }
                        // A missing date leaves dobText untouched, and the literal text null is
                        // shown as empty.
                        if (document.get("DateOfBirth") != null) {
                            UserProfile.dateOfBirth = Objects.requireNonNull(document.get("DateOfBirth")).toString();
                            if (UserProfile.dateOfBirth.equals("null")) {
                                dobText.setText("");
                            } else {
                                dobText.setText(UserProfile.dateOfBirth);
                            }
                        }
                        // Only a stored boolean true checks the switch; a missing field or any
                        // other value leaves it unchecked.
                        notificationSw.setChecked(Objects.equals(document.get("Notifications"), true));
                        // True checks the switch. A missing field is written back as false and
                        // unchecks it, and any other value just unchecks it.
                        if (Objects.equals(document.get("LockScreen"), true)) {
                            lockSw.setChecked(true);
                        } else if (document.get("LockScreen") == null) {
                            Map<String, Object> map = new HashMap<>();
                            map.put("LockScreen", false);
                            FirebaseUser currentUser = fragment.auth.getCurrentUser();
                            fragment.db.collection("users")
                                    .document(Objects.requireNonNull(currentUser).getUid()).
                                    update(map);
                            lockSw.setChecked(false);
                        } else {
                            lockSw.setChecked(false);
                        }
                    } else {
                        Log.d("data", "No such document");
                    }
                } else {
                    Log.d("data", "get failed with ", task.getException());
                }

                break;
            }
            default: {
                Sign_Up signUp = (Sign_Up) host;
                String email = (String) genderView;
                String password = (String) metricView;
                String first = (String) dobView;
                String last = (String) notificationSwitch;
                String dobInput = (String) lockSwitch;
                if (task.isSuccessful()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("method", "EMAIL");
                    signUp.analytics.logEvent("sign_up", bundle);
                    FirebaseUser currentUser = signUp.auth.getCurrentUser();
                    // The email and password are also kept in UserProfile's static fields for
                    // other code.
                    UserProfile.email = email;
                    UserProfile.password = password;
                    // The verification request is not awaited, so the document write and the next
                    // screen proceed at once.
                    currentUser.sendEmailVerification();
                    // These defaults are the same keys and values the settings screen reads and
                    // writes: LockScreen and Notifications false, Metric Kg and Gender Prefer not
                    // to say.
                    Map<String, Object> userMap = new HashMap<>();
                    userMap.put("FirstName", first);
                    userMap.put("LastName", last);
                    userMap.put("Email", email);
                    userMap.put("DateOfBirth", dobInput);
                    userMap.put("PrivacyPolicyAccepted", true);
                    userMap.put("LockScreen", false);
                    userMap.put("Notifications", false);
                    userMap.put("Metric", "Kg");
                    userMap.put("Gender", "Prefer not to say");
                    // set replaces the whole document stored under this uid.
                    signUp.firestore.collection("users").document(currentUser.getUid()).set(userMap);
                    Intent intent = new Intent(signUp, EmailVerification.class);
                    signUp.startActivity(intent);
                    signUp.overridePendingTransition(R.anim.fade_in,
                            R.anim.fade_out);

                } else {
                    // Every failure restores the hidden form and shows the same
                    // email-already-exists message.
                    signUp.progressBar.setVisibility(View.INVISIBLE);
                    signUp.firstInput.setVisibility(View.VISIBLE);
                    signUp.secondInput.setVisibility(View.VISIBLE);
                    signUp.thirdInput.setVisibility(View.VISIBLE);
                    signUp.fourthInput.setVisibility(View.VISIBLE);
                    signUp.fifthInput.setVisibility(View.VISIBLE);
                    signUp.submitButton.setVisibility(View.VISIBLE);
                    signUp.termsText.setVisibility(View.VISIBLE);
                    signUp.termsCheckBox.setVisibility(View.VISIBLE);
                    signUp.logoImage.setVisibility(View.VISIBLE);
                    signUp.firstLayout.setVisibility(View.VISIBLE);
                    signUp.secondLayout.setVisibility(View.VISIBLE);
                    signUp.thirdLayout.setVisibility(View.VISIBLE);
                    signUp.fourthLayout.setVisibility(View.VISIBLE);
                    signUp.fifthLayout.setVisibility(View.VISIBLE);
                    signUp.container.setVisibility(View.VISIBLE);
                    Toast.makeText(signUp,
                            signUp.getApplicationContext().getString(R.string.email_already_exists),
                            Toast.LENGTH_LONG).show();
                }
            }
        }
    }
}
