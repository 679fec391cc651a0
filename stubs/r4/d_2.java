// Compile-only stand-in for a library internal that no job of the app reaches.
package r4;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public class d_2 {
    public static AtomicReferenceFieldUpdater<d_2, Object> h;

    public void f(Object owner) {
    }
}
