/*
 * Adds two public accessors that both return getSupportActionBar, which is null when the theme
 * gives the activity no action bar.
 */
package app.support;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

/**
 * The app's one base activity. The screens read the support action bar through either name.
 */
public class CompatActivity extends AppCompatActivity {

    public ActionBar getCompatActionBar() {
        return this.getSupportActionBar();
    }

    public ActionBar getActionBarHelper() {
        return this.getSupportActionBar();
    }
}
