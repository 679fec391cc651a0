// Stand-in for Google's consent SDK form loading (UserMessagingPlatform.loadConsentForm): hands over a form
// when one is available, else a load error, on the main thread.
package com.google.android.gms.internal.consent_sdk;

import android.os.Handler;
import android.os.Looper;

import consent.ConsentDialog;
import consent.ConsentError;
import consent.ConsentFailureListener;
import consent.ConsentSuccessListener;

public class ConsentFormLoader {
    private final zzj consentInformation;

    ConsentFormLoader(zzj consentInformation) {
        this.consentInformation = consentInformation;
    }

    /**
     * Answers from the availability flag alone and fetches no form, whereas the real SDK loads the
     * form over the network.
     */
    public void zzb(ConsentSuccessListener successListener, ConsentFailureListener failureListener) {
        Handler handler = new Handler(Looper.getMainLooper());
        if (consentInformation.isConsentFormAvailable()) {
            handler.post(() -> successListener.onConsentFormLoadSuccess(new ConsentDialog()));
        } else {
            handler.post(() -> failureListener.onConsentFormLoadFailure(new ConsentError(3, "No available form can be built.")));
        }
    }
}
