// Compile-only stand-in for a library internal that no job of the app reaches.
package app.support;

import android.content.DialogInterface;
import android.view.View;

import androidx.core.widget.NestedScrollView;

public class i_2 {
    public Owner b;

    public static void b(NestedScrollView scrollView, View top, View bottom) {
    }

    public abstract static class Owner implements DialogInterface {
        public void e() {
        }
    }
}
