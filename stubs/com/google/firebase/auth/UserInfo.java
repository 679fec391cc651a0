// Stand-in for Firebase Authentication's UserInfo: what a signed-in account tells about itself.
package com.google.firebase.auth;

public interface UserInfo {
    String getUid();

    String getEmail();

    String getDisplayName();

    boolean isEmailVerified();
}
