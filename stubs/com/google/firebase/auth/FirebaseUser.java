// Stand-in for Firebase Authentication's FirebaseUser: one in-memory account of the FirebaseAuth stand-in.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseException;

import java.util.UUID;

public class FirebaseUser implements UserInfo {
    final String uid = UUID.randomUUID().toString().replace("-", "").substring(0, 28);
    final String email;
    final String displayName;
    final String password;
    final String token;
    boolean emailVerified;
    boolean verificationSent;

    FirebaseUser(String email, String displayName, String password, String token) {
        this.email = email;
        this.displayName = displayName;
        this.password = password;
        this.token = token;
    }

    @Override
    public String getUid() {
        return uid;
    }

    @Override
    public String getEmail() {
        return email;
    }

    @Override
    public String getDisplayName() {
        return displayName;
    }

    @Override
    public boolean isEmailVerified() {
        return emailVerified;
    }

    // Mails the verification link; FirebaseAuth.openVerificationLink stands for opening it.
    public Task<Void> sendEmailVerification() {
        verificationSent = true;
        return Tasks.forResult(null);
    }

    /**
     * Returns at once without changing any field, while Firebase's reload fetches the account's
     * current state, such as email verification, from the server.
     */
    public Task<Void> reload() {
        return Tasks.forResult(null);
    }

    public Task<Void> reauthenticate(AuthCredential credential) {
        if (!FirebaseAuth.getInstance().accepts(this, credential)) {
            return Tasks.forException(new FirebaseException("The supplied credentials do not correspond to this user."));
        }
        return Tasks.forResult(null);
    }

    public Task<Void> delete() {
        FirebaseAuth.getInstance().remove(this);
        return Tasks.forResult(null);
    }
}
