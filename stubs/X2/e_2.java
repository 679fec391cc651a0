// Compile-only stand-in for a library internal that no job of the app reaches.
package X2;

public class e_2 {
}
