/*
 * Click handler for the email sign-up form in Sign_Up. Option 0 leaves for
 * SelectSignUpMethodActivity and finishes the form. Any other option validates the five text
 * inputs and the terms checkbox. It then either hides the form behind a progress bar and asks
 * Firebase Auth to create the account, or marks each empty field with an error and shows a toast
 * if the terms are unchecked. Account creation continues in TaskCompleteHandler, which receives
 * the entered values.
 */
package app.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.syrotec.calitracker.R;
import com.syrotec.calitracker.View.SelectSignUpMethodActivity;
import com.syrotec.calitracker.View.Sign_Up;

public final class SignUpClickListener implements View.OnClickListener {
    public final int option;
    public final Sign_Up activity;

    public SignUpClickListener(@NonNull Sign_Up activity, int option) {
        this.option = option;
        this.activity = activity;
    }

    @Override
    public final void onClick(@NonNull View view) {
        int option = this.option;
        Sign_Up activity = this.activity;
        switch (option) {
            case 0:
                activity.startActivity(new Intent(activity, SelectSignUpMethodActivity.class));
                activity.overridePendingTransition(R.anim.enter_exit, R.anim.exit_enter);
                // Finishing removes the form from the back stack, so Back from the method picker
                // does not return to it.
                activity.finish();

                break;
            default:
                // The fields are read as typed, with nothing trimmed: TextUtils.isEmpty only
                // rejects zero-length text, so a value made of spaces passes.
                String email = activity.firstInput.getText().toString();
                String password = activity.secondInput.getText().toString();
                String age = activity.thirdInput.getText().toString();
                String weight = activity.fourthInput.getText().toString();
                String height = activity.fifthInput.getText().toString();

                if (!TextUtils.isEmpty(email) && !TextUtils.isEmpty(password) && !TextUtils.isEmpty(age) && !TextUtils.isEmpty(weight) && !TextUtils.isEmpty(height) && activity.termsCheckBox.isChecked()) {

                    // Errors left by an earlier failed attempt are cleared before the form is
                    // hidden.
                    activity.firstLayout.setError(null);
                    activity.secondLayout.setError(null);
                    activity.thirdLayout.setError(null);
                    activity.fourthLayout.setError(null);
                    activity.fifthLayout.setError(null);
                    // The inputs, their layouts, the logo, the terms controls, the submit button
                    // and the container are all hidden so the progress bar replaces the form. This
                    // also keeps the submit button from being tapped again while the request runs.
                    activity.progressBar.setVisibility(View.VISIBLE);
                    activity.firstInput.setVisibility(View.INVISIBLE);
                    activity.secondInput.setVisibility(View.INVISIBLE);
                    activity.thirdInput.setVisibility(View.INVISIBLE);
                    activity.fourthInput.setVisibility(View.INVISIBLE);
                    activity.fifthInput.setVisibility(View.INVISIBLE);

                    activity.submitButton.setVisibility(View.INVISIBLE);
                    activity.termsText.setVisibility(View.INVISIBLE);
                    activity.termsCheckBox.setVisibility(View.INVISIBLE);
                    activity.logoImage.setVisibility(View.INVISIBLE);
                    activity.firstLayout.setVisibility(View.INVISIBLE);
                    activity.secondLayout.setVisibility(View.INVISIBLE);
                    activity.thirdLayout.setVisibility(View.INVISIBLE);
                    activity.fourthLayout.setVisibility(View.INVISIBLE);
                    activity.fifthLayout.setVisibility(View.INVISIBLE);
                    activity.container.setVisibility(View.INVISIBLE);
                    // Passing the activity as the first argument scopes the completion listener to
                    // it, so Tasks drops the listener if the activity stops first. The handler
                    // gets the email, password, age, weight and height strings and option 1.
                    activity.auth.createUserWithEmailAndPassword(email, password).addOnCompleteListener(activity, new TaskCompleteHandler(activity, email, password, age, weight, height, 1));


                } else {
                    // Each field is checked on its own, so every empty one gets its hint as an
                    // error and every filled one is cleared. Example: with the email filled, the
                    // password empty, the others filled and the box checked, only the second
                    // layout shows an error and no toast appears.
                    if (TextUtils.isEmpty(email)) {
                        activity.firstLayout.setError(activity.getApplicationContext().getString(R.string.email_hint));
                    } else {
                        activity.firstLayout.setError(null);
                    }

                    if (TextUtils.isEmpty(password)) {
                        activity.secondLayout.setError(activity.getApplicationContext().getString(R.string.password_hint));
                    } else {
                        activity.secondLayout.setError(null);
                    }

                    if (TextUtils.isEmpty(age)) {
                        activity.thirdLayout.setError(activity.getApplicationContext().getString(R.string.age_hint));
                    } else {
                        activity.thirdLayout.setError(null);
                    }

                    if (TextUtils.isEmpty(weight)) {
                        activity.fourthLayout.setError(activity.getApplicationContext().getString(R.string.weight_hint));
                    } else {
                        activity.fourthLayout.setError(null);
                    }

                    if (TextUtils.isEmpty(height)) {
                        activity.fifthLayout.setError(activity.getApplicationContext().getString(R.string.height_hint));
                    } else {
                        activity.fifthLayout.setError(null);
                    }

                    // The terms checkbox is reported by a long toast rather than a field error,
                    // and this also happens when every field is filled.
                    if (!activity.termsCheckBox.isChecked()) {
                        Toast.makeText(activity.getApplicationContext(), activity.getApplicationContext().getString(R.string.terms_error_toast), Toast.LENGTH_LONG).show();
                    }
                }
                break;
        }
    }
}
