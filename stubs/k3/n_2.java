// Compile-only stand-in for a library internal that no job of the app reaches.
package k3;

public class n_2 {
    public n_2(F2_2 listener, l_2 delegate) {
    }
}
