// Compile-only stand-in for a library internal that no job of the app reaches.
package com.google.firebase.inappmessaging.internal;

import com.google.firebase.inject.Provider;

public class ProxyAnalyticsConnector {
    public static void a(ProxyAnalyticsConnector connector, Provider provider) {
    }
}
