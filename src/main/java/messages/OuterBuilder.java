/*
 * Builder for Outer whose four setters each copy the instance before writing, then pass the value
 * to the matching static setter on Outer.
 */
package messages;

public final class OuterBuilder extends com.google.protobuf.GeneratedMessageLite.Builder implements com.google.protobuf.MessageLiteOrBuilder {

    public final void setKey(String key) {
        // Skipping this copy would write straight into the instance passed to the constructor.
        copyOnWrite();
        Outer.setKey((Outer) instance, key);
    }

    public final void setFieldHolder(FieldHolder fieldHolder) {
        copyOnWrite();
        Outer.setFieldHolder((Outer) instance, fieldHolder);
    }

    public final void setUpTo(UpToMessage upTo) {
        copyOnWrite();
        Outer.setUpTo((Outer) instance, upTo);
    }

    public final void setWrapper(FieldWrapper wrapper) {
        copyOnWrite();
        Outer.setWrapper((Outer) instance, wrapper);
    }

    public OuterBuilder(com.google.protobuf.GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
