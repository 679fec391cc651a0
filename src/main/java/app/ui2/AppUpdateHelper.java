/*
 * Asks the update manager for update info once, when the helper is created; the answer arrives
 * asynchronously through the listener chain given to getAppUpdateInfo. It later receives install
 * progress through onStateUpdate. startUpdate launches the flow with the helper's activity and
 * request code, so the result returns to that activity.
 */
package app.ui2;

import android.content.IntentSender;
import android.util.Log;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.syrotec.calitracker.R;
import com.syrotec.calitracker.View.HomeActivity;

/**
 * Play in-app update for HomeActivity. Created with the activity, it asks for the update info: an
 * available update starts the flexible flow and this helper listens to its install state. A
 * downloaded update is offered in a snackbar whose button (ClickListener type 0) completes it.
 */
public final class AppUpdateHelper implements InstallStateUpdatedListener {
    public final HomeActivity activity;
    public final AppUpdateManager updateManager;
    // Request code of the update flow, checked in HomeActivity.onActivityResult.
    public final int requestCode = 17;
    // 0 is AppUpdateType.FLEXIBLE, 1 IMMEDIATE.
    public final int updateType = 0;

    public AppUpdateHelper(HomeActivity activity) {
        this(activity, AppUpdateManagerFactory.create(activity));
    }

    // The Play Store's update manager, or another AppUpdateManager (the library's fake in tests).
    public AppUpdateHelper(HomeActivity activity, AppUpdateManager updateManager) {
        this.activity = activity;
        this.updateManager = updateManager;
        // The request is sent here, so creating the helper is enough to start the check. The
        // chained listeners receive this helper, through which they reach its manager and activity
        // when the info arrives.
        updateManager.getAppUpdateInfo().addOnSuccessListener(new SuccessCallbackListener(0, new StateListenerAdapter(this, 0)));
    }

    /**
     * Static and given the helper, so callbacks built outside this class can launch the flow. The
     * flow type comes from the caller's argument.
     */
    public static void startUpdate(AppUpdateHelper helper, AppUpdateInfo info, int updateType) {
        try {
            helper.updateManager.startUpdateFlowForResult(info, updateType, helper.activity, helper.requestCode);
        } catch (IntentSender.SendIntentException e) {
            Log.e("ERROR", "Update flow could not start", e);
        }
    }

    @Override
    public void onStateUpdate(InstallState state) {
        // 11 is InstallStatus.DOWNLOADED.
        if (state.installStatus() == 11) {
            // Every other status is ignored, so the prompt appears only once the download has
            // finished.
            notifyReady();
        }
    }

    // Offers to install the downloaded update; the button restarts the app into the new version.
    public void notifyReady() {
        // LENGTH_INDEFINITE keeps the prompt on screen until its button is pressed or it is
        // dismissed. It is anchored to the activity's content root.
        Snackbar snackbar = Snackbar.make(activity.findViewById(android.R.id.content), R.string.home_update_downloaded, Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction(R.string.home_update_restart, new ClickListener(this, 0));
        snackbar.show();
    }
}
