/*
 * Builder for FieldWrapper; setField copies before writing so the default instance stays
 * untouched, and a null field throws inside FieldWrapper.setField.
 */
package messages;

public final class FieldWrapperBuilder extends com.google.protobuf.GeneratedMessageLite.Builder implements com.google.protobuf.MessageLiteOrBuilder {

    public final void setField(Field field) {
        copyOnWrite();
        FieldWrapper.setField((FieldWrapper) instance, field);
    }

    public FieldWrapperBuilder(com.google.protobuf.GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
