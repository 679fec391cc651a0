// Compile-only stand-in for a library internal that no job of the app reaches.
package K2;

import com.bumptech.glide.load.ImageHeaderParser$ImageType;

import java.io.InputStream;
import java.util.List;

import h1.i_2;

public final class f_2 {
    public static ImageHeaderParser$ImageType E(i_2 arrayPool, InputStream in, List parsers) {
        throw new UnsupportedOperationException();
    }

    public static int D(i_2 arrayPool, InputStream in, List parsers) {
        throw new UnsupportedOperationException();
    }
}
