package com.syrotec.calitracker.Controller;

import com.syrotec.calitracker.R;
import androidx.core.app.NotificationManagerCompat;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class PushNotificationService extends FirebaseMessagingService {
   @Override
   public final void onMessageReceived(RemoteMessage message) {
      // Only messages with a notification payload are handled; getNotification() returns null for
      // data-only messages, which post nothing.
      if (message.getNotification() == null) {
         return;
      }
      String title = message.getNotification().getTitle();
      String body = message.getNotification().getBody();
      // IMPORTANCE_HIGH lets the notification pop up as heads-up. Creating
      // a channel that already exists does not add a second one.
      NotificationChannel channel = new NotificationChannel("HEADS_UP_NOTIFICATION", "Heads up Notification", NotificationManager.IMPORTANCE_HIGH);
      this.getSystemService(NotificationManager.class).createNotificationChannel(channel);
      Notification.Builder builder = new Notification.Builder(this, "HEADS_UP_NOTIFICATION").setContentTitle(title).setContentText(body).setSmallIcon(R.drawable.ic_notification);
      // Auto-cancel dismisses the notification when the user taps it.
      builder.setAutoCancel(true);
      NotificationManagerCompat.from(this).notify(1, builder.build());
      super.onMessageReceived(message);
   }
}
