// Compile-only stand-in for a library internal that no job of the app reaches.
package androidx.lifecycle;

public class z_2 {
    public z_2(x_2 provider) {
    }
}
