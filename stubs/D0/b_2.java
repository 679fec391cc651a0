// Compile-only stand-in for a library internal that no job of the app reaches.
package D0;

import android.content.Context;

public class b_2 {
    public Context a;
    public Callback c;

    public static class Callback {
        public int a;
    }
}
