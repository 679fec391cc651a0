// Compile-only stand-in for a library internal that no job of the app reaches.
package n;

import android.widget.ListAdapter;
import android.widget.ListView;

public class W_2 {
    public ListView R;
    public ListAdapter O;

    public void dismiss() {
    }
}
