/*
 * Stateless policy that builds a key/value, hash-map CacheStore; any instance equals any other.
 */
package app.cache;

/** Entries are valid for 300000 ms. */
public final class TimedCachingPolicy implements CachingPolicy {

    public TimedCachingPolicy() {}

    @Override
    public CacheStore createCache() {
        return new CacheStore();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TimedCachingPolicy)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // A constant hash keeps hashCode consistent with equals, which treats all instances as
        // equal.
        return Long.hashCode(300000L);
    }

    @Override
    public String toString() {
        return "TimedCachingPolicy(validityTimeInMs=300000)";
    }
}
