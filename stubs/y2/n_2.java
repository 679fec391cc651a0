// Compile-only stand-in for a library internal that no job of the app reaches.
package y2;

public class n_2 extends l_2 {
    public static int[] C;
}
