// Compile-only stand-in for a library internal that no job of the app reaches.
package transport;

public class PayloadEncoding {
}
