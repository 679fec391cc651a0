// Compile-only stand-in for a library internal that no job of the app reaches.
package com.google.protobuf;

public class r0_2 {
    public r0_2(WireFormat.FieldType keyType, WireFormat.FieldType valueType, Object defaultValue) {
    }
}
