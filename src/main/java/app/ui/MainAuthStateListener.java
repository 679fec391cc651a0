/*
 * Routes the launcher activity once Firebase Auth reports a state. With no signed-in user it
 * schedules OpenIntroRunnable; with a verified user it opens the home screen; with an unverified
 * user it shows a toast and opens the login landing screen. The listener unregisters itself before
 * routing.
 */
package app.ui;

import android.content.Intent;
import android.os.Handler;
import android.widget.Toast;

import com.syrotec.calitracker.R;
import com.syrotec.calitracker.View.HomeActivity;
import com.syrotec.calitracker.View.LoginScreen;
import com.syrotec.calitracker.View.MainActivity;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.UserInfo;

public final class MainAuthStateListener implements FirebaseAuth.AuthStateListener {
    public final MainActivity activity;

    public MainAuthStateListener(MainActivity main_activity)
    {
        activity = main_activity;
    }

    public final void onAuthStateChanged(FirebaseAuth auth)
    {
        MainActivity main_activity = activity;
        // Dereferences the activity so that a null activity fails here, before any routing.
        main_activity.getClass();
        UserInfo user = auth.getCurrentUser();
        // Every branch below leaves MainActivity, so the listener routes once; a later sign-in
        // (during sign-up, say) must not route again from the finished launcher.
        auth.removeAuthStateListener(this);
        // The runnable below is posted with zero delay on a Handler bound to this thread's looper,
        // so it runs after this callback returns, not inside it.
        if(user == null)
        {
            (new Handler()).postDelayed(new OpenIntroRunnable(main_activity, 4), 0L);
            return;
        }
        if(user.isEmailVerified())
        {
            Intent intent = new Intent(main_activity, HomeActivity.class);
            main_activity.startActivity(intent);
            main_activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            // Finishing MainActivity keeps it out of the back stack, so Back from the home screen
            // does not return to the launcher.
            main_activity.finish();
        } else
        if(!user.isEmailVerified())
        {
            // This branch's test is the negation of the one above, so every signed-in user with an
            // unverified email reaches it.
            Toast.makeText(main_activity, main_activity.getApplicationContext().getString(R.string.email_verified), Toast.LENGTH_SHORT).show();
            Intent intent = new Intent(main_activity, LoginScreen.class);
            main_activity.startActivity(intent);
            main_activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            main_activity.finish();
        }
    }
}
