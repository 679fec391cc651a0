// Compile-only stand-in for a library internal that no job of the app reaches.
package com.google.firebase.inappmessaging.internal;

import Y2.j_2;

public class CampaignCacheClient {
    public static boolean c(CampaignCacheClient client, j_2 response) {
        throw new UnsupportedOperationException();
    }

    public static void b(CampaignCacheClient client, j_2 response) {
    }

    public static void d(CampaignCacheClient client, Throwable error) {
    }
}
