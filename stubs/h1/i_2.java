// Compile-only stand-in for a library internal that no job of the app reaches.
package h1;

public interface i_2 {
}
