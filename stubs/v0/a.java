// Compile-only stand-in for a library internal that no job of the app reaches.
package v0;

public class a {
}
