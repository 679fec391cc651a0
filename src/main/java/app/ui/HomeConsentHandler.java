/*
 * Home activity callbacks that all act through the one held activity. A true permission result
 * creates the low-importance timer_channel and starts observing the view model's timer state, and
 * navigation swaps fragments. Consent info success requests the form with a new handler and a
 * tag-2 TaggedCallback. Form load success shows the form only when the status is 2, and its
 * dismissal goes to ConsentInitializer.
 */
package app.ui;

import android.app.NotificationManager;
import android.app.NotificationChannel;
import android.view.MenuItem;

import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.syrotec.calitracker.View.HomeActivity;
import com.google.android.gms.internal.consent_sdk.zza;
import com.google.android.material.navigation.NavigationBarView;
import com.syrotec.calitracker.R;

import consent.ConsentDialog;
import consent.ConsentReadyListener;
import consent.ConsentSuccessListener;
import deferred.DeferredRunnable;

/**
 * Handles the notification permission result, the bottom navigation and the consent callbacks for
 * the home activity.
 */
public final class HomeConsentHandler implements Observer, NavigationBarView.OnItemSelectedListener, ConsentSuccessListener, ConsentReadyListener {
    public final HomeActivity activity;

    public HomeConsentHandler(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        Boolean bool = (Boolean) obj;
        HomeActivity homeActivity = this.activity;
        // getClass() on the activity acts as a null check, throwing NullPointerException before
        // any work is done.
        homeActivity.getClass();
        // A false result does nothing: no channel is created and the timer state is not observed.
        if (bool.booleanValue()) {
            NotificationManagerCompat notificationHelper = NotificationManagerCompat.from(homeActivity);
            NotificationChannel notificationChannel = new NotificationChannel("timer_channel", "Timer Channel", NotificationManager.IMPORTANCE_LOW);
            notificationHelper.createNotificationChannel(notificationChannel);
            // The activity is the lifecycle owner of this observer, which also receives the
            // notification helper.
            homeActivity.viewModel.timerState.observe(homeActivity, new DeferredRunnable(1, homeActivity, notificationHelper));
        }
    }

    /**
     * Bottom navigation: shows the screen of the chosen item in the fragment container and keeps
     * the choice in the view model, so a recreated activity selects it again.
     */
    @Override
    public final boolean onNavigationItemSelected(MenuItem item) {
        HomeActivity homeActivity = this.activity;
        int itemId = item.getItemId();
        Fragment fragment;
        if (itemId == R.id.nav_progress) {
            fragment = homeActivity.progressFragment;
        } else if (itemId == R.id.nav_calculators) {
            fragment = homeActivity.calculatorsFragment;
        } else if (itemId == R.id.nav_timer) {
            fragment = homeActivity.timerFragment;
        } else if (itemId == R.id.nav_settings) {
            fragment = homeActivity.settingsFragment;
        } else {
            // Any id not matched above, the home item included, shows the home fragment.
            fragment = homeActivity.homeFragment;
        }
        // The id is stored before the commit, so the choice is kept even if the transaction has
        // not run yet.
        homeActivity.viewModel.selectedItemId = itemId;
        homeActivity.getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commit();
        // Returning true lets the bar show the item as selected.
        return true;
    }

    @Override
    public final void onConsentFormLoadSuccess(ConsentDialog consentDialog) {
        HomeActivity homeActivity = this.activity;
        // For any other status the loaded form is not shown.
        if (homeActivity.consentInfo.getConsentStatus() == 2) {
            consentDialog.show(homeActivity, new ConsentInitializer(homeActivity));
        }
    }

    @Override
    public final void onConsentInfoUpdateSuccess() {
        HomeActivity homeActivity = this.activity;
        // Without an available form, no form is requested.
        if (homeActivity.consentInfo.isConsentFormAvailable()) {
            HomeConsentHandler homeConsentHandler = new HomeConsentHandler(homeActivity);
            TaggedCallback taggedCallback = new TaggedCallback(2);
            zza.zza(homeActivity).zzc().zzb(homeConsentHandler, taggedCallback);
        }
    }
}
