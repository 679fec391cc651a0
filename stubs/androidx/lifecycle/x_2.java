// Compile-only stand-in for a library internal that no job of the app reaches.
package androidx.lifecycle;

public interface x_2 {
}
