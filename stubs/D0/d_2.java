// Compile-only stand-in for a library internal that no job of the app reaches.
package D0;

public interface d_2 {
}
