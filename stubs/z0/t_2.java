// Compile-only stand-in for a library internal that no job of the app reaches.
package z0;

import android.content.Context;

import java.io.File;

import D0.d_2;

public class t_2 implements d_2 {
    public t_2(Context context, String name, File file, int version, d_2 delegate) {
    }
}
