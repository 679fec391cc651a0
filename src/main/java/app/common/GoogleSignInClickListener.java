/*
 * Click handler for LogIn's Google button: it launches the account picker and then hides the whole
 * login form behind the progress bar until a result arrives.
 */
package app.common;

import android.view.View;

import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.syrotec.calitracker.View.LogIn;

/**
 * Starts Google's account picker from LogIn. The result comes back to LogIn.onActivityResult
 * under request code 100.
 */
public final class GoogleSignInClickListener implements View.OnClickListener {
    public final LogIn login;
    public final GoogleSignInClient client;

    public GoogleSignInClickListener(LogIn login, GoogleSignInClient client) {
        this.login = login;
        this.client = client;
    }

    @Override
    public final void onClick(View view) {
        LogIn login = this.login;
        // startActivityForResult returns immediately, so the views below are hidden while the
        // picker opens. 100 is the code LogIn.onActivityResult matches the result against.
        login.startActivityForResult(this.client.getSignInIntent(), 100);
        // The form hides behind the progress bar. Both failure paths (onActivityResult and
        // LoginCompleteListener) show every one of these views again.
        login.progressBar.setVisibility(View.VISIBLE);
        login.titleText.setVisibility(View.INVISIBLE);
        login.emailLayout.setVisibility(View.INVISIBLE);
        login.passwordLayout.setVisibility(View.INVISIBLE);
        login.emailInput.setVisibility(View.INVISIBLE);
        login.passwordInput.setVisibility(View.INVISIBLE);
        login.loginButton.setVisibility(View.INVISIBLE);
        login.signUpText.setVisibility(View.INVISIBLE);
        login.googleSignInButton.setVisibility(View.INVISIBLE);
    }
}
