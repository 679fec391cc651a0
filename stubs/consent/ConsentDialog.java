// Stand-in for Google's consent SDK ConsentForm: showing it stands for the user answering it, so the
// status becomes 3 (obtained) and the dismiss callback follows on the main thread.
package consent;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.internal.consent_sdk.zza;
import com.google.android.gms.internal.consent_sdk.zzj;

public class ConsentDialog {
    public void show(Activity activity, DismissListener dismissListener) {
        zzj.setState(3, zza.zza(activity).zzb().isConsentFormAvailable());
        new Handler(Looper.getMainLooper()).post(dismissListener::onDismissed);
    }
}
