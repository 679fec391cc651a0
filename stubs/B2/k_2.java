// Compile-only stand-in for a library internal that no job of the app reaches.
package B2;

public class k_2 {
    public void u() {
    }
}
