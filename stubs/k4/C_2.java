// Compile-only stand-in for a library internal that no job of the app reaches.
package k4;

public interface C_2 {
}
