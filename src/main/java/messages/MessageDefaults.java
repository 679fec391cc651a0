/*
 * Holds one shared constant built from a STRING and a MESSAGE wire type and DefaultMessage's
 * default instance.
 */
package messages;

import com.google.protobuf.WireFormat;

public abstract class MessageDefaults {
    public static final com.google.protobuf.r0_2 messageDefault = new com.google.protobuf.r0_2(WireFormat.FieldType.STRING,  WireFormat.FieldType.MESSAGE, DefaultMessage.getDefaultInstance());
}
