// Compile-only stand-in for a library internal that no job of the app reaches.
package com.google.firebase.database.android;

import com.google.firebase.inject.Provider;

public class AndroidAuthTokenProvider {
    public static void d(AndroidAuthTokenProvider tokenProvider, Provider provider) {
    }
}
