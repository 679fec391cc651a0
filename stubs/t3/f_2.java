// Compile-only stand-in for a library internal that no job of the app reaches.
package t3;

public interface f_2 {
}
