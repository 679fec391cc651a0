/*
 * Runnable that moves a MainActivity to LoginScreen with a slide animation. target must be a
 * MainActivity whatever the kind, since run casts it unconditionally.
 */
package app.ui;

import android.content.Intent;

import com.syrotec.calitracker.R;
import com.syrotec.calitracker.View.LoginScreen;
import com.syrotec.calitracker.View.MainActivity;

/**
 * The runnable MainAuthStateListener posts when nobody is signed in. Kind 4 takes MainActivity
 * to the intro (LoginScreen) and finishes it, so Back does not return to the launcher.
 */
public final class OpenIntroRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public OpenIntroRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        MainActivity activity = (MainActivity) this.target;
        activity.startActivity(new Intent(activity, LoginScreen.class));
        // overridePendingTransition follows startActivity so it applies to that transition; finish
        // comes last.
        activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        activity.finish();
    }
}
