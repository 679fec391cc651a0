package app.ui2;

import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.functions.Function1;

/**
 * Task success listener that forwards the result to a callback.
 * Both kinds forward the same way.
 */
public final class SuccessCallbackListener implements OnSuccessListener {

    public final int kind;
    public final Function1 callback;

    /**
     * The callback is a Kotlin function of one argument (StateListenerAdapter).
     */
    public SuccessCallbackListener(int kind, Function1 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object result) {
        Function1 callback = this.callback;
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
