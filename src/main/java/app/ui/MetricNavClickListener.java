/*
 * Navigation click handler for the unit-selection sign-up step. Option 0 opens SignUpSelectGender
 * and any other option opens SignUpPushNotifications, both with the same transition animation.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;

import com.syrotec.calitracker.R;
import com.syrotec.calitracker.View.SignUpPushNotifications;
import com.syrotec.calitracker.View.SignUpSelectGender;
import com.syrotec.calitracker.View.SignUpSelectMetric;

public final class MetricNavClickListener implements View.OnClickListener {
    public final int option;
    public final SignUpSelectMetric activity;

    public MetricNavClickListener(@NonNull SignUpSelectMetric activity, int option) {
        this.option = option;
        this.activity = activity;
    }

    @Override
    public final void onClick(@NonNull View v) {
        int option = this.option;
        SignUpSelectMetric activity = this.activity;
        // The current activity is not finished, so it stays on the back stack beneath whichever
        // screen is started.
        switch (option) {
            case 0:
                activity.startActivity(new Intent(activity, SignUpSelectGender.class));
                // overridePendingTransition has to follow startActivity to apply to that
                // transition.
                activity.overridePendingTransition(R.anim.enter_exit, R.anim.exit_enter);
                break;

            default:
                activity.startActivity(new Intent(activity, SignUpPushNotifications.class));
                activity.overridePendingTransition(R.anim.enter_exit, R.anim.exit_enter);
                break;
        }
    }
}
