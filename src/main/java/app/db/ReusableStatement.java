/*
 * Records up to a fixed number of positional SQL arguments in parallel arrays indexed by parameter
 * position, then replays them in order onto a ParameterBinder. Instances are recycled through a
 * static pool keyed by capacity: obtain takes the smallest pooled instance that fits or builds a
 * new one, and release puts it back and trims the pool. Bind calls belong between obtain and
 * replayTo, since replay walks positions 1 through paramCount.
 */
package app.db;

import java.io.Closeable;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import query.BindableStatement;
import sqlite.ParameterBinder;

/**
 * Pooled query holder that records bound arguments and replays them onto a binder.
 * Instances are pooled by capacity; see {@link #obtain} and {@link #release}.
 */
public final class ReusableStatement implements BindableStatement, Closeable {

    private static final int MAX_POOL_SIZE = 15;
    private static final int SHRINK_TARGET = 10;
    /**
     * Guarded by synchronizing on itself. It holds one entry per capacity, so releasing a second
     * instance of an already pooled capacity replaces the first.
     */
    public static final TreeMap<Integer, ReusableStatement> pool = new TreeMap<>();

    public final int capacity;
    public final int[] types;
    public final long[] longs;
    public final double[] doubles;
    public final String[] strings;
    public final byte[][] blobs;

    public volatile String sql;

    public ReusableStatement(int maxParams) {
        this.capacity = maxParams;
        // Parameter positions are 1-based, so slot 0 stays unused and position maxParams still
        // fits.
        int size = maxParams + 1;
        this.types = new int[size];
        this.longs = new long[size];
        this.doubles = new double[size];
        this.strings = new String[size];
        this.blobs = new byte[size][];
    }

    public int paramCount;

    public static ReusableStatement obtain(int requiredCapacity, String sql) {
        synchronized (pool) {
            // Takes the smallest capacity at or above the request: with pooled capacities 4 and 8,
            // a request for 5 takes the 8 and replays only positions 1 to 5.
            Map.Entry<Integer, ReusableStatement> entry = pool.ceilingEntry(requiredCapacity);
            if (entry != null) {
                pool.remove(entry.getKey());
                ReusableStatement stmt = entry.getValue();
                stmt.sql = sql;
                stmt.paramCount = requiredCapacity;
                return stmt;
            }
        }
        ReusableStatement stmt = new ReusableStatement(requiredCapacity);
        stmt.sql = sql;
        stmt.paramCount = requiredCapacity;
        return stmt;
    }

    public void release() {
        synchronized (pool) {
            pool.put(capacity, this);
            if (pool.size() > MAX_POOL_SIZE) {
                // Each release adds at most one entry, so trimming starts when the pool reaches
                // 16; the 6 largest capacities are then dropped, leaving 10.
                int toRemove = pool.size() - SHRINK_TARGET;
                Iterator<Integer> it = pool.descendingKeySet().iterator();
                while (toRemove-- > 0) {
                    it.next();
                    it.remove();
                }
            }
        }
    }

    public void bindNull(int position) {
        types[position] = 1;
    }

    public void bindLong(int position, long value) {
        types[position] = 2;
        longs[position] = value;
    }

    public void bindString(int position, String value) {
        types[position] = 4;
        strings[position] = value;
    }

    @Override
    public String getSql() {
        return sql;
    }

    // Type codes: 1 null, 2 long, 3 double, 4 string, 5 blob
    @Override
    public void replayTo(ParameterBinder target) {
        for (int i = 1; i <= paramCount; i++) {
            // A type code of 0 matches no case, so that position gets no bind call.
            switch (types[i]) {
                case 1: target.bindNull(i); break;
                case 2: target.bindLong(i, longs[i]); break;
                case 3: target.bindDouble(i, doubles[i]); break;
                case 4: target.bindString(i, strings[i]); break;
                case 5: target.bindBlob(i, blobs[i]); break;
            }
        }
    }

    @Override
    public void close() {
    }
}
