// Stand-in for Firebase Authentication's GoogleAuthProvider: makes credentials from a Google ID or access token.
package com.google.firebase.auth;

public class GoogleAuthProvider {
    public static AuthCredential getCredential(String idToken, String accessToken) {
        if (idToken == null && accessToken == null) {
            throw new IllegalArgumentException("Must specify an idToken or an accessToken.");
        }
        // Only one token is passed on, the ID token when both are given; Firebase's credential
        // keeps both tokens.
        return new AuthCredential(null, null, idToken != null ? idToken : accessToken);
    }
}
