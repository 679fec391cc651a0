// Compile-only stand-in for a library internal that no job of the app reaches.
package k3;

import i3.u_2;

public class F1_2 {
    public n_2 a;
    public int b;
    public boolean D;

    public void o(u_2 callback) {
    }
}
