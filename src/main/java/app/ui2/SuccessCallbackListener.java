package app.ui2;

import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Task success listener that forwards the result to a callback.
 * Both kinds forward the same way.
 */
public final class SuccessCallbackListener implements OnSuccessListener {

    public final int kind;
    public final callback.ResultCallback callback;

    /**
     * The TaskResultHandler is stored as a callback.ResultCallback.
     */
    public SuccessCallbackListener(int kind, TaskResultHandler callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object result) {
        callback.ResultCallback callback = this.callback;
        // Every kind passes the result to the callback unchanged.
        switch (kind) {
            case 0: {
                callback.invoke(result);
                return;
            }
            default: {
                callback.invoke(result);
                return;
            }
        }
    }
}
