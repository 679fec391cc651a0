/*
 * Completion handler for two home-activity tasks, chosen by type. Type 0 handles the fetch of the
 * signed-in user's document. An existing document drives the keep-screen-on flag from LockScreen,
 * and a missing one gets a default profile. Any other type, such as the 1 that ReviewFlowListener
 * uses, logs a select_content analytics event for a finished review.
 */
package app.ui;

import android.view.WindowManager;
import android.os.Bundle;

import com.syrotec.calitracker.View.HomeActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.DocumentSnapshot;

import java.util.HashMap;
import java.util.Objects;

public final class UserDocListener implements OnCompleteListener {
    public final int type;
    public final HomeActivity activity;

    public UserDocListener(HomeActivity homeActivity, int type) {
        this.type = type;
        this.activity = homeActivity;
    }

    public final void onComplete(Task task) {
        int type = this.type;
        HomeActivity homeActivity = this.activity;
        switch (type) {
            case 0: {
                homeActivity.getClass();
                // A failed fetch changes nothing, neither the window nor the stored profile.
                if (task.isSuccessful()) {
                    DocumentSnapshot result = (DocumentSnapshot) task.getResult();
                    if (result.exists()) {
                        // A missing LockScreen field clears FLAG_KEEP_SCREEN_ON and true
                        // sets it. Any other value leaves the window flags unchanged.
                        if (result.get("LockScreen") == null) {
                            homeActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                        } else if (result.get("LockScreen").equals(true)) {
                            homeActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                        }
                        return;
                    }
                    // The document does not exist yet, so a default profile is built from the
                    // signed-in user's display name and email.
                    FirebaseAuth instance = FirebaseAuth.getInstance();
                    HashMap hashMap = new HashMap();
                    FirebaseUser currentUser = instance.getCurrentUser();
                    // This throws NullPointerException if nobody is signed in, before anything is
                    // written.
                    Objects.requireNonNull(currentUser);
                    hashMap.put("FirstName", currentUser.getDisplayName());
                    hashMap.put("LastName", "");
                    hashMap.put("Email", currentUser.getEmail());
                    hashMap.put("DateOfBirth", " ");
                    hashMap.put("PrivacyPolicyAccepted", true);
                    hashMap.put("LockScreen", false);
                    hashMap.put("Notifications", false);
                    hashMap.put("Metric", "Kg");
                    hashMap.put("Gender", "Prefer not to say");
                    // set writes the map as the whole document at users/<uid>, the same path
                    // TabsFragment reads. The outcome of the write is not observed.
                    homeActivity.firestore.collection("users").document(currentUser.getUid()).set(hashMap);
                    return;
                }
                return;
            }
            default: {
                homeActivity.getClass();
                // item_id, item_name and content_type are the standard parameter names of the
                // select_content event.
                Bundle bundle = new Bundle();
                bundle.putString("item_id", "1");
                bundle.putString("item_name", "REVIEW_COMPLETED");
                bundle.putString("content_type", "REVIEW");
                homeActivity.analytics.logEvent("select_content", bundle);
            }
        }
    }
}
