// Compile-only stand-in for a library internal that no job of the app reaches.
package k3;

public class G0 {
    public G0(int kind, X_2 stream, S1_2 source) {
    }
}
