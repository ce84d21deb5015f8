/*
 * Builds cache from the app's cache directory and CACHE_SIZE, plus a cookie jar that persists
 * cookies through shared preferences. clearAll resets both, and dispose hands i_2 a lambda that
 * calls clearAll on this instance. The cookie jar is created on first access, so clearAll creates
 * it if nothing used it earlier.
 */
package de.fenrorel.lounge.core.data.rest

import android.content.Context
import com.franmontiel.persistentcookiejar.PersistentCookieJar
import com.franmontiel.persistentcookiejar.cache.SetCookieCache
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor
import gg.i_2
import gi.c_2
import storage.Storage
import yf.a_2

/**
 * 10 * 1024 * 1024 = 10,485,760; the L keeps the arithmetic in Long.
 */
private const val CACHE_SIZE = 10 * 1024 * 1024L

class OkHttpStorage(context: Context) : Storage {

    val cache = c_2(context.cacheDir, CACHE_SIZE)

    val cookieJar: PersistentCookieJar by lazy {
        PersistentCookieJar(SetCookieCache(), SharedPrefsCookiePersistor(context))
    }

    override fun dispose(): a_2 {
        return i_2({ clearAll(this) }, 0)
    }

    companion object {
        fun clearAll(storage: OkHttpStorage) {
            // Drops every entry of the HTTP disk cache
            storage.cache.a.apply {
                synchronized(this) {
                    l()
                    g.values.toTypedArray().forEach {
                        Y(it)
                    }
                    m = false
                }
            }
            // Reloads the in-memory cookies from the persisted ones
            storage.cookieJar.apply cookieJar@{
                synchronized(this@cookieJar) {
                    a.clear()
                    a.addAll(b.a())
                }
            }
        }
    }

}
