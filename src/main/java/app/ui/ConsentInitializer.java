/*
 * Runs when the consent form is dismissed on the home screen. For consent status 3 it starts
 * Mobile Ads with a listener that ignores the result. In every case it then passes a new
 * HomeConsentHandler and a tag-2 TaggedCallback to the same consent call that HomeConsentHandler
 * makes.
 */
package app.ui;

import com.syrotec.calitracker.View.HomeActivity;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.internal.consent_sdk.zza;

import consent.DismissListener;

public final class ConsentInitializer implements DismissListener {
    public final HomeActivity activity;

    public ConsentInitializer(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    public final void onDismissed() {
        HomeActivity homeActivity = this.activity;
        if (homeActivity.consentInfo.getConsentStatus() == 3) {
            MobileAds.initialize(homeActivity, new EmptyAdInitListener());
        }
        HomeConsentHandler homeConsentHandler = new HomeConsentHandler(homeActivity);
        TaggedCallback taggedCallback = new TaggedCallback(2);
        zza.zza(homeActivity).zzc().zzb(homeConsentHandler, taggedCallback);
    }
}
