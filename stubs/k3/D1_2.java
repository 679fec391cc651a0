// Compile-only stand-in for a library internal that no job of the app reaches.
package k3;

public interface D1_2 {
    void a(Runnable task);
}
