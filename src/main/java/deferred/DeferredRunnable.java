/*
 * A LiveData observer that turns each timer value into one notification with a fixed id. Every
 * update replaces the same notification instead of adding another.
 */
package deferred;

import android.app.Notification;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.lifecycle.Observer;

import com.syrotec.calitracker.R;
import com.syrotec.calitracker.View.HomeActivity;

/**
 * Kind 1 (the one HomeActivity uses) observes the workout timer state and keeps the timer
 * notification on "timer_channel" in step: the time left while counting, "time is up" at 0, and no
 * notification when no countdown is active (null).
 */
public final class DeferredRunnable implements Observer {
    /**
     * Fixed id, so notify replaces and cancel removes the single timer notification.
     */
    public static final int TIMER_NOTIFICATION_ID = 2;
    public final int kind;
    public final HomeActivity activity;
    public final NotificationManagerCompat notificationManager;

    public DeferredRunnable(int kind, HomeActivity activity, NotificationManagerCompat notificationManager) {
        this.kind = kind;
        this.activity = activity;
        this.notificationManager = notificationManager;
    }

    @Override
    public void onChanged(Object value) {
        // The cast assumes the observed data holds Long values.
        Long remainingMillis = (Long) value;
        if (remainingMillis == null) {
            notificationManager.cancel(TIMER_NOTIFICATION_ID);
            return;
        }
        // Whole seconds left, rounded down. For example, 125900 ms gives 125 s, shown as 2 min 5
        // s.
        int seconds = (int) (remainingMillis / 1000);
        // Only exactly 0 counts as done; 999 ms still shows as 0 min 0 s left.
        String text = remainingMillis == 0 ? activity.getString(R.string.timer_notification_done)
                : activity.getString(R.string.timer_notification_left, seconds / 60, seconds % 60);
        // setOnlyAlertOnce stops repeated updates from sounding or vibrating again after the first
        // one.
        Notification notification = new NotificationCompat.Builder(activity, "timer_channel")
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(activity.getString(R.string.timer_notification_title))
                .setContentText(text)
                .setOnlyAlertOnce(true)
                .build();
        notificationManager.notify(TIMER_NOTIFICATION_ID, notification);
    }
}
