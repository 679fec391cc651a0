// Compile-only stand-in for a library internal that no job of the app reaches.
package E3;

public class i_2 {
}
