/*
 * Abstraction over building a fresh CacheStore; implementations choose its kind.
 */
package app.cache;

public interface CachingPolicy {
    CacheStore createCache();
}
