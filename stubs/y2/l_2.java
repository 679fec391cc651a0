// Compile-only stand-in for a library internal that no job of the app reaches.
package y2;

public class l_2 {
    public void a(int event) {
    }
}
