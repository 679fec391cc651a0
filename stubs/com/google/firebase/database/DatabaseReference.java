// Stand-in for the Realtime Database's DatabaseReference: writes the in-memory tree through real,
// already completed Tasks.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class DatabaseReference extends Query {
    private static final String PUSH_CHARS = "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz";
    private static long lastPushTime;
    private static long pushCount;

    DatabaseReference(FirebaseDatabase database, String path) {
        super(database, path);
    }

    public DatabaseReference child(String pathString) {
        String joined = path;
        for (String key : pathString.split("/")) {
            if (!key.isEmpty()) {
                joined = joined.isEmpty() ? key : joined + "/" + key;
            }
        }
        return new DatabaseReference(database, joined);
    }

    // A new unique key: 8 characters of time, then 12 of a process-wide count, so keys sort in creation order.
    public DatabaseReference push() {
        char[] key = new char[20];
        long time;
        long count;
        synchronized (DatabaseReference.class) {
            lastPushTime = Math.max(lastPushTime, System.currentTimeMillis());
            time = lastPushTime;
            count = ++pushCount;
        }
        for (int i = 7; i >= 0; i--, time >>>= 6) {
            key[i] = PUSH_CHARS.charAt((int) (time % 64));
        }
        for (int i = 19; i >= 8; i--, count >>>= 6) {
            key[i] = PUSH_CHARS.charAt((int) (count % 64));
        }
        return child(new String(key));
    }

    public Task<Void> setValue(Object value) {
        // No check is made here: Firebase's setValue throws DatabaseException for keys holding . #
        // $ [ ] or for value types it cannot store.
        database.root = FirebaseDatabase.with(database.root, segments(), 0, FirebaseDatabase.stored(value));
        return Tasks.forResult(null);
    }

    public Task<Void> removeValue() {
        return setValue(null);
    }
}
