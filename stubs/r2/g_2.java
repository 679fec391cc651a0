// Compile-only stand-in for a library internal that no job of the app reaches.
package r2;

import m.q_2;

public class g_2 {
    public MenuBuilder P_3;
    public Object O;

    public static class MenuBuilder {
        public boolean t(q_2 item, Object presenter, int flags) {
            throw new UnsupportedOperationException();
        }
    }
}
