/*
 * Keeps HomeActivity's values in a ViewModel, so they survive a configuration change. The two
 * LiveData fields can be observed, and timerState is what the timer notification follows.
 * selectedItemId is a plain field that is read and written directly.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.syrotec.calitracker.R;

/**
 * HomeActivity's state that outlives a recreation: the chosen bottom-navigation item, whether timer
 * notifications are allowed, and the workout timer's state that the notification follows.
 */
public final class HomeViewModel extends ViewModel {
    /**
     * Starts on the home item, so a fresh view model selects home.
     */
    public int selectedItemId = R.id.nav_home;
    // Set to true once the user allowed timer notifications (ResendCodeFragment.enableNotifications).
    public final MutableLiveData<Boolean> tabState = new MutableLiveData<>();
    // Milliseconds left on the workout timer: 0 when it ran out, null when no countdown is active.
    public final MutableLiveData<Long> timerState = new MutableLiveData<>();

    // Called with false when no countdown is under way any more: the timer state is cleared, which
    // removes the timer notification.
    public void setActive(boolean active) {
        // Passing true changes nothing. Clearing uses setValue, which LiveData requires to be
        // called on the main thread.
        if (!active) {
            timerState.setValue(null);
        }
    }
}
