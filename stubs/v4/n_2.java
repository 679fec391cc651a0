// Compile-only stand-in for a library internal that no job of the app reaches.
package v4;

public final class n_2 {
    public static void n(Object value, String name) {
    }
}
