/*
 * Wraps a 10 MiB OkHttp disk cache in the app's cache directory and empties it when the session
 * cleanup task runs.
 */
package de.fenrorel.lounge.core.data.rest

import android.content.Context
import de.fenrorel.lounge.core.SessionCleanupTask
import io.reactivex.Completable
import okhttp3.Cache

private const val CACHE_SIZE = 10 * 1024 * 1024L

class OkHttpCache(context: Context) : SessionCleanupTask {
    val cache: Cache = Cache(context.cacheDir, CACHE_SIZE)

    override fun dispose(): Completable = Completable.fromAction(cache::evictAll)
}
