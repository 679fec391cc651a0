// Compile-only stand-in for a library internal that no job of the app reaches.
package com.google.firebase.database.collection;

public class ImmutableSortedMap {
    public static class Builder {
        public static Object a(Object key) {
            throw new UnsupportedOperationException();
        }

        public interface KeyTranslator {
        }
    }
}
