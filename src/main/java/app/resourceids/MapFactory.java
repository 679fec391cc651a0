/*
 * Stateless static helpers: each call builds a new HashMap, so callers can add to or change the
 * returned map without affecting any other.
 */
package app.resourceids;

import java.util.HashMap;
import java.util.Map;

/**
 * Small helpers for the one-entry maps handed to Firestore updates and for tab labels.
 */
public final class MapFactory {

    private MapFactory() {
    }

    /** A new mutable map holding the one entry key -> value. */
    public static <K, V> HashMap<K, V> hashMapOf(K key, V value) {
        HashMap<K, V> map = new HashMap<>();
        map.put(key, value);
        return map;
    }

    /** Same as hashMapOf, typed as a Map. */
    public static <K, V> Map<K, V> mapOf(K key, V value) {
        // Returns the same HashMap object hashMapOf builds, so it stays mutable.
        return hashMapOf(key, value);
    }

    /** prefix followed by the decimal number, e.g. ("Tab ", 2) -> "Tab 2". */
    public static String concat(String prefix, int number) {
        return prefix + number;
    }
}
