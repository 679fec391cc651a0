/*
 * Builder for FieldHolder; setField copies the instance before writing, then stores the field
 * through FieldHolder.setField, which throws on a null field via getClass.
 */
package messages;

public final class FieldHolderBuilder extends com.google.protobuf.GeneratedMessageLite.Builder implements com.google.protobuf.MessageLiteOrBuilder {

    public final void setField(Field field) {
        copyOnWrite();
        FieldHolder.setField((FieldHolder) instance, field);
    }

    public FieldHolderBuilder(com.google.protobuf.GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
