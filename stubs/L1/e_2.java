// Compile-only stand-in for a library internal that no job of the app reaches.
package L1;

public interface e_2 {
    Object apply(Object value);
}
