// Compile-only stand-in for a library internal that no job of the app reaches.
package messages;

import com.google.protobuf.GeneratedMessageLite;

public class Outer extends GeneratedMessageLite {
    public static void setKey(Outer outer, String key) {
    }

    public static void setFieldHolder(Outer outer, FieldHolder fieldHolder) {
    }

    public static void setUpTo(Outer outer, UpToMessage upTo) {
    }

    public static void setWrapper(Outer outer, FieldWrapper wrapper) {
    }

    @Override
    protected Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        throw new UnsupportedOperationException();
    }
}
