/*
 * Logs one debug message when a task completes, whether it succeeded or not. get always throws
 * IllegalStateException.
 */
package app.ui;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.function.Supplier;

public final class ReauthCompleteListener implements OnCompleteListener, Supplier {
    @Override
    public Object get() {
        throw new IllegalStateException();
    }

    @Override
    public void onComplete(Task task) {
        Log.d("TAG", "User re-authenticated.");
    }
}
