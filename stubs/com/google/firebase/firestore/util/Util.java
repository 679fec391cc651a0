// Compile-only stand-in for a library internal that no job of the app reaches.
package com.google.firebase.firestore.util;

import com.google.android.gms.tasks.Task;

public class Util {
    public static Object e(Task task) {
        throw new UnsupportedOperationException();
    }
}
