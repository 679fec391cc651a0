// Compile-only stand-in for a library internal that no job of the app reaches.
package Y2;

public final class l_2 {
    public static void k(Object value, String message) {
    }
}
