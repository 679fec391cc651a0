// Compile-only stand-in for a library internal that no job of the app reaches.
package sqlite;

import android.database.sqlite.SQLiteStatement;

public class CompiledStatement {
    public CompiledStatement(SQLiteStatement statement) {
    }
}
