// Compile-only stand-in for a library internal that no job of the app reaches.
package n1;

import java.io.InputStream;

import h1.i_2;

public class q_2 extends InputStream {
    public byte[] a;
    public int c;

    public q_2(InputStream in, i_2 arrayPool) {
    }

    /**
     * Always throws, unlike InputStream.read(), which returns a byte or -1.
     */
    @Override
    public int read() {
        throw new UnsupportedOperationException();
    }

    @Override
    public synchronized void reset() {
    }
}
