package app.ui;

import android.util.Log;

import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Shows the interstitial as soon as it loads. A load failure is only logged.
 */
public final class AdLoadCallback extends InterstitialAdLoadCallback {
    public final SettingsFragment fragment;

    public AdLoadCallback(SettingsFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        Log.i("TAG", loadAdError.getMessage());
    }

    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        Fragment fragment = this.fragment;
        // requireActivity throws IllegalStateException if the fragment is no longer attached when
        // the ad arrives.
        interstitialAd.show(fragment.requireActivity());
    }
}
