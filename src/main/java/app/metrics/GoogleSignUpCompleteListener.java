/*
 * Completion callback for the Firebase credential sign-in started from SelectSignUpMethodActivity;
 * it either creates the user's profile document or restores the sign-up screen. It reads the
 * signed-in user from FirebaseAuth rather than from the task. It takes the name and email from the
 * Google account passed in.
 */
package app.metrics;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.syrotec.calitracker.R;
import com.syrotec.calitracker.View.SelectSignUpMethodActivity;
import com.syrotec.calitracker.View.SignUpSelectGender;

import java.util.HashMap;
import java.util.Map;

/**
 * Kind 0: the Firebase sign-in with a Google account from SelectSignUpMethodActivity. Success
 * writes the users/{uid} document with the sign-up defaults and goes on to the gender step (a
 * Google email is already verified); failure shows the form again.
 */
public final class GoogleSignUpCompleteListener implements OnCompleteListener {
    public final int kind;
    public final SelectSignUpMethodActivity activity;
    public final GoogleSignInAccount account;

    public GoogleSignUpCompleteListener(int kind, SelectSignUpMethodActivity activity, GoogleSignInAccount account) {
        this.kind = kind;
        this.activity = activity;
        this.account = account;
    }

    @Override
    public final void onComplete(Task task) {
        SelectSignUpMethodActivity activity = this.activity;
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        // A null current user counts as a failure even when the task succeeded, since the document
        // path needs its uid.
        if (task.isSuccessful() && user != null) {
            Bundle params = new Bundle();
            params.putString("method", "GOOGLE");
            // The method parameter lets analytics tell Google sign-ups apart from other sign-up
            // events.
            activity.analytics.logEvent("sign_up", params);
            // The same fields and defaults as the email sign-up (TaskCompleteHandler); the account
            // has no date of birth, stored as the text "null".
            Map<String, Object> userMap = new HashMap<>();
            userMap.put("FirstName", this.account.getGivenName());
            userMap.put("LastName", this.account.getFamilyName());
            userMap.put("Email", this.account.getEmail());
            userMap.put("DateOfBirth", "null");
            userMap.put("PrivacyPolicyAccepted", true);
            userMap.put("LockScreen", false);
            userMap.put("Notifications", false);
            userMap.put("Metric", "Kg");
            userMap.put("Gender", "Prefer not to say");
            // set replaces the whole document, so any earlier users/{uid} fields are overwritten
            // with these defaults. The write is not awaited before the gender step opens.
            activity.firestore.collection("users").document(user.getUid()).set(userMap);
            activity.startActivity(new Intent(activity, SignUpSelectGender.class));
            activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            // The return skips the failure branch below, so the form stays hidden while the next
            // screen opens.
            return;
        }
        // Failure shows again every view the sign-in hid and leaves the user on this screen to
        // retry.
        activity.progressBar.setVisibility(View.INVISIBLE);
        activity.titleText.setVisibility(View.VISIBLE);
        activity.googleSignInButton.setVisibility(View.VISIBLE);
        activity.emailSignUpButton.setVisibility(View.VISIBLE);
        activity.backButton.setVisibility(View.VISIBLE);
        activity.formContainer.setVisibility(View.VISIBLE);
        Toast.makeText(activity, activity.getString(R.string.google_sign_in_failed), Toast.LENGTH_SHORT).show();
    }
}
