package app.startup

import Qj.h_2
import actions.Action
import android.content.Context
import com.franmontiel.persistentcookiejar.PersistentCookieJar

class CacheClearer(
    context: Context,
    private val diskCache: PersistentCookieJar
) : Action {
    private val cacheStore: h_2 = h_2(
        context.cacheDir
    )

    /**
     * Evicts everything held by cacheStore's a, then clears the session cookies in diskCache.
     */
    override suspend fun clearCache() {
        cacheStore.a.evictAll()

        diskCache.clearSession()
    }
}
