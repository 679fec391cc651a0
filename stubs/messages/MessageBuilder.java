// Compile-only stand-in for a library internal that no job of the app reaches.
package messages;

public class MessageBuilder {
    public MessageBuilder(int kind) {
    }
}
