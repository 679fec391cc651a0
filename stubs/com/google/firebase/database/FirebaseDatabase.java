// Stand-in for the Realtime Database's FirebaseDatabase (firebase-database is served by no registry here):
// one JSON-like tree in memory for the process, its children kept in key order.
package com.google.firebase.database;

import java.util.Map;
import java.util.TreeMap;

public class FirebaseDatabase {
    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    // The root node: null when the tree is empty, else a TreeMap of children. Leaves are Long, Double,
    // String or Boolean.
    Object root;

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    /** Empties the tree. */
    public static void resetForTests() {
        INSTANCE.root = null;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, "");
    }

    // Returns the node rebuilt with value at path[i..]; a node left empty disappears, as in the real tree.
    @SuppressWarnings("unchecked")
    static Object with(Object node, String[] path, int i, Object value) {
        if (i == path.length) {
            return value;
        }
        Map<String, Object> map = node instanceof Map ? (Map<String, Object>) node : new TreeMap<>();
        Object child = with(map.get(path[i]), path, i + 1, value);
        if (child == null) {
            map.remove(path[i]);
        } else {
            map.put(path[i], child);
        }
        return map.isEmpty() ? null : map;
    }

    // Copies a value as the tree keeps it: whole numbers as Long, fractions as Double, maps as nodes.
    static Object stored(Object value) {
        if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
            return ((Number) value).longValue();
        }
        if (value instanceof Float) {
            return ((Float) value).doubleValue();
        }
        if (value instanceof Map) {
            Object node = null;
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                node = with(node, new String[] {(String) entry.getKey()}, 0, stored(entry.getValue()));
            }
            return node;
        }
        // Lists, arrays and bean objects pass through as one leaf here, whereas Firebase's stores
        // a list as children keyed 0, 1, 2 and a bean as its fields.
        return value;
    }
}
