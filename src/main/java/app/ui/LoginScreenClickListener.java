/*
 * Opens the next screen from the login landing screen. Mode 0 goes to sign-up method selection and
 * any other mode goes to the email login activity, both with a slide-in-from-right transition.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.syrotec.calitracker.R;
import com.syrotec.calitracker.View.LogIn;
import com.syrotec.calitracker.View.LoginScreen;
import com.syrotec.calitracker.View.SelectSignUpMethodActivity;

public final class LoginScreenClickListener implements View.OnClickListener {
    public final int mode;
    public final LoginScreen screen;

    public LoginScreenClickListener(LoginScreen screen, int mode) {
        this.mode = mode;
        this.screen = screen;
    }

    @Override
    public final void onClick(View v) {
        int mode = this.mode;
        LoginScreen screen = this.screen;
        switch (mode) {
            case 0: {

                Intent intent = new Intent(screen, SelectSignUpMethodActivity.class);
                screen.startActivity(intent);
                // Called right after startActivity so the slide replaces the default transition.
                // The landing screen is not finished, so Back returns to it.
                screen.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                break;
            }

            default:{
                Intent intent = new Intent(screen, LogIn.class);
                screen.startActivity(intent);
                screen.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                break;
            }
        }
    }
}
