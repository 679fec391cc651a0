// Compile-only stand-in for a library internal that no job of the app reaches.
package com.google.firebase.firestore.auth;

import com.google.android.gms.tasks.Task;

public class FirebaseAppCheckTokenProvider {
    public static Object c(Task task) {
        throw new UnsupportedOperationException();
    }
}
