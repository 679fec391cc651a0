/*
 * Handles completion of Mobile Ads initialization for the fullscreen YouTube activity. It first
 * writes one debug line per mediation adapter from the status map. Then it builds a default ad
 * request and loads it into the activity's banner_ad view, so the banner is requested only after
 * the SDK reports it is ready.
 */
package app.ui;

import com.syrotec.calitracker.R;
import android.util.Log;

import com.syrotec.calitracker.View.FullscreenYouTubeActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Arrays;
import java.util.Map;

import app.support.CompatActivity;

public final class AdInitListener implements OnInitializationCompleteListener {
    public final FullscreenYouTubeActivity activity;

    public AdInitListener(FullscreenYouTubeActivity fullscreenYouTubeActivity) {
        this.activity = fullscreenYouTubeActivity;
    }

    public final void onInitializationComplete(InitializationStatus initializationStatus) {
        CompatActivity activity = this.activity;
        Map<String, AdapterStatus> adapterStatusMap = initializationStatus.getAdapterStatusMap();
        for (String str : adapterStatusMap.keySet()) {
            AdapterStatus adapterStatus = adapterStatusMap.get(str);
            // A null status for a key logs null for both description and latency instead of
            // throwing.
            Log.d("MyApp", String.format("Adapter name: %s, Description: %s, Latency: %d", Arrays.copyOf(new Object[]{str, adapterStatus != null ? adapterStatus.getDescription() : null, adapterStatus != null ? Integer.valueOf(adapterStatus.getLatency()) : null}, 3)));
        }
        AdRequest adRequest = new AdRequest.Builder().build();
        AdView adView = activity.findViewById(R.id.banner_ad);
        // bringToFront raises the banner above its siblings in the parent's drawing order.
        adView.bringToFront();
        adView.loadAd(adRequest);
    }
}
