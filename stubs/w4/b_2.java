// Compile-only stand-in for a library internal that no job of the app reaches.
package w4;

public class b_2 {
    public void i(int value) {
    }

    public void g(int value) {
    }

    public void f(int offset, byte[] bytes, int length) {
    }
}
