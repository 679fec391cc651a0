/*
 * Base class for the Robolectric tests. Before each test it makes sure a FirebaseApp exists and
 * clears the auth, Firestore, Realtime Database and zzj state, so no test sees accounts or
 * documents that another left behind. Subclasses then drive screens, call idle to let posted
 * answers arrive, and call signIn to reach the state of a fully signed-up user.
 */
package com.syrotec.calitracker;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.google.android.gms.internal.consent_sdk.zzj;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.provider.FirebaseInitProvider;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Shared set-up of the Robolectric tests. Robolectric starts no content provider of the manifest, so
 *  Firebase's own init provider is started here, as a device does at launch (it reads the
 *  google-services values from the resources); the in-memory stand-ins start empty. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    @Before
    public void startApp() {
        // The provider is set up only while no FirebaseApp exists, so the app is initialised once
        // in the process and later tests reuse it rather than initialising it a second time.
        if (FirebaseApp.getApps(RuntimeEnvironment.getApplication()).isEmpty()) {
            Robolectric.setupContentProvider(FirebaseInitProvider.class, "com.syrotec.calitracker.firebaseinitprovider");
        }
        FirebaseAuth.resetForTests();
        FirebaseFirestore.resetForTests();
        FirebaseDatabase.resetForTests();
        zzj.resetForTests();
    }

    /** Runs what is posted to the main thread (the stand-ins answer there). */
    public static void idle() {
        // Runs only the tasks already due and does not move the clock, so delayed posts such as
        // timer ticks need ShadowLooper.idleMainLooper with a duration.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** An account with a verified email, signed in, as after the whole sign-up. */
    public static FirebaseUser signIn(String email, String password) {
        FirebaseAuth auth = FirebaseAuth.getInstance();
        // The first idle lets the create task finish so getCurrentUser is set before the
        // verification mail is requested. The second idle lets the opened link take effect before
        // the user is returned.
        auth.createUserWithEmailAndPassword(email, password);
        idle();
        auth.getCurrentUser().sendEmailVerification();
        FirebaseAuth.openVerificationLink(email);
        idle();
        return auth.getCurrentUser();
    }
}
