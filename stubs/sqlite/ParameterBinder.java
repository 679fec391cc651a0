// Compile-only stand-in for a library internal that no job of the app reaches.
package sqlite;

public interface ParameterBinder {
    void bindNull(int position);

    void bindLong(int position, long value);

    void bindDouble(int position, double value);

    void bindString(int position, String value);

    void bindBlob(int position, byte[] value);
}
