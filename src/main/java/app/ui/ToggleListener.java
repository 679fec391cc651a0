/*
 * Reacts to switch changes on the settings screen by kind. Kind 0 copies the lock-screen switch
 * into the LockScreen field of the signed-in user's Firestore document. Kind 1 subscribes to or
 * unsubscribes from the PushNotifications messaging topic and copies the state into Notifications.
 * Each change sends update with only that one field, so other user fields stay as they are.
 */
package app.ui;

import android.util.Log;
import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public final class ToggleListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * kind picks the case, and owner must be a SettingsFragment for kinds 0 and 1.
     */
    public final int kind;
    public final Object owner;

    public ToggleListener(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        int kind = this.kind;
        Object owner = this.owner;
        switch (kind) {
            case 0: {
                SettingsFragment fragment = (SettingsFragment) owner;
                Map<String, Object> map = new HashMap<>();
                FirebaseFirestore firestore = fragment.db;
                // Either branch stores isChecked itself; switching on writes LockScreen true, the
                // key TaskCompleteHandler reads to set this switch.
                if (isChecked) {
                    map.put("LockScreen", true);
                    // requireNonNull throws NullPointerException when no user is signed in, so no
                    // write is sent.
                    FirebaseUser currentUser = fragment.auth.getCurrentUser();
                    firestore.collection("users")
                            .document(Objects.requireNonNull(currentUser).getUid()).
                            update(map);

                } else {
                    map.put("LockScreen", false);
                    FirebaseUser currentUser = fragment.auth.getCurrentUser();
                    firestore.collection("users").
                            document(Objects.requireNonNull(currentUser).getUid()).
                            update(map);
                }

                break;
            }
            case 1: {
                SettingsFragment fragment = (SettingsFragment) owner;
                FirebaseFirestore firestore = fragment.db;
                if (isChecked) {
                    // Neither the subscription nor the write is awaited; the log line runs right
                    // after the requests are started.
                    FirebaseMessaging.getInstance().subscribeToTopic("PushNotifications");
                    Log.d("subscribed", "subscribed: yes ");
                    final Map<String, Object> map = new HashMap<>();
                    map.put("Notifications", true);
                    FirebaseUser currentUser = fragment.auth.getCurrentUser();
                    firestore.collection("users").document(Objects.requireNonNull(currentUser).getUid()).
                            update(map);

                } else {
                    FirebaseMessaging.getInstance().unsubscribeFromTopic("PushNotifications");
                    Log.d("subscribed", "subscribed: no ");
                    final Map<String, Object> map = new HashMap<>();
                    map.put("Notifications", false);
                    FirebaseUser currentUser = fragment.auth.getCurrentUser();
                    firestore.collection("users").document(Objects.requireNonNull(currentUser).getUid()).
                            update(map);

                }
                break;
            }
            // Any other kind expects a Chip owner (Chip's own forwarding to its internal listener,
            // which Chip keeps private; no app code builds this kind, so nothing is forwarded).
            default: {
                // The cast still throws ClassCastException when owner is not a Chip, even though
                // nothing is forwarded.
                Chip chip = (Chip) owner;
                CompoundButton.OnCheckedChangeListener listener = null;
                if (listener != null) {
                    listener.onCheckedChanged(buttonView, isChecked);
                }
            }
        }
    }
}
