// Compile-only stand-in for a library internal that no job of the app reaches.
package androidx.lifecycle;

public class b0_2 implements Runnable {
    public b0_2(z_2 registry, o_2 event) {
    }

    @Override
    public void run() {
    }
}
