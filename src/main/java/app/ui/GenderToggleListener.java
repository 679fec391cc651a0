/*
 * Click handler for the gender step of sign-up: it restyles two TextViews and writes a pair of
 * boolean flags on the SignUpSelectGender activity. The option chosen at construction decides
 * which of the two flags ends up true.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.syrotec.calitracker.R;
import com.syrotec.calitracker.View.SignUpSelectGender;

public final class GenderToggleListener implements View.OnClickListener {
    public final int option;
    public final TextView maleButton;
    public final SignUpSelectGender activity;
    public final TextView femaleButton;

    public GenderToggleListener(@NonNull SignUpSelectGender activity, @NonNull TextView maleButton, @NonNull TextView femaleButton, int option) {
        this.option = option;
        this.activity = activity;
        this.maleButton = maleButton;
        this.femaleButton = femaleButton;
    }

    @Override
    public final void onClick(@NonNull View v) {
        // Both branches give maleButton the pressed background and femaleButton the plain one, and
        // differ only in the flags. Option 0 sets selectionPending and clears selectionLocked, and
        // any other option does the reverse, so exactly one flag is true after a click.
        switch (option) {
            case 0:
                maleButton.setBackgroundResource(R.drawable.settings_background_pressed);
                femaleButton.setBackgroundResource(R.drawable.settings_background);
                activity.selectionPending = true;
                activity.selectionLocked = false;
                break;
            default:
                maleButton.setBackgroundResource(R.drawable.settings_background_pressed);
                femaleButton.setBackgroundResource(R.drawable.settings_background);
                activity.selectionLocked = true;
                activity.selectionPending = false;
                break;
        }
    }
}
