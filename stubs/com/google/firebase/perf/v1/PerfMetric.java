// Compile-only stand-in for a library internal that no job of the app reaches.
package com.google.firebase.perf.v1;

public class PerfMetric {
    public byte[] toByteArray() {
        throw new UnsupportedOperationException();
    }
}
