// Compile-only stand-in for a library internal that no job of the app reaches.
package k3;

public class F2_2 {
    public F2_2(D1_2 listener) {
    }
}
