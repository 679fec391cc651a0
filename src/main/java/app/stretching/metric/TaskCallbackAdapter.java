/*
 * Lets a single Kotlin function receive both outcomes of a Play services Task: a success result or
 * a failure exception is passed to it unchanged.
 */
package app.stretching.metric;

import kotlin.jvm.functions.Function1;

import util.Checks;

public final class TaskCallbackAdapter implements com.google.android.gms.tasks.OnSuccessListener, com.google.android.gms.tasks.OnFailureListener {
    public final Function1 function;

    public TaskCallbackAdapter(Function1 function) {
        this.function = function;
    }

    @Override
    public final void onFailure(Exception exception) {
        Function1 function = this.function;
        // Both the function and the exception are null-checked before the call.
        Checks.checkParameterNotNull(function, "$onFailure");
        Checks.checkParameterNotNull(exception, "exception");
        function.invoke(exception);
    }

    @Override
    public final void onSuccess(Object result) {
        Function1 tmp0 = this.function;
        Checks.checkParameterNotNull(tmp0, "$tmp0");
        // The success result is passed on without a null check.
        tmp0.invoke(result);
    }
}
