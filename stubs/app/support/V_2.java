// Compile-only stand-in for a library internal that no job of the app reaches.
package app.support;

import android.os.ParcelFileDescriptor;

public class V_2 {
    public V_2(ParcelFileDescriptor descriptor) {
    }

    public ParcelFileDescriptor k() {
        throw new UnsupportedOperationException();
    }
}
