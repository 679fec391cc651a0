/*
 * Holds one shared constant built from two STRING wire types and an empty string.
 */
package messages;

import com.google.protobuf.WireFormat;

public abstract class StringKeyHolder {
    public static final com.google.protobuf.r0_2 emptyStringField = new com.google.protobuf.r0_2(WireFormat.FieldType.STRING,  WireFormat.FieldType.STRING, "");
}
