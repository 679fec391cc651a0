/*
 * Turns a checkbox change into an action chosen by kind. Kinds 0 and 1 store the new checked state
 * as a boolean under a key built from the row's item key and the adapter's suffix. Any other kind
 * subscribes to or unsubscribes from a messaging topic and writes the matching Notifications flag
 * to the signed-in user's document. receiver and arg are cast per kind on each call, so a listener
 * built with objects of the wrong type throws ClassCastException when the box changes.
 */
package app.ui2;

import android.util.Log;
import android.widget.CompoundButton;

import com.syrotec.calitracker.View.SignUpPushNotifications;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.HashMap;

import app.profile.UserProfile;

/**
 * Checked-change listener shared by the exercise list checkboxes (kinds 0 and 1)
 * and the push notification switch (any other kind).
 */
public final class CheckBoxCheckedListener implements CompoundButton.OnCheckedChangeListener {

    /**
     * Kinds 0 and 1 expect an ExerciseListAdapter receiver and a VideoViewHolder arg; other kinds
     * expect SignUpPushNotifications and FirebaseFirestore.
     */
    public final int kind;
    /**
     * Typed as Object so one class serves all kinds; the runtime type must match what kind
     * expects.
     */
    public final Object receiver;
    public final Object arg;

    public CheckBoxCheckedListener(int kind, Object receiver, Object arg) {
        this.kind = kind;
        this.receiver = receiver;
        this.arg = arg;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (kind) {
            case 0: {
                // Plank checkbox
                if (isChecked) {
                    ExerciseListAdapter exerciseListAdapter = (ExerciseListAdapter)receiver;
                    VideoViewHolder itemViewHolder = (VideoViewHolder)arg;
                    // Position is read from the holder at change time, so a recycled holder writes
                    // under the key of the row it shows now; with item key 3 and suffix 2 the key
                    // is plankCheckBox32.
                    exerciseListAdapter.storage.saveBoolean("plankCheckBox" + String.valueOf(exerciseListAdapter.itemKeys[itemViewHolder.getPosition()]) + String.valueOf(exerciseListAdapter.keySuffix), true);
                } else {
                    ExerciseListAdapter exerciseListAdapter = (ExerciseListAdapter)receiver;
                    VideoViewHolder itemViewHolder = (VideoViewHolder)arg;
                    exerciseListAdapter.storage.saveBoolean("plankCheckBox" + String.valueOf(exerciseListAdapter.itemKeys[itemViewHolder.getPosition()]) + String.valueOf(exerciseListAdapter.keySuffix), false);
                }
                break;
            }
            case 1: {
                // Exercise checkbox
                if (isChecked) {
                    ExerciseListAdapter exerciseListAdapter = (ExerciseListAdapter)receiver;
                    VideoViewHolder itemViewHolder = (VideoViewHolder)arg;
                    // Same key scheme as kind 0 but with prefix checkBox, so the two boxes of one
                    // row never share a key.
                    exerciseListAdapter.storage.saveBoolean("checkBox" + String.valueOf(exerciseListAdapter.itemKeys[itemViewHolder.getPosition()]) + String.valueOf(exerciseListAdapter.keySuffix), true);
                } else {
                    ExerciseListAdapter exerciseListAdapter = (ExerciseListAdapter)receiver;
                    VideoViewHolder itemViewHolder = (VideoViewHolder)arg;
                    exerciseListAdapter.storage.saveBoolean("checkBox" + String.valueOf(exerciseListAdapter.itemKeys[itemViewHolder.getPosition()]) + String.valueOf(exerciseListAdapter.keySuffix), false);
                }
                break;
            }
            default: {
                // Push notification subscription checkbox
                if (isChecked) {
                    // The topic change is requested before, and independently of, any sign-in, so
                    // it happens even if the Firestore update below is skipped.
                    FirebaseMessaging.getInstance().subscribeToTopic("PushNotifications");
                    Log.d("subscribed", "subscribed: yes ");
                    // Only the Notifications field is sent, through update, so other fields of the
                    // user document are left as they are.
                    HashMap<String, Object> hashMap = new HashMap<String, Object>();
                    hashMap.put("Notifications", true);
                    String email = UserProfile.email;
                    String password;
                    // Starts as an already completed task: with neither email and password nor a
                    // custom token stored, the listener below runs at once against whatever user
                    // is current.
                    Task<AuthResult> signIn = Tasks.forResult(null);
                    // Email sign-in is used only when both email and password are set; otherwise a
                    // custom token is tried.
                    if (email != null && (password = UserProfile.password) != null) {
                        signIn = ((SignUpPushNotifications)receiver).firebaseAuth.signInWithEmailAndPassword(email, password);
                    } else {
                        String token = UserProfile.customToken;
                        if (token != null) {
                            signIn = ((SignUpPushNotifications)receiver).firebaseAuth.signInWithCustomToken(token);
                            Log.d("TokenLogIn", "onClick: Logged In with token");
                        }
                    }
                    // The update waits for the sign-in above, if any, and is made as whoever is
                    // signed in then; with nobody signed in there is no document to update.
                    signIn.addOnCompleteListener(done -> {
                        FirebaseUser user = ((SignUpPushNotifications)receiver).firebaseAuth.getCurrentUser();
                        if (user != null) ((FirebaseFirestore)arg).collection("users").document(user.getUid()).update(hashMap);
                    });
                } else {
                    // Mirrors the checked branch, with false as the stored flag and the topic
                    // dropped instead of added.
                    FirebaseMessaging.getInstance().unsubscribeFromTopic("PushNotifications");
                    Log.d("subscribed", "subscribed: no ");
                    HashMap<String, Object> hashMap = new HashMap<String, Object>();
                    hashMap.put("Notifications", false);
                    String email = UserProfile.email;
                    String password;
                    Task<AuthResult> signIn = Tasks.forResult(null);
                    if (email != null && (password = UserProfile.password) != null) {
                        signIn = ((SignUpPushNotifications)receiver).firebaseAuth.signInWithEmailAndPassword(email, password);
                    } else {
                        String token = UserProfile.customToken;
                        if (token != null) {
                            signIn = ((SignUpPushNotifications)receiver).firebaseAuth.signInWithCustomToken(token);
                            Log.d("TokenLogIn", "onClick: Logged In with token");
                        }
                    }
                    // Runs whether the sign-in succeeded or failed, since only completion is
                    // awaited.
                    signIn.addOnCompleteListener(done -> {
                        FirebaseUser user = ((SignUpPushNotifications)receiver).firebaseAuth.getCurrentUser();
                        if (user != null) ((FirebaseFirestore)arg).collection("users").document(user.getUid()).update(hashMap);
                    });
                }
                break;
            }
        }
    }
}
