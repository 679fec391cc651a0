// Compile-only stand-in for a library internal that no job of the app reaches.
package com.google.firebase.firestore.auth;

import com.google.firebase.inject.Provider;

public class FirebaseAuthCredentialsProvider {
    public static void b(FirebaseAuthCredentialsProvider credentialsProvider, Provider provider) {
    }
}
