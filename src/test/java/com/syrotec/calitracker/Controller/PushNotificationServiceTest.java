/*
 * Checks that the push service turns an incoming message with a notification part into one posted
 * notification on a high-importance channel, and ignores a data-only message. It calls
 * onMessageReceived directly on a Robolectric-built service and reads what was posted from the
 * shadow NotificationManager.
 */
package com.syrotec.calitracker.Controller;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.os.Bundle;
import com.google.firebase.messaging.RemoteMessage;
import com.syrotec.calitracker.AppTest;
import java.util.List;
import org.junit.Test;
import org.robolectric.Robolectric;

public class PushNotificationServiceTest extends AppTest {
    @Test
    public void messageWithANotificationIsPostedAsAHeadsUpNotification() {
        Bundle payload = new Bundle();
        // The gcm.n. keys give RemoteMessage a notification part with this title and body; the
        // data-only message below has none of them.
        payload.putString("gcm.n.e", "1");
        payload.putString("gcm.n.title", "New workout");
        payload.putString("gcm.n.body", "Your plan for today is ready");
        PushNotificationService service = Robolectric.setupService(PushNotificationService.class);
        service.onMessageReceived(new RemoteMessage(payload));

        NotificationManager manager = service.getSystemService(NotificationManager.class);
        List<Notification> posted = shadowOf(manager).getAllNotifications();
        assertEquals(1, posted.size());
        Notification notification = posted.get(0);
        assertEquals("New workout", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Your plan for today is ready", notification.extras.getString(Notification.EXTRA_TEXT));
        // The channel is looked up by the id the notification carries, so this checks the channel
        // the service actually used.
        assertEquals(NotificationManager.IMPORTANCE_HIGH, manager.getNotificationChannel(notification.getChannelId()).getImportance());

        // A data-only message posts nothing more.
        Bundle data = new Bundle();
        data.putString("workout", "legs");
        service.onMessageReceived(new RemoteMessage(data));
        // Still one, because the count covers every notification posted so far; any post for the
        // data message would raise it to two.
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
    }
}
