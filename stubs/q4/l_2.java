// Compile-only stand-in for a library internal that no job of the app reaches.
package q4;

public class l_2 {
}
