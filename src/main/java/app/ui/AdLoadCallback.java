package app.ui;

import android.util.Log;

import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Shows the interstitial as soon as it loads. A load failure is only logged.
 */
public final class AdLoadCallback extends AdListener {
    public final SettingsFragment fragment;
    public final InterstitialAd interstitialAd;

    public AdLoadCallback(SettingsFragment fragment, InterstitialAd interstitialAd) {
        super();
        this.fragment = fragment;
        this.interstitialAd = interstitialAd;
    }

    @Override
    public final void onAdFailedToLoad(int errorCode) {
        Log.i("TAG", "Interstitial failed to load, error code " + errorCode);
    }

    @Override
    public final void onAdLoaded() {
        Fragment fragment = this.fragment;
        // An ad that arrives once the fragment is no longer attached is not shown. Otherwise it
        // shows over the activity it was created with.
        if (fragment.getActivity() != null) {
            interstitialAd.show();
        }
    }
}
