// Compile-only stand-in for a library internal that no job of the app reaches.
package contexts;

import holders.CompositeHolder;

public class TransportInfo {
    public static CompositeHolder builder() {
        throw new UnsupportedOperationException();
    }
}
