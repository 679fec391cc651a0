// Stand-in for Firebase Authentication's FirebaseAuth (firebase-auth is served by no registry here):
// accounts live in memory for the process, and every call answers through a real, already completed
// com.google.android.gms.tasks Task, so listeners run on the main thread as with the real service.
package com.google.firebase.auth;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseException;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class FirebaseAuth {
    public interface AuthStateListener {
        void onAuthStateChanged(FirebaseAuth auth);
    }

    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    // Accounts by lower-cased email, and the accounts a Google ID token or a custom token stands for.
    private final Map<String, FirebaseUser> byEmail = new HashMap<>();
    private final Map<String, FirebaseUser> byToken = new HashMap<>();
    private final List<AuthStateListener> listeners = new ArrayList<>();
    private FirebaseUser currentUser;

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    /** The outside world's act of opening the mailed verification link: false if no link was mailed to that email. */
    public static boolean openVerificationLink(String email) {
        FirebaseUser user = INSTANCE.byEmail.get(email.toLowerCase(Locale.ROOT));
        if (user == null || !user.verificationSent) {
            return false;
        }
        user.emailVerified = true;
        return true;
    }

    /** Forgets every account, the signed-in user and the listeners. */
    public static void resetForTests() {
        INSTANCE.byEmail.clear();
        INSTANCE.byToken.clear();
        INSTANCE.listeners.clear();
        INSTANCE.currentUser = null;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    // As the real one, the listener is called once right after it is added, then on every sign-in or out.
    public void addAuthStateListener(AuthStateListener listener) {
        listeners.add(listener);
        new Handler(Looper.getMainLooper()).post(() -> listener.onAuthStateChanged(this));
    }

    public void removeAuthStateListener(AuthStateListener listener) {
        listeners.remove(listener);
    }

    /**
     * Failures are a plain FirebaseException, not Firebase's FirebaseAuthUserCollisionException or
     * FirebaseAuthWeakPasswordException, and the email's format is never checked.
     */
    public Task<AuthResult> createUserWithEmailAndPassword(String email, String password) {
        if (byEmail.containsKey(email.toLowerCase(Locale.ROOT))) {
            return Tasks.forException(new FirebaseException("The email address is already in use by another account."));
        }
        if (password.length() < 6) {
            return Tasks.forException(new FirebaseException("The given password is invalid. [ Password should be at least 6 characters ]"));
        }
        FirebaseUser user = new FirebaseUser(email, null, password, null);
        byEmail.put(email.toLowerCase(Locale.ROOT), user);
        return signIn(user);
    }

    /**
     * Errors are a plain FirebaseException rather than Firebase's FirebaseAuthInvalidUserException
     * or FirebaseAuthInvalidCredentialsException.
     */
    public Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        FirebaseUser user = byEmail.get(email.toLowerCase(Locale.ROOT));
        if (user == null) {
            return Tasks.forException(new FirebaseException("There is no user record corresponding to this identifier."));
        }
        if (!password.equals(user.password)) {
            return Tasks.forException(new FirebaseException("The password is invalid or the user does not have a password."));
        }
        return signIn(user);
    }

    // An email credential signs in as above; a Google ID token stands for one Google account, made on first use
    // with the email and name the token carries.
    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        if (credential.email != null) {
            return signInWithEmailAndPassword(credential.email, credential.password);
        }
        // Any token string is taken as is, and its claims are read without checking its signature
        // or expiry, unlike Firebase's service. A token that does not parse still makes an
        // account, with a null email and name.
        FirebaseUser user = byToken.get("google:" + credential.token);
        if (user == null) {
            String email = claim(credential.token, "email");
            user = new FirebaseUser(email, claim(credential.token, "name"), null, "google:" + credential.token);
            user.emailVerified = true;
            byToken.put(user.token, user);
            if (email != null && !byEmail.containsKey(email.toLowerCase(Locale.ROOT))) {
                byEmail.put(email.toLowerCase(Locale.ROOT), user);
            }
        }
        return signIn(user);
    }

    // A custom token stands for one account, made on first use.
    public Task<AuthResult> signInWithCustomToken(String token) {
        // Any string is accepted here, whereas Firebase's service first verifies the custom token.
        FirebaseUser user = byToken.get("custom:" + token);
        if (user == null) {
            user = new FirebaseUser(null, null, null, "custom:" + token);
            byToken.put(user.token, user);
        }
        return signIn(user);
    }

    public Task<Void> sendPasswordResetEmail(String email) {
        if (!byEmail.containsKey(email.toLowerCase(Locale.ROOT))) {
            return Tasks.forException(new FirebaseException("There is no user record corresponding to this identifier."));
        }
        // Succeeds without sending any mail.
        return Tasks.forResult(null);
    }

    public void signOut() {
        setCurrentUser(null);
    }

    boolean accepts(FirebaseUser user, AuthCredential credential) {
        if (credential.email != null) {
            return user == byEmail.get(credential.email.toLowerCase(Locale.ROOT)) && credential.password.equals(user.password);
        }
        return ("google:" + credential.token).equals(user.token);
    }

    void remove(FirebaseUser user) {
        byEmail.values().remove(user);
        byToken.values().remove(user);
        if (user == currentUser) {
            setCurrentUser(null);
        }
    }

    private Task<AuthResult> signIn(FirebaseUser user) {
        setCurrentUser(user);
        AuthResult result = () -> user;
        return Tasks.forResult(result);
    }

    // Listeners hear of a change of user only, as with the real service.
    private void setCurrentUser(FirebaseUser user) {
        if (user == currentUser) {
            return;
        }
        currentUser = user;
        for (AuthStateListener listener : new ArrayList<>(listeners)) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onAuthStateChanged(this));
        }
    }

    // A Google ID token is a JWT: its middle part is base64url JSON with the account's claims.
    private static String claim(String token, String name) {
        String[] parts = token.split("\\.");
        try {
            return parts.length == 3 ? new JSONObject(new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8)).optString(name, null) : null;
        } catch (Exception e) {
            return null;
        }
    }
}
