// Compile-only stand-in for a library internal that no job of the app reaches.
package com.google.firebase.inappmessaging;

import com.google.firebase.inappmessaging.model.TriggeredInAppMessage;

public class FirebaseInAppMessaging {
    public static void a(FirebaseInAppMessaging messaging, TriggeredInAppMessage message) {
    }

    public static void b(String event) {
    }
}
