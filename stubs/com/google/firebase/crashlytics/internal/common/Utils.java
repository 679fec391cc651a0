// Compile-only stand-in for a library internal that no job of the app reaches.
package com.google.firebase.crashlytics.internal.common;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.CountDownLatch;

public class Utils {
    public static Object b(CountDownLatch latch, Task task) {
        throw new UnsupportedOperationException();
    }

    public static Object a(TaskCompletionSource source, Task task) {
        throw new UnsupportedOperationException();
    }
}
