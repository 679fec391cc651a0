// Compile-only stand-in for a library internal that no job of the app reaches.
package k3;

public class j_2 implements Runnable {
    public j_2(X_2 stream, int kind) {
    }

    @Override
    public void run() {
    }
}
