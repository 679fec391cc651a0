// Compile-only stand-in for a library internal that no job of the app reaches.
package androidx.lifecycle;

public class b0_2 implements Runnable {
    public b0_2(LifecycleRegistry registry, Lifecycle.Event event) {
    }

    @Override
    public void run() {
    }
}
