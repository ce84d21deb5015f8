package app.cache;

import androidx.recyclerview.widget.O0_2;

import java.util.HashMap;

/**
 * Cached data. This can be one of the following:
 *  - a LRU cache with a fixed capacity
 *  - a key/value cache based on a hash map
 */
public final class CacheStore {
    public final int kind; // 0 = LRU, 1 = key/value
    public final Object store;

    /** Create a LRU cache. */
    public CacheStore(int capacity) {
        this.kind = 0;
        this.store = new O0_2(capacity);
    }

    /** Create a key/value cache. */
    public CacheStore() {
        this.kind = 1;
        this.store = new HashMap<String, CachedEntry>();
    }

    public void evict(String key) {
        // kind is fixed at construction, so each cast below matches the store the constructor
        // created.
        if (kind == 0) {
            ((O0_2) store).l(key);
        } else {
            // Removal from the HashMap holds this object's monitor.
            synchronized (this) {
                ((HashMap<String, CachedEntry>) store).remove(key);
            }
        }
    }
}
