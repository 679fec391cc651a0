package app.ui;

import android.content.Intent;
import android.widget.Toast;

import com.syrotec.calitracker.View.HomeActivity;
import com.syrotec.calitracker.View.LogIn;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;

/**
 * Handles sign-in completion for the login screen.
 */
public final class LoginCompleteListener implements OnCompleteListener {
    public final LogIn login;

    public LoginCompleteListener(LogIn login) {
        this.login = login;
    }

    public final void onComplete(Task task) {
        int code = LogIn.defaultCode;
        LogIn logIn = this.login;
        logIn.getClass();
        if (task.isSuccessful()) {
            FirebaseAuth.getInstance().getCurrentUser();
            // LogIn is not finished here, so it stays on the back stack under HomeActivity.
            logIn.startActivity(new Intent(logIn, HomeActivity.class));
            logIn.overridePendingTransition(2130771996, 2130771997);
            return;
        }
        // On failure the progress bar is hidden (4 = INVISIBLE) and every form view is shown again
        // (0 = VISIBLE). Then a short toast (duration 0) reports the error.
        logIn.progressBar.setVisibility(4);
        logIn.titleText.setVisibility(0);
        logIn.logoImage.setVisibility(0);
        logIn.emailLayout.setVisibility(0);
        logIn.passwordLayout.setVisibility(0);
        logIn.loginButton.setVisibility(0);
        logIn.emailInput.setVisibility(0);
        logIn.passwordInput.setVisibility(0);
        logIn.signUpText.setVisibility(0);
        logIn.googleSignInButton.setVisibility(0);
        logIn.signUpText.setVisibility(0);
        logIn.logoImage.setVisibility(0);
        Toast.makeText(logIn, logIn.getApplicationContext().getString(2131952018), 0).show();
    }
}
