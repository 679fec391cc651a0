/*
 * A countdown screen whose state lives in fields rather than in the view: remainingMillis,
 * timerRunning and countDownTimer survive a new onCreateView, which rebuilds the listeners and
 * redraws from those fields. ResendCountDownTimer drives the ticks. showResendButton is the shared
 * end point for finish and reset. The activity-scoped HomeViewModel carries the state out to
 * HomeActivity.
 */
package app.ui;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.viewmodel.HomeViewModel;
import com.syrotec.calitracker.R;

import java.util.Locale;

/**
 * Workout timer screen: the 1, 2 and 5 minute buttons set the time, start counts it down
 * (ResendCountDownTimer, the progress bar and time text follow each tick), stop cancels the
 * countdown and reset ends it. The notification button asks for POST_NOTIFICATIONS; once allowed,
 * HomeActivity shows the timer state in a notification. The fragment is kept by HomeActivity, so a
 * countdown goes on while another tab is shown and the next view picks it up through rootView.
 */
public class ResendCodeFragment extends Fragment {
    public View rootView;
    public ResendCountDownTimer countDownTimer;
    public boolean timerRunning;
    /**
     * Starts at one minute, so a fresh screen shows 01:00; showResendButton sets it to 0.
     */
    public long remainingMillis = 60000L;
    // HomeActivity's view model: the timer state it turns into a notification.
    public HomeViewModel resendState;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_timer, container, false);
        // Scoped to the activity, not the fragment, so HomeActivity gets this same HomeViewModel
        // instance.
        resendState = new ViewModelProvider(requireActivity()).get(HomeViewModel.class);
        // The option number given to TimerOptionClickListener picks its action, 0 to 5 in the
        // order of these buttons.
        rootView.findViewById(R.id.one_minute_button).setOnClickListener(new TimerOptionClickListener(this, 0));
        rootView.findViewById(R.id.two_minutes_button).setOnClickListener(new TimerOptionClickListener(this, 1));
        rootView.findViewById(R.id.five_minutes_button).setOnClickListener(new TimerOptionClickListener(this, 2));
        rootView.findViewById(R.id.notifications_button).setOnClickListener(new TimerOptionClickListener(this, 3));
        rootView.findViewById(R.id.reset_button).setOnClickListener(new TimerOptionClickListener(this, 4));
        rootView.findViewById(R.id.stop_button).setOnClickListener(new TimerOptionClickListener(this, 5));
        rootView.findViewById(R.id.start_button).setOnClickListener(v -> startTimer());
        // Redraws the time kept in remainingMillis, so a recreated view shows where the timer
        // stands.
        updateTimerView();
        return rootView;
    }

    // Counts down from the time shown; the progress bar spans that time. Ignored while running.
    public void startTimer() {
        if (timerRunning || remainingMillis <= 0) {
            return;
        }
        // The third argument is the whole seconds; for example, 120000 ms gives 120. A time of 0
        // never starts because of the check above.
        countDownTimer = new ResendCountDownTimer(this, remainingMillis, (int) (remainingMillis / 1000));
        countDownTimer.start();
        timerRunning = true;
    }

    // Shows the time left as minutes:seconds.
    public void updateTimerView() {
        int seconds = (int) (remainingMillis / 1000);
        TextView timeText = rootView.findViewById(R.id.time_textview);
        // Example: 125000 ms gives 125 s and the text 02:05; minutes are not capped at 59.
        timeText.setText(String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60));
    }

    // The countdown is over (or reset, which cancels it): 00:00 with a full progress bar, ready for a new time and
    // start; the timer state reads 0, which the notification shows as time is up.
    public static void showResendButton(ResendCodeFragment fragment) {
        // countDownTimer is set only by startTimer, so it is cancelled only while a countdown
        // runs.
        if (fragment.timerRunning) {
            fragment.countDownTimer.cancel();
        }
        fragment.timerRunning = false;
        fragment.remainingMillis = 0L;
        fragment.updateTimerView();
        ProgressBar progressBar = fragment.rootView.findViewById(R.id.progress_bar);
        progressBar.setProgress(progressBar.getMax());
        fragment.resendState.timerState.setValue(0L);
    }

    // Timer notifications are allowed: HomeActivity starts following the timer state.
    public void enableNotifications() {
        resendState.tabState.setValue(true);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 1 is the POST_NOTIFICATIONS request of TimerOptionClickListener option 3.
        if (requestCode == 1 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            enableNotifications();
        }
    }
}
