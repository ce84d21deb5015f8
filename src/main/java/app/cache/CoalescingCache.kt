package app.cache

/**
 * A cache that coalesces concurrent fetches of the same key into one; CacheManager is the one.
 */
interface CoalescingCache : CacheProvider
