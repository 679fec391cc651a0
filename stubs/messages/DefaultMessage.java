// Compile-only stand-in for a library internal that no job of the app reaches.
package messages;

public class DefaultMessage {
    public static DefaultMessage getDefaultInstance() {
        throw new UnsupportedOperationException();
    }
}
