// Stand-in for the Realtime Database's DataSnapshot: a copy of one node of the in-memory tree.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DataSnapshot {
    private final String key;
    private final Object value;

    DataSnapshot(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public DataSnapshot child(String path) {
        Object node = value;
        String last = key;
        for (String segment : path.split("/")) {
            node = node instanceof Map ? ((Map<?, ?>) node).get(segment) : null;
            last = segment;
        }
        return new DataSnapshot(last, node);
    }

    // Children in key order.
    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                children.add(new DataSnapshot((String) entry.getKey(), entry.getValue()));
            }
        }
        return children;
    }

    // Stored numbers convert as with the real one (long.class/Long, float.class/Float, double);
    // any other type must be the stored one (else ClassCastException). null when there is nothing here.
    @SuppressWarnings("unchecked")
    public <T> T getValue(Class<T> valueType) {
        Object result = value;
        if (value instanceof Number) {
            Number number = (Number) value;
            if (valueType == long.class || valueType == Long.class) {
                result = number.longValue();
            } else if (valueType == float.class || valueType == Float.class) {
                result = number.floatValue();
            } else if (valueType == double.class || valueType == Double.class) {
                result = number.doubleValue();
            }
        }
        // Firebase's getValue also maps a node onto a bean class and reports a type mismatch as
        // DatabaseException; here a node needs Map.class.
        return valueType.isPrimitive() ? (T) result : valueType.cast(result);
    }
}
