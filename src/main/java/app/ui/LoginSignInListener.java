/*
 * Receives the result of the Firebase email sign-in started by LoginClickListener mode 0 and
 * reaches the LogIn activity through that listener's host. A successful sign-in with a verified
 * email logs an analytics login event and opens the home screen. Otherwise the hidden login form
 * is shown again with a toast.
 */
package app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.syrotec.calitracker.R;
import com.syrotec.calitracker.View.HomeActivity;
import com.syrotec.calitracker.View.LogIn;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;

public final class LoginSignInListener implements OnCompleteListener {
    public final LoginClickListener outer;

    public LoginSignInListener(LoginClickListener outer) {
        this.outer = outer;
    }

    @Override
    public final void onComplete(Task task) {
        // On failure, and on a successful sign-in with an unverified email, every view hidden
        // before sign-in is shown again, so this list must match the one in LoginClickListener
        // mode 0.
        if (task.isSuccessful() && ((LogIn) outer.host).auth.getCurrentUser().isEmailVerified()) {
            // Reached only when the task succeeded and the signed-in user's email is verified. The
            // event records EMAIL as the sign-in method.
            Bundle params = new Bundle();
            params.putString(FirebaseAnalytics.Param.METHOD, "EMAIL");//firebase
            ((LogIn) outer.host).analytics.logEvent(FirebaseAnalytics.Event.LOGIN,params);//firebase
            Log.d("tag", "signInWithEmail:success");
            // LogIn is not finished here, so it stays in the back stack beneath the home screen.
            Intent intent = new Intent(((LogIn) outer.host), HomeActivity.class);
            ((LogIn) outer.host).startActivity(intent);
            ((LogIn) outer.host).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        } else {
            ((LogIn) outer.host).progressBar.setVisibility(View.INVISIBLE);
            ((LogIn) outer.host).emailInput.setVisibility(View.VISIBLE);
            ((LogIn) outer.host).passwordInput.setVisibility(View.VISIBLE);
            ((LogIn) outer.host).titleText.setVisibility(View.VISIBLE);
            ((LogIn) outer.host).headerImage.setVisibility(View.VISIBLE);
            ((LogIn) outer.host).emailLayout.setVisibility(View.VISIBLE);
            ((LogIn) outer.host).passwordLayout.setVisibility(View.VISIBLE);
            ((LogIn) outer.host).emailLayout.setVisibility(View.VISIBLE);
            ((LogIn) outer.host).passwordLayout.setVisibility(View.VISIBLE);
            ((LogIn) outer.host).linkText.setVisibility(View.VISIBLE);
            ((LogIn) outer.host).loginButton.setVisibility(View.VISIBLE);
            ((LogIn) outer.host).signUpText.setVisibility(View.VISIBLE);
            // If sign in fails, or the email is not verified yet, display a message to the user.
            Log.w("failed_login", "signInWithEmail:failure", task.getException());
            // Inside this branch, isSuccessful is true only for an unverified email, which picks
            // the email_verified message. A failed sign-in picks failed_login.
            Toast.makeText(((LogIn) outer.host), ((LogIn) outer.host).getApplicationContext().getString(task.isSuccessful() ? R.string.email_verified : R.string.failed_login),Toast.LENGTH_SHORT).show();
        }
    }
}
