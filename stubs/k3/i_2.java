// Compile-only stand-in for a library internal that no job of the app reaches.
package k3;

public class i_2 {
    public i_2(S1_2 source) {
    }
}
