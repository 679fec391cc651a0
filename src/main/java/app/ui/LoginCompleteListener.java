/*
 * Completion handler for the sign-in task started from the LogIn screen. Success opens
 * HomeActivity with a fade, and on failure the form is restored.
 */
package app.ui;

import android.view.View;
import com.syrotec.calitracker.R;
import android.content.Intent;
import android.widget.Toast;

import com.syrotec.calitracker.View.HomeActivity;
import com.syrotec.calitracker.View.LogIn;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;

public final class LoginCompleteListener implements OnCompleteListener {
    public final LogIn login;

    public LoginCompleteListener(LogIn login) {
        this.login = login;
    }

    public final void onComplete(Task task) {
        LogIn logIn = this.login;
        // getClass() serves as a null check on the held activity.
        logIn.getClass();
        // Only the success flag is read. A failed task's exception is not shown; the toast uses
        // the fixed failed_login text.
        if (task.isSuccessful()) {
            FirebaseAuth.getInstance().getCurrentUser();
            logIn.startActivity(new Intent(logIn, HomeActivity.class));
            // The fade replaces the default transition into HomeActivity.
            logIn.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            return;
        }
        // On failure the progress bar is hidden and every form view is shown again.
        // Then a short toast reports the error.
        logIn.progressBar.setVisibility(View.INVISIBLE);
        logIn.titleText.setVisibility(View.VISIBLE);
        logIn.logoImage.setVisibility(View.VISIBLE);
        logIn.emailLayout.setVisibility(View.VISIBLE);
        logIn.passwordLayout.setVisibility(View.VISIBLE);
        logIn.loginButton.setVisibility(View.VISIBLE);
        logIn.emailInput.setVisibility(View.VISIBLE);
        logIn.passwordInput.setVisibility(View.VISIBLE);
        logIn.signUpText.setVisibility(View.VISIBLE);
        logIn.googleSignInButton.setVisibility(View.VISIBLE);
        logIn.signUpText.setVisibility(View.VISIBLE);
        logIn.logoImage.setVisibility(View.VISIBLE);
        // The message is read through the application context, so it comes from the app's string
        // resources.
        Toast.makeText(logIn, logIn.getApplicationContext().getString(R.string.failed_login), Toast.LENGTH_SHORT).show();
    }
}
