// Compile-only stand-in for a library internal that no job of the app reaches.
package app.sync;

import v0.a;

public class SyncClient {
    public Manager manager;

    public static class Manager {
        public Object U(a value) {
            throw new UnsupportedOperationException();
        }
    }
}
