package app.startup

import cleanup.Action
import android.content.Context
import com.franmontiel.persistentcookiejar.PersistentCookieJar
import okhttp3.Cache

class CacheClearer(
    context: Context,
    val diskCache: PersistentCookieJar
) : Action {
    val cacheStore: Cache = Cache(
        context.cacheDir, 10L * 1024 * 1024
    )

    /**
     * Evicts everything held by cacheStore (the HTTP cache, 10 MB in the app's cache folder),
     * then clears the session cookies in diskCache.
     */
    override suspend fun clear() {
        cacheStore.evictAll()

        diskCache.clearSession()
    }
}
