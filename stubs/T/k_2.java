// Compile-only stand-in for a library internal that no job of the app reaches.
package T;

public interface k_2 {
    void a();
}
