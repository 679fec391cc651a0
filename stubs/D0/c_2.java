// Compile-only stand-in for a library internal that no job of the app reaches.
package D0;

public interface c_2 {
    d_2 b(b_2 configuration);
}
