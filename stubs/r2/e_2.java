// Compile-only stand-in for a library internal that no job of the app reaches.
package r2;

import android.content.Context;
import android.view.View;

import m.q_2;

public class e_2 extends View {
    public e_2(Context context) {
        super(context);
    }

    public q_2 getItemData() {
        throw new UnsupportedOperationException();
    }
}
