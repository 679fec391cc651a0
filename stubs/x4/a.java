// Compile-only stand-in for a library internal that no job of the app reaches.
package x4;

public interface a {
    Object newInstance();
}
