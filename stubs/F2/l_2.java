// Compile-only stand-in for a library internal that no job of the app reaches.
package F2;

public class l_2 {
}
