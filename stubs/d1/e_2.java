// Compile-only stand-in for a library internal that no job of the app reaches.
package d1;

import com.bumptech.glide.load.ImageHeaderParser$ImageType;

import java.io.IOException;
import java.io.InputStream;

import h1.i_2;

public interface e_2 {
    ImageHeaderParser$ImageType c(InputStream in) throws IOException;

    int b(InputStream in, i_2 arrayPool) throws IOException;
}
