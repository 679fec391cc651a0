// Stand-in for Google's consent SDK consent information (its ConsentInformation): a status and a
// form-available flag that a test or run sets, starting as "not required" with no form.
package com.google.android.gms.internal.consent_sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import app.consentparams.ConsentParams;
import consent.ConsentErrorListener;
import consent.ConsentReadyListener;

public class zzj {
    // The SDK's statuses: 0 unknown, 1 not required, 2 required, 3 obtained.
    private static int consentStatus = 1;
    private static boolean formAvailable;

    /** Sets what the consent service answers; showing a form sets the status to 3 (obtained). */
    public static void setState(int status, boolean available) {
        consentStatus = status;
        formAvailable = available;
    }

    /** Back to "not required", with no form. */
    public static void resetForTests() {
        setState(1, false);
    }

    public int getConsentStatus() {
        return consentStatus;
    }

    public boolean isConsentFormAvailable() {
        return formAvailable;
    }

    /**
     * Always succeeds and leaves the status as set, ignoring activity and parameters; the real SDK
     * asks its server and may fail.
     */
    public void requestConsentInfoUpdate(Activity activity, ConsentParams params, ConsentReadyListener successListener, ConsentErrorListener failureListener) {
        new Handler(Looper.getMainLooper()).post(successListener::onConsentInfoUpdateSuccess);
    }
}
