// Compile-only stand-in for a library internal that no job of the app reaches.
package m4;

public class k_2 {
}
