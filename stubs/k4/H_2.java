// Compile-only stand-in for a library internal that no job of the app reaches.
package k4;

public interface H_2 {
    Object d();
}
