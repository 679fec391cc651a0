// Compile-only stand-in for a library internal that no job of the app reaches.
package y3;

public interface b_2 {
}
