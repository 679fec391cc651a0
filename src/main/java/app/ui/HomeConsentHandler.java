package app.ui;

import android.app.NotificationChannel;

import com.syrotec.calitracker.View.HomeActivity;
import com.google.android.gms.internal.consent_sdk.zza;

import consent.ConsentDialog;
import consent.ConsentReadyListener;
import consent.ConsentSuccessListener;
import deferred.DeferredRunnable;
import notifications.NotificationHelper;
import results.ResultListener;

/**
 * Handles the notification permission result and the consent callbacks for the home activity.
 */
public final class HomeConsentHandler implements androidx.lifecycle.H_2, ResultListener, ConsentSuccessListener, ConsentReadyListener {
    public final HomeActivity activity;

    public HomeConsentHandler(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    /**
     * Receives a Boolean. Only when it is true is the channel created (importance 2) and the timer
     * state observed for notifications.
     */
    @Override
    public final void a(Object obj) {
        Boolean bool = (Boolean) obj;
        int code = HomeActivity.defaultCode;
        HomeActivity homeActivity = this.activity;
        homeActivity.getClass();
        if (bool.booleanValue()) {
            NotificationHelper notificationHelper = new NotificationHelper(homeActivity);
            NotificationChannel notificationChannel = new NotificationChannel("timer_channel", "Timer Channel", 2);
            notificationHelper.createChannel(notificationChannel);
            homeActivity.timerViewModel.timerState.observe(homeActivity, new DeferredRunnable(1, homeActivity, notificationHelper));
        }
    }

    /**
     * The loaded form is shown only when the consent status equals 2. Its dismissal is handled by
     * ConsentInitializer.
     */
    @Override
    public final void onConsentFormLoadSuccess(ConsentDialog consentDialog) {
        HomeActivity homeActivity = this.activity;
        if (homeActivity.consentInformation.getConsentStatus() == 2) {
            consentDialog.show(homeActivity, new ConsentInitializer(homeActivity));
        }
    }

    /**
     * The form is loaded only when it is available. Load success returns to a new handler, and
     * load failure goes to a TaggedCallback, which ignores it.
     */
    @Override
    public final void onConsentInfoUpdateSuccess() {
        HomeActivity homeActivity = this.activity;
        if (homeActivity.consentInformation.isConsentFormAvailable()) {
            HomeConsentHandler homeConsentHandler = new HomeConsentHandler(homeActivity);
            TaggedCallback taggedCallback = new TaggedCallback(2);
            zza.zza(homeActivity).zzc().zzb(homeConsentHandler, taggedCallback);
        }
    }
}
