// Compile-only stand-in for a library internal that no job of the app reaches.
package core;

public interface Callback {
}
