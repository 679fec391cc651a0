// Compile-only stand-in for a library internal that no job of the app reaches.
package k3;

public class k_2 implements Runnable {
    public k_2(X_2 stream, G0 first, i_2 second) {
    }

    @Override
    public void run() {
    }
}
