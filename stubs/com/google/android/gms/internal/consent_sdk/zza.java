// Stand-in for Google's consent SDK (User Messaging Platform) entry point, under the internal name the
// decompiled code calls: zza(context).zzb() is the consent information, zzc() loads the consent form.
package com.google.android.gms.internal.consent_sdk;

import android.content.Context;

public class zza {
    private static final zza INSTANCE = new zza();
    private final zzj consentInformation = new zzj();

    public static zza zza(Context context) {
        return INSTANCE;
    }

    public zzj zzb() {
        return consentInformation;
    }

    public ConsentFormLoader zzc() {
        return new ConsentFormLoader(consentInformation);
    }
}
