// Compile-only stand-in for a library internal that no job of the app reaches.
package Y2;

public class j_2 {
}
