// Compile-only stand-in for a library internal that no job of the app reaches.
package sqlite;

import android.database.sqlite.SQLiteDatabase;

public class ActionContext {
    public SQLiteDatabase database;
}
