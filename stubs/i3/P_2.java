// Compile-only stand-in for a library internal that no job of the app reaches.
package i3;

public final class P_2 {
    public static void j(Object value, String name) {
    }
}
