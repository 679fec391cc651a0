// Compile-only stand-in for a library internal that no job of the app reaches.
package H0;

public class u_2 {
    public void e() {
    }
}
