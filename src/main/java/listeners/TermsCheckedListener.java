/*
 * Copies the terms check box state onto the error marker of the terms text on every change.
 */
package listeners;

import android.widget.CompoundButton;

import com.syrotec.calitracker.R;
import com.syrotec.calitracker.View.Sign_Up;

/**
 * Kind 3: the terms box of Sign_Up. Unticking it marks the terms text with the same message the
 * sign-up button toasts; ticking it clears the mark. The sign-up button reads isChecked() itself.
 */
public final class TermsCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final Sign_Up activity;
    public final int kind;

    public TermsCheckedListener(Sign_Up activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        Sign_Up activity = this.activity;
        // A null error removes the marker and its icon. The message string is the same resource
        // the toast uses, so changing it changes both.
        activity.termsText.setError(isChecked ? null : activity.getString(R.string.terms_error_toast));
    }
}
