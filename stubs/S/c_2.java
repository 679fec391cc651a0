// Compile-only stand-in for a library internal that no job of the app reaches.
package S;

import android.content.ClipDescription;
import android.net.Uri;

public interface c_2 {
    ClipDescription getDescription();

    Uri h();

    Uri m();

    Object w();

    void i();
}
