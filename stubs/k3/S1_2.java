// Compile-only stand-in for a library internal that no job of the app reaches.
package k3;

public class S1_2 {
}
