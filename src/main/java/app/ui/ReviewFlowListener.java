/*
 * Receives the result of the in-app review info request for the home activity. On success it
 * launches the review flow with the returned ReviewInfo and attaches UserDocListener type 1, which
 * logs an analytics event when the flow completes. A failed request does nothing.
 */
package app.ui;

import com.syrotec.calitracker.View.HomeActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;

public final class ReviewFlowListener implements OnCompleteListener {
    public final HomeActivity activity;
    public final ReviewManager reviewManager;

    public ReviewFlowListener(HomeActivity homeActivity, ReviewManager reviewManager) {
        this.activity = homeActivity;
        this.reviewManager = reviewManager;
    }

    public final void onComplete(Task task) {
        HomeActivity homeActivity = this.activity;
        homeActivity.getClass();
        if (task.isSuccessful()) {
            ReviewInfo reviewInfo = (ReviewInfo) task.getResult();
            this.reviewManager.launchReviewFlow(homeActivity, reviewInfo).addOnCompleteListener(new UserDocListener(homeActivity, 1));
        }
    }
}
