// Compile-only stand-in for a library internal that no job of the app reaches.
package N0;

public class q_2 implements Runnable {
    public q_2(int value, int kind, Object owner) {
    }

    @Override
    public void run() {
    }
}
