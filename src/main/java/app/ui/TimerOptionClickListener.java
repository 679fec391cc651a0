/*
 * Click handler that drives ResendCodeFragment's timer by option. Options 0 to 2 stop the timer
 * and reset it to one, two or five minutes, 3 asks for or enables notifications, 4 shows the
 * resend button, and any other value stops a running timer.
 */
package app.ui;

import android.os.Build;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.core.content.ContextCompat;
import com.syrotec.calitracker.R;

public final class TimerOptionClickListener implements View.OnClickListener {
    public final int option;
    public final ResendCodeFragment fragment;

    public TimerOptionClickListener(@NonNull ResendCodeFragment fragment, int option) {
        this.option = option;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(@NonNull View v) {
        int option = this.option;
        ResendCodeFragment fragment = this.fragment;
        switch (option) {
            case 0:
                // countDownTimer is only cancelled while timerRunning is set; the reset happens
                // either way, and the timer is not restarted here.
                if (fragment.timerRunning) {
                    fragment.countDownTimer.cancel();
                }
                fragment.timerRunning = false;
                // 60000 ms is one minute; cases 1 and 2 use 120000 and 300000 ms, which are two
                // and five minutes.
                fragment.remainingMillis = 60000L;
                fragment.updateTimerView();
                fragment.resendState.setActive(false);
                break;
            case 1:
                if (fragment.timerRunning) {
                    fragment.countDownTimer.cancel();
                }
                fragment.timerRunning = false;
                fragment.remainingMillis = 120000L;
                fragment.updateTimerView();
                fragment.resendState.setActive(false);
                break;
            case 2:
                if (fragment.timerRunning) {
                    fragment.countDownTimer.cancel();
                }
                fragment.timerRunning = false;
                fragment.remainingMillis = 300000L;
                fragment.updateTimerView();
                fragment.resendState.setActive(false);
                break;
            case 3:
                // POST_NOTIFICATIONS is a runtime permission only from API 33, so below that this
                // option does nothing. A check result other than 0 (PERMISSION_GRANTED) requests
                // the permission with request code 1, and the outcome arrives in the fragment's
                // permission callback.
                if (Build.VERSION.SDK_INT >= 33) {
                    if (ContextCompat.checkSelfPermission(fragment.getActivity(), "android.permission.POST_NOTIFICATIONS") != 0) {
                        fragment.requestPermissions(new String[]{"android.permission.POST_NOTIFICATIONS"}, 1);
                    } else {
                        fragment.enableNotifications();
                    }
                }
                break;
            case 4:
                ResendCodeFragment.showResendButton(fragment);
                fragment.resendState.setActive(false);
                break;
            // Unlike cases 0 to 2, remainingMillis keeps the value from the last tick and the view
            // is not refreshed.
            default:
                if (fragment.timerRunning) {
                    TextView timerTextView = fragment.rootView.findViewById(R.id.time_textview);
                    if (fragment.timerRunning) {
                        fragment.countDownTimer.cancel();
                    }
                    fragment.timerRunning = false;
                }

                break;
        }
    }
}
