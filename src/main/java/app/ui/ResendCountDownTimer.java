/*
 * CountDownTimer that ticks once a second and mirrors each tick into ResendCodeFragment: the
 * remaining time, its state holder, a progress bar and the timer text. When time runs out it
 * clears the fragment's running flag and shows the resend button.
 */
package app.ui;

import android.os.CountDownTimer;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import com.syrotec.calitracker.R;

public final class ResendCountDownTimer extends CountDownTimer {
    public final int totalSeconds;
    public final ResendCodeFragment fragment;

    public ResendCountDownTimer(@NonNull ResendCodeFragment fragment, long totalMillis, int totalSeconds) {
        super(totalMillis, 1000L);
        this.fragment = fragment;
        this.totalSeconds = totalSeconds;
    }

    @Override
    public final void onFinish() {
        ResendCodeFragment fragment = this.fragment;
        fragment.timerRunning = false;
        ResendCodeFragment.showResendButton(fragment);
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        ResendCodeFragment fragment = this.fragment;
        fragment.remainingMillis = millisUntilFinished;
        fragment.resendState.timerState.setValue(millisUntilFinished);
        final ProgressBar progressBar = fragment.rootView.findViewById(R.id.progress_bar);
        // Integer division drops the partial second: with totalSeconds 60 and 45500 ms left,
        // remainingSeconds is 45 and the bar shows 15 of 60.
        int remainingSeconds = (int) (fragment.remainingMillis / 1000);
        int total = totalSeconds;
        progressBar.setMax(total);
        progressBar.setProgress(total - remainingSeconds);
        fragment.updateTimerView();
    }
}
