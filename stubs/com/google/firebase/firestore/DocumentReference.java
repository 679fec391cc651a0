// Stand-in for Cloud Firestore's DocumentReference: reads and writes one in-memory document through
// real, already completed Tasks.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseException;

import java.util.Map;

public class DocumentReference {
    private final FirebaseFirestore firestore;
    private final String path;

    DocumentReference(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    // Compile-only: a continuation of the library's internals that decompiled glue names.
    public static Object b(DocumentReference reference, Task task) {
        throw new UnsupportedOperationException();
    }

    @SuppressWarnings("unchecked")
    public Task<DocumentSnapshot> get() {
        Map<String, Object> data = firestore.documents.get(path);
        return Tasks.forResult(new DocumentSnapshot(data == null ? null : (Map<String, Object>) FirebaseFirestore.stored(data)));
    }

    // Replaces the whole document.
    @SuppressWarnings("unchecked")
    public Task<Void> set(Object data) {
        // Only a Map works here; Firebase's set also takes a bean and stores its fields.
        firestore.documents.put(path, (Map<String, Object>) FirebaseFirestore.stored(data));
        return Tasks.forResult(null);
    }

    // Changes the given fields; fails when the document does not exist, as the real one does.
    @SuppressWarnings("unchecked")
    public Task<Void> update(Map<String, Object> data) {
        Map<String, Object> document = firestore.documents.get(path);
        if (document == null) {
            return Tasks.forException(new FirebaseException("NOT_FOUND: No document to update: " + path));
        }
        // Keys go in as given; Firebase's update reads a dotted key as a nested field path.
        document.putAll((Map<String, Object>) FirebaseFirestore.stored(data));
        return Tasks.forResult(null);
    }

    public Task<Void> delete() {
        firestore.documents.remove(path);
        return Tasks.forResult(null);
    }
}
