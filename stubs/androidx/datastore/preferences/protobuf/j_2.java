// Compile-only stand-in for a library internal that no job of the app reaches.
package androidx.datastore.preferences.protobuf;

public interface j_2 {
    byte[] b(int offset, byte[] bytes, int length);
}
