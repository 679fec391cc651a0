// Compile-only stand-in for a library internal that no job of the app reaches.
package eventstore;

import android.database.Cursor;

import transport.PayloadEncoding;

public class EventStore {
    public static PayloadEncoding ENCODING;

    public static Object readCursor(Cursor cursor, StoreFunction function) {
        throw new UnsupportedOperationException();
    }

    public static byte[] decodeExtras(String extras) {
        throw new UnsupportedOperationException();
    }
}
