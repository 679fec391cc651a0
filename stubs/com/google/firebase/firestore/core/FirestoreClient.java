// Compile-only stand-in for a library internal that no job of the app reaches.
package com.google.firebase.firestore.core;

public class FirestoreClient {
    public static void m(String value) {
    }
}
