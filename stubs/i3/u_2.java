// Compile-only stand-in for a library internal that no job of the app reaches.
package i3;

public class u_2 {
}
