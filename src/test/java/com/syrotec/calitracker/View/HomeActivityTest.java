/*
 * Exercises the home screen through HomeActivity: bottom navigation and how it survives
 * recreation, the defaults written to the user's Firestore document, the keep-screen-on setting,
 * the signed-out toast, in-app review, consent status, flexible app update, and the countdown
 * timer with its notification. Helpers build and resume the activity, look up the fragment in the
 * container and click a view. Each helper idles the main looper so posted work has run before the
 * asserts.
 */
package com.syrotec.calitracker.View;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import app.exercise.AdvancedExercisesFragment;
import app.start.StartFragment;
import app.stretching.StretchingFragment;
import app.ui.MenuFragment;
import app.ui.ResendCodeFragment;
import app.ui.ReviewFlowListener;
import app.ui.SettingsFragment;
import app.ui.TabsFragment2;
import app.ui.TabsFragment;
import app.ui2.AppUpdateHelper;
import com.google.android.gms.internal.consent_sdk.zzj;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.review.testing.FakeReviewManager;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.syrotec.calitracker.AppTest;
import com.syrotec.calitracker.R;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Home through HomeActivity as a user runs it; Play services come from their real libraries
 *  (absent Play Store: requests fail) or, where the Play Store would answer, from the libraries' own fakes. */
public class HomeActivityTest extends AppTest {
    private HomeActivity open() {
        // setup takes the activity through create, start and resume; the idle afterwards lets
        // answers posted to the main thread arrive.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        idle();
        return home;
    }

    private static Fragment shown(HomeActivity home) {
        // The screen shown is whatever fragment currently sits in fragment_container, so the
        // asserts compare its class.
        return home.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private static void tap(HomeActivity home, int id) {
        home.findViewById(id).performClick();
        idle();
    }

    @Test
    public void bottomNavigationSwitchesScreensKeepsTheChoiceAndBackLeadsHome() {
        // Signs in first so HomeActivity has a user while it starts.
        signIn("ann@example.com", "secret1");
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        idle();
        HomeActivity home = controller.get();
        assertTrue(shown(home) instanceof StartFragment);
        // items and screens are parallel arrays: tapping items[i] must leave screens[i] in the
        // container.
        int[] items = {R.id.nav_progress, R.id.nav_calculators, R.id.nav_settings, R.id.nav_timer};
        Class<?>[] screens = {TabsFragment2.class, TabsFragment.class, SettingsFragment.class, ResendCodeFragment.class};
        for (int i = 0; i < items.length; i++) {
            tap(home, items[i]);
            assertEquals(screens[i], shown(home).getClass());
        }
        // recreate destroys and rebuilds the activity as on a configuration change; the selected
        // item and its fragment must come back as they were.
        controller.recreate();
        idle();
        home = controller.get();
        assertEquals(R.id.nav_timer, home.bottomNav.getSelectedItemId());
        assertTrue(shown(home) instanceof ResendCodeFragment);

        tap(home, R.id.nav_home);
        Class<?>[] lists = {StretchingFragment.class, AdvancedExercisesFragment.class, MenuFragment.class};
        int[] buttons = {R.id.stretching_button, R.id.advanced_button, R.id.base_training_button};
        for (int i = 0; i < buttons.length; i++) {
            tap(home, buttons[i]);
            assertEquals(lists[i], shown(home).getClass());
            // Back from a list starts HomeActivity anew rather than popping the fragment. Tapping
            // Home again then resets the screen before the next button is tried.
            home.onBackPressed();
            assertEquals(HomeActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
            tap(home, R.id.nav_home);
        }
    }

    @Test
    public void userDocumentIsCreatedWithDefaultsThenItsLockScreenKeepsTheScreenOn() {
        String uid = signIn("ann@example.com", "secret1").getUid();
        HomeActivity home = open();
        // getResult is read straight away, so this relies on the get task being complete when it
        // returns.
        Map<String, Object> doc = ((DocumentSnapshot) FirebaseFirestore.getInstance().collection("users").document(uid).get().getResult()).getData();
        assertEquals(false, doc.get("LockScreen"));
        assertEquals("Kg", doc.get("Metric"));
        // Zero after masking means the keep-screen-on bit is clear while LockScreen is false.
        assertEquals(0, home.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        doc.put("LockScreen", true);
        // set writes the whole map back, replacing the document with LockScreen changed to true. A
        // fresh HomeActivity then reads it and must set the flag.
        FirebaseFirestore.getInstance().collection("users").document(uid).set(doc);
        idle();
        home = open();
        assertNotEquals(0, home.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Test
    public void nobodySignedInShowsTheToast() {
        open();
        // The expected text is read by its numeric resource id from the same resources the
        // activity uses.
        assertEquals(RuntimeEnvironment.getApplication().getString(0x7f130084), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void reviewRequestWithoutPlayStoreIsDroppedAndAGivenReviewInfoLaunchesTheFlow() {
        HomeActivity home = open();
        // With no Play Store, the real review manager's request fails and nothing is started.
        assertNull(shadowOf(home).getNextStartedActivity());
        // The library's FakeReviewManager supplies a completed task with a ReviewInfo. The
        // listener hands it to the real manager, which launches the flow as a
        // PlayCoreDialogWrapperActivity.
        Task info = new FakeReviewManager(home).requestReviewFlow();
        new ReviewFlowListener(home, ReviewManagerFactory.create(home)).onComplete(info);
        Intent flow = shadowOf(home).getNextStartedActivity();
        assertEquals(PlayCoreDialogWrapperActivity.class.getName(), flow.getComponent().getClassName());
        ((ResultReceiver) flow.getParcelableExtra("result_receiver")).send(1, new Bundle());
        // After the flow's result receiver is answered, idle runs what is posted on completion.
        idle();
    }

    @Test
    public void consentFormIsShownOnlyWhenRequired() {
        // Each open reads the state set just before it, and the next zzj reports the status that
        // open left. As asserted, that is 1 after setState(1, true), 3 after setState(2, true) and
        // 2 after setState(2, false).
        zzj.setState(1, true);
        open();
        assertEquals(1, new zzj().getConsentStatus());
        zzj.setState(2, true);
        open();
        assertEquals(3, new zzj().getConsentStatus());
        zzj.setState(2, false);
        open();
        assertEquals(2, new zzj().getConsentStatus());
    }

    @Test
    public void downloadedUpdateIsOfferedAndCompleted() {
        HomeActivity home = open();
        FakeAppUpdateManager play = new FakeAppUpdateManager(home);
        // Version code 2 with the flexible type makes an update available. Replacing
        // appUpdateListener with a helper built on FakeAppUpdateManager has the activity check for
        // it, and idle lets the confirmation dialog appear.
        play.setUpdateAvailable(2, AppUpdateType.FLEXIBLE);
        home.appUpdateListener = new AppUpdateHelper(home, play);
        idle();
        assertTrue(play.isConfirmationDialogVisible());
        // The fake goes through accept, download start and download complete in that order; the
        // completed download brings up the snackbar with its Restart action.
        play.userAcceptsUpdate();
        play.downloadStarts();
        play.downloadCompletes();
        idle();
        TextView restart = home.findViewById(com.google.android.material.R.id.snackbar_action);
        assertEquals("Restart", restart.getText().toString());
        restart.performClick();
        // Clicking Restart makes the fake show its install splash screen, which is taken here as
        // the update being completed.
        assertTrue(play.isInstallSplashScreenVisible());
    }

    @Test
    public void timerCountsDownWithItsNotificationOnceAllowed() {
        HomeActivity home = open();
        tap(home, R.id.nav_timer);
        // Choosing two minutes shows 02:00; one minute, chosen next, is the time actually run
        // below.
        tap(home, R.id.two_minutes_button);
        TextView time = home.findViewById(R.id.time_textview);
        assertEquals("02:00", time.getText().toString());
        tap(home, R.id.one_minute_button);
        // The notification button asks for POST_NOTIFICATIONS. The permission is granted in the
        // shadow application before the result is delivered with 0, which is PERMISSION_GRANTED,
        // so the timer may post.
        tap(home, R.id.notifications_button);
        ShadowActivity.PermissionsRequest asked = shadowOf(home).getLastRequestedPermission();
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, asked.requestedPermissions[0]);
        shadowOf(home.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        home.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{0});
        idle();

        tap(home, R.id.start_button);
        // idleMainLooper moves the clock forward and runs the ticks that fall due. 60 − 15 = 45
        // seconds left shows 00:45, and the progress bar counts the 15 seconds gone.
        ShadowLooper.idleMainLooper(15, TimeUnit.SECONDS);
        assertEquals("00:45", time.getText().toString());
        assertEquals(15, ((ProgressBar) home.findViewById(R.id.progress_bar)).getProgress());
        assertEquals("00:45 left", notificationText(home));
        tap(home, R.id.stop_button);
        // While stopped, five more seconds leave the time at 00:45. After restarting, 46 seconds
        // cover the remaining 45 with one to spare, so the timer ends at 00:00 and the
        // notification says Time is up.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertEquals("00:45", time.getText().toString());
        tap(home, R.id.start_button);
        ShadowLooper.idleMainLooper(46, TimeUnit.SECONDS);
        assertEquals("00:00", time.getText().toString());
        assertEquals("Time is up", notificationText(home));

        // Choosing another time, or Reset, ends a running countdown and its notification.
        int[] ends = {R.id.two_minutes_button, R.id.reset_button};
        // After each ending the time shows the chosen value, 02:00 for the two-minute button and
        // 00:00 for Reset. Three more seconds do not change it, so nothing still counts down, and
        // notification 2 is gone.
        String[] shown = {"02:00", "00:00"};
        for (int i = 0; i < ends.length; i++) {
            tap(home, R.id.five_minutes_button);
            tap(home, R.id.start_button);
            ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
            tap(home, ends[i]);
            ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
            assertEquals(shown[i], time.getText().toString());
            assertNull(shadowOf(home.getSystemService(NotificationManager.class)).getNotification(2));
        }
        // A new two-minute countdown still runs afterwards: 120 − 3 = 117 seconds shows as 01:57.
        tap(home, R.id.two_minutes_button);
        tap(home, R.id.start_button);
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals("01:57", time.getText().toString());
    }

    private static String notificationText(HomeActivity home) {
        // Notification id 2 is the timer's. If none is posted, getNotification returns null and
        // this throws rather than returning text.
        Notification n = shadowOf(home.getSystemService(NotificationManager.class)).getNotification(2);
        return n.extras.getCharSequence(Notification.EXTRA_TEXT).toString();
    }
}
