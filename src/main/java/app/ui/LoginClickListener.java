/*
 * Handles taps for the email login screen and for a navigation bar item, with mode choosing the
 * behavior. Mode 0 validates the email and password fields, hides the form behind a progress bar
 * and starts a Firebase email sign-in whose result goes to LoginSignInListener. Mode 1 requests a
 * password reset email, and any other mode hands the tapped bar item to the host's menu.
 */
package app.ui;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import com.syrotec.calitracker.R;
import com.syrotec.calitracker.View.LogIn;

public final class LoginClickListener implements View.OnClickListener {
    public final int mode;
    /**
     * Cast to LogIn in modes 0 and 1 and to r2.g_2 otherwise, so the object stored here must match
     * the mode.
     */
    public final KeyEvent.Callback host;

    public LoginClickListener(KeyEvent.Callback host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    public final void onClick(View v) {
        int mode = this.mode;
        KeyEvent.Callback host = this.host;
        switch (mode) {
            case 0: {
                //click login thuong
                LogIn login = (LogIn) host;
                String usernameField = login.emailInput.getText().toString();
                String passwordField = login.passwordInput.getText().toString();
                //kiem tra username va password
                if (!TextUtils.isEmpty(usernameField) && !TextUtils.isEmpty(passwordField)) {
                    login.emailLayout.setError(null);
                    login.passwordLayout.setError(null);
                    login.progressBar.setVisibility(View.VISIBLE);
                    login.emailInput.setVisibility(View.INVISIBLE);
                    login.passwordInput.setVisibility(View.INVISIBLE);
                    login.titleText.setVisibility(View.INVISIBLE);
                    login.headerImage.setVisibility(View.INVISIBLE);
                    login.emailLayout.setVisibility(View.INVISIBLE);
                    login.passwordLayout.setVisibility(View.INVISIBLE);
                    login.emailLayout.setVisibility(View.INVISIBLE);
                    login.passwordLayout.setVisibility(View.INVISIBLE);
                    login.loginButton.setVisibility(View.INVISIBLE);
                    login.signUpText.setVisibility(View.INVISIBLE);
                    // LoginSignInListener shows these views again if the sign-in does not lead to
                    // the home screen, so any view added to this list must be added there too.
                    login.linkText.setVisibility(View.INVISIBLE);
                    //dang nhap bang firebase
                    login.auth.signInWithEmailAndPassword(usernameField, passwordField).addOnCompleteListener(login, new LoginSignInListener(this));
                } else {
                    // Each field is checked on its own so both errors can show at once. For
                    // example, a filled email with an empty password clears the email error and
                    // sets only the password error.
                    if (TextUtils.isEmpty(usernameField)) {
                        login.emailLayout.setError(login.getApplicationContext().getString(R.string.valid_email));
                    } else {
                        login.emailLayout.setError(null);
                    }
                    if (TextUtils.isEmpty(passwordField)) {
                        login.passwordLayout.setError(login.getApplicationContext().getString(R.string.valid_password));
                    } else {
                        login.passwordLayout.setError(null);
                    }
                }
                break;
            }
            case 1: {
                //quen mat khau
                LogIn login = (LogIn) host;
                String usernameField = login.emailInput.getText().toString();
                v.startAnimation(login.clickAnimation);
                if (TextUtils.isEmpty(usernameField)) {
                    Toast.makeText(login, login.getApplicationContext().getString(R.string.valid_email_forget),Toast.LENGTH_SHORT).show();
                } else {
                    // The confirmation toast is shown as soon as the request is issued, without
                    // waiting for its outcome.
                    login.auth.sendPasswordResetEmail(usernameField);
                    Toast.makeText(login, login.getApplicationContext().getString(R.string.forget),Toast.LENGTH_SHORT).show();
                }
                break;
            }
            default: {
                androidx.appcompat.view.menu.MenuItemImpl item = ((com.google.android.material.navigation.NavigationBarItemView) v).getItemData();
                r2.g_2 menu = (r2.g_2) host;
                // The tapped view must be a NavigationBarItemView. Its item is marked checked only
                // when performItemAction returns false.
                if (!menu.P_3.performItemAction(item, (androidx.appcompat.view.menu.MenuPresenter) menu.O, 0)) {
                    item.setChecked(true);
                }
                break;
            }
        }
    }
}
