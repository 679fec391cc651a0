// Compile-only stand-in for a library internal that no job of the app reaches.
package L1;

public class f_2 {
}
