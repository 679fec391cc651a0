// Compile-only stand-in for a library internal that no job of the app reaches.
package B2;

import android.widget.EditText;

public class y_2 {
    public EditText f;

    public void q() {
    }
}
