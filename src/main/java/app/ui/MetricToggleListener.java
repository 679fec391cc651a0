/*
 * Click handler for the metric/imperial choice in sign-up: it restyles the two unit TextViews and
 * sets two boolean flags on SignUpSelectMetric. The option given at construction decides which
 * flag is raised.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.syrotec.calitracker.R;
import com.syrotec.calitracker.View.SignUpSelectMetric;

public final class MetricToggleListener implements View.OnClickListener {
    public final int option;
    public final SignUpSelectMetric activity;
    public final TextView metricButton;
    public final TextView imperialButton;

    public MetricToggleListener(@NonNull SignUpSelectMetric activity, @NonNull TextView metricButton, @NonNull TextView imperialButton, int option) {
        this.option = option;
        this.activity = activity;
        this.metricButton = metricButton;
        this.imperialButton = imperialButton;
    }

    @Override
    public final void onClick(@NonNull View v) {
        // In both cases metricButton becomes the pressed one and imperialButton the plain one.
        // Option 0 sets selectionPending and clears selectionLocked, and every other value sets
        // selectionLocked and clears selectionPending, leaving exactly one flag true.
        switch (option) {
            case 0:
                metricButton.setBackgroundResource(R.drawable.settings_background_pressed);
                imperialButton.setBackgroundResource(R.drawable.settings_background);
                activity.selectionPending = true;
                activity.selectionLocked = false;
                break;
            default:
                metricButton.setBackgroundResource(R.drawable.settings_background_pressed);
                imperialButton.setBackgroundResource(R.drawable.settings_background);
                activity.selectionLocked = true;
                activity.selectionPending = false;
                break;
        }
    }
}
