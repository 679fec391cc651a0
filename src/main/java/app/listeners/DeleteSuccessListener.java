/*
 * Success callback at the end of the account deletion chain: it reaches the activity through the
 * host's fragment and restarts the app at LoginScreen.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.google.android.gms.tasks.OnSuccessListener;
import com.syrotec.calitracker.View.LoginScreen;

import app.support.DeleteAccountHost;

/**
 * Runs once the deleted account's users document and then the account are gone (kind 2, the
 * settings screen): leaves for the intro screen with nothing left behind it on the back stack.
 */
public final class DeleteSuccessListener implements OnSuccessListener<Object> {
    public final DeleteAccountHost host;
    public final int kind;

    public DeleteSuccessListener(DeleteAccountHost host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public void onSuccess(Object result) {
        // host.fragment must be a Fragment here, as DeleteAccountHost kind 4 supplies.
        Activity activity = ((Fragment) host.fragment).getActivity();
        // The fragment may be gone by the time the deletes are done: then there is no screen to leave.
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, LoginScreen.class);
        // CLEAR_TASK only takes effect together with NEW_TASK; combined, they empty the task
        // before LoginScreen starts.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
    }
}
