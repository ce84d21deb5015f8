package app.cache

import dispatchers.DispatcherProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class CacheManagerTest {

    @Test
    fun fetchesOnceThenServesTheCacheUntilRefreshedOrCleared() = runBlocking {
        val memory = MemoryCache()
        val manager = CacheManager(memory, DispatcherProvider())
        var fetches = 0
        val fetch: suspend () -> Any = { "campaigns ${++fetches}" }

        assertEquals("campaigns 1", manager.getOrFetch("tab", fetch, TimedCachingPolicy()))
        assertEquals("campaigns 1", manager.getOrFetch("tab", fetch, TimedCachingPolicy()))

        // A pull to refresh replaces the entry that later reads get.
        assertEquals("campaigns 2", manager.fetchAndCache("tab", fetch, TimedCachingPolicy()))
        assertEquals("campaigns 2", manager.getOrFetch("tab", fetch, TimedCachingPolicy()))

        // Logout clears the stored entries, so the next read fetches again.
        memory.clear()
        assertEquals("campaigns 3", manager.getOrFetch("tab", fetch, TimedCachingPolicy()))
        assertEquals(3, fetches)
    }
}
