// Compile-only stand-in for a library internal that no job of the app reaches.
package com.google.firebase.inappmessaging.internal.injection.modules;

import L1.f_2;

public class TransportClientModule {
    public static void a(f_2 transport, byte[] bytes) {
    }

    public static Object b(byte[] bytes) {
        throw new UnsupportedOperationException();
    }
}
