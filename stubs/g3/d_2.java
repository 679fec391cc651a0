// Compile-only stand-in for a library internal that no job of the app reaches.
package g3;

public class d_2 {
}
