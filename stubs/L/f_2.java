// Compile-only stand-in for a library internal that no job of the app reaches.
package L;

public interface f_2 {
}
