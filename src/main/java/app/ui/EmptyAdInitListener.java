/*
 * Mobile Ads initialization listener whose callback does nothing; ConsentInitializer passes it, so
 * the initialization status is dropped.
 */
package app.ui;

import com.syrotec.calitracker.View.HomeActivity;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class EmptyAdInitListener implements OnInitializationCompleteListener {
    public final void onInitializationComplete(InitializationStatus initializationStatus) {
    }
}
