// Compile-only stand-in for a library internal that no job of the app reaches.
package messages;

import com.google.protobuf.GeneratedMessageLite;

import java.util.ArrayList;

public class ArrayHolder extends GeneratedMessageLite {
    public static void setList(ArrayHolder holder, ArrayList list) {
    }

    public static void addItem(ArrayHolder holder, Item item) {
    }

    @Override
    protected Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        throw new UnsupportedOperationException();
    }
}
