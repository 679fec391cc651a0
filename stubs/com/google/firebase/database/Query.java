// Stand-in for the Realtime Database's Query: reads the in-memory tree at one path.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.util.Map;

public class Query {
    final FirebaseDatabase database;
    final String path;

    Query(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    // The data is read now and handed to the listener on the main thread, as the real one does.
    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        Object node = database.root;
        for (String key : segments()) {
            node = node instanceof Map ? ((Map<?, ?>) node).get(key) : null;
        }
        DataSnapshot snapshot = new DataSnapshot(path.isEmpty() ? null : path.substring(path.lastIndexOf('/') + 1), FirebaseDatabase.stored(node));
        new Handler(Looper.getMainLooper()).post(() -> listener.onDataChange(snapshot));
    }

    String[] segments() {
        return path.isEmpty() ? new String[0] : path.split("/");
    }
}
