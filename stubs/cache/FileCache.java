// Compile-only stand-in for a library internal that no job of the app reaches.
package cache;

import java.io.File;

import keys.CacheKey;
import storage.CacheWriter;

public interface FileCache {
    File get(CacheKey key);

    void put(CacheKey key, CacheWriter writer);
}
