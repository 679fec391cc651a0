// Compile-only stand-in for a library internal that no job of the app reaches.
package app.support;

import android.content.DialogInterface;

public class e_2 {
    public DialogInterface.OnClickListener o;
    public boolean q;
}
