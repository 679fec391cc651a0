// Compile-only stand-in for a library internal that no job of the app reaches.
package app.db;

public class DatabaseHelper {
    public OpenHelper helper;

    public void verifyAccess() {
    }

    public void verifyState() {
    }

    public interface OpenHelper {
        Object getDatabase();
    }
}
