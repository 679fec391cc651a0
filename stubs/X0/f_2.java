// Compile-only stand-in for a library internal that no job of the app reaches.
package X0;

import java.io.InputStream;

import h1.i_2;
import n1.q_2;

public class f_2 {
    public q_2 b;

    public f_2(InputStream in, i_2 arrayPool) {
    }
}
