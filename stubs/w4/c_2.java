// Compile-only stand-in for a library internal that no job of the app reaches.
package w4;

public class c_2 {
    public int G0(String name) {
        throw new UnsupportedOperationException();
    }
}
