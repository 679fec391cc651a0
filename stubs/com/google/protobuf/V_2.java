// Compile-only stand-in for a library internal that no job of the app reaches.
package com.google.protobuf;

public interface V_2 {
    byte[] b(int offset, byte[] bytes, int length);
}
