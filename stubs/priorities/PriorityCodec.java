// Compile-only stand-in for a library internal that no job of the app reaches.
package priorities;

import com.google.android.datatransport.Priority;

public class PriorityCodec {
    public static Priority fromInt(int value) {
        throw new UnsupportedOperationException();
    }
}
