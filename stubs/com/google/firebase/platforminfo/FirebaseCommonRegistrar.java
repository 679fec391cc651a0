// Compile-only stand-in for Firebase Common internals that no job of the app reaches: the registrar's
// version extractors, which the real FirebaseCommonRegistrar keeps private.
package com.google.firebase.platforminfo;

import android.content.Context;

public class FirebaseCommonRegistrar {
    public static String a(Context context) {
        throw new UnsupportedOperationException();
    }

    public static String b(Context context) {
        throw new UnsupportedOperationException();
    }

    public static String c(Context context) {
        throw new UnsupportedOperationException();
    }

    public static String d(Context context) {
        throw new UnsupportedOperationException();
    }
}
