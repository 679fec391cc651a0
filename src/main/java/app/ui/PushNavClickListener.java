/*
 * Navigation handler for the push-notification sign-up step. Option 0 opens SignUpSelectMetric,
 * while option 1 and every other value open SignUpEnd, each followed by the shared transition
 * animation.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;

import com.syrotec.calitracker.R;
import com.syrotec.calitracker.View.SignUpEnd;
import com.syrotec.calitracker.View.SignUpPushNotifications;
import com.syrotec.calitracker.View.SignUpSelectMetric;

public final class PushNavClickListener implements View.OnClickListener {
    /**
     * Fixed at construction, so each instance sends its button to one destination.
     */
    public final int option;
    public final SignUpPushNotifications activity;

    public PushNavClickListener(@NonNull SignUpPushNotifications activity, int option) {
        this.option = option;
        this.activity = activity;
    }

    @Override
    public final void onClick(@NonNull View v) {
        int option = this.option;
        SignUpPushNotifications activity = this.activity;
        // Neither branch finishes this activity, so it remains on the back stack. Case 1 and the
        // default branch run the same steps, so every option other than 0 leads to SignUpEnd.
        switch (option) {
            case 0:
                activity.startActivity(new Intent(activity, SignUpSelectMetric.class));
                activity.overridePendingTransition(R.anim.enter_exit, R.anim.exit_enter);
                break;

            case 1:
                activity.startActivity(new Intent(activity, SignUpEnd.class));
                activity.overridePendingTransition(R.anim.enter_exit, R.anim.exit_enter);
                break;
            default:
                activity.startActivity(new Intent(activity, SignUpEnd.class));
                activity.overridePendingTransition(R.anim.enter_exit, R.anim.exit_enter);
                break;
        }
    }
}
