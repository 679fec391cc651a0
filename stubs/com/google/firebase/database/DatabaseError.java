// Stand-in for the Realtime Database's DatabaseError: why a read was cancelled. The in-memory tree never
// cancels a read, so none is ever made.
package com.google.firebase.database;

public class DatabaseError {
    private DatabaseError() {
    }
}
