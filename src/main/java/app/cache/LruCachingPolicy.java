/*
 * Value-type policy that builds an LRU-kind CacheStore of the given capacity. Key and capacity
 * together define equality, so two policies with the same key but different capacities are
 * distinct.
 */
package app.cache;

public final class LruCachingPolicy implements CachingPolicy {
    public final String key;
    public final int capacity;

    public LruCachingPolicy(String key, int capacity) {
        this.key = key;
        this.capacity = capacity;
    }

    @Override
    public CacheStore createCache() {
        return new CacheStore(capacity);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof LruCachingPolicy)) return false;
        LruCachingPolicy that = (LruCachingPolicy) o;
        return this.key.equals(that.key) && this.capacity == that.capacity;
    }

    @Override
    public int hashCode() {
        // Uses the 31-multiplier scheme over both equality fields; for example, capacity 10 adds
        // 10 to 31 times the key's hash.
        int result = key.hashCode();
        result = 31 * result + Integer.hashCode(capacity);
        return result;
    }

    @Override
    public String toString() {
        return "LruCachingPolicy(key=" + key + ", capacity=" + capacity + ")";
    }
}
