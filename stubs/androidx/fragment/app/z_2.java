// Compile-only stand-in for a library internal that no job of the app reaches.
package androidx.fragment.app;

public class z_2 extends RuntimeException {
    public z_2(Throwable cause, int kind) {
    }
}
