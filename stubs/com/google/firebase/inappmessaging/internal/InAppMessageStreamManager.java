// Compile-only stand-in for a library internal that no job of the app reaches.
package com.google.firebase.inappmessaging.internal;

import X2.e_2;
import shared.CampaignEvent;

public class InAppMessageStreamManager {
    public static boolean j(String event, e_2 campaign) {
        throw new UnsupportedOperationException();
    }

    public static boolean q(InstallationIdResult result) {
        throw new UnsupportedOperationException();
    }

    public static void s(CampaignEvent event) {
    }

    public static void w(String event) {
    }
}
