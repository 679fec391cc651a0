package app.db;

import java.util.concurrent.atomic.AtomicBoolean;

import sqlite.ActionContext;
import sqlite.CompiledStatement;

/**
 * Holder that lazily compiles and caches a single SQLite statement.
 */
public abstract class SqlStatementHolder {

    public final DatabaseHelper db;
    public final AtomicBoolean inUse = new AtomicBoolean(false);
    public volatile CompiledStatement cached;

    public SqlStatementHolder(DatabaseHelper db) {
        this.db = db;
    }

    /** Returns the SQL string to compile. */
    public abstract String sql();

    /**
     * Acquires a compiled statement ready for binding.
     * Compiles and caches on first use; subsequent calls use the cache.
     * Falls back to individual compilation if the cached one is already in use.
     */
    public final CompiledStatement acquire() {
        db.verifyAccess();
        // Only the caller that wins this flip uses the cached statement; a concurrent caller
        // compiles its own below.
        if (inUse.compareAndSet(false, true)) {
            if (cached == null) {
                String sql = sql();
                db.verifyAccess();
                db.verifyState();
                ActionContext ctx = (ActionContext) db.helper.getDatabase();
                // Compiled once, then reused until release clears inUse.
                cached = new CompiledStatement(ctx.database.compileStatement(sql));
            }
            return cached;
        }
        // Already in use — compile individually, not cached
        String sql = sql();
        db.verifyAccess();
        db.verifyState();
        ActionContext ctx = (ActionContext) db.helper.getDatabase();
        return new CompiledStatement(ctx.database.compileStatement(sql));
    }

    /**
     * Releases the cached statement for reuse.
     * No-op for statements compiled individually.
     */
    public final void release(CompiledStatement stmt) {
        // Only the cached statement clears the flag; an individually compiled one leaves it
        // untouched.
        if (stmt == cached) {
            inUse.set(false);
        }
    }
}
