// Compile-only stand-in for a library internal that no job of the app reaches.
package m0;

public class d_2 implements Runnable {
    public d_2(Object owner, Runnable task, int kind) {
    }

    @Override
    public void run() {
    }
}
