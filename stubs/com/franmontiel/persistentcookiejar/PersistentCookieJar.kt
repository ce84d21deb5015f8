// Stand-in for PersistentCookieJar (com.franmontiel, not served here): an OkHttp cookie jar that
// keeps cookies in memory (a) and the persistent ones in shared preferences (b).
package com.franmontiel.persistentcookiejar

import com.franmontiel.persistentcookiejar.cache.SetCookieCache
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl

class PersistentCookieJar(@JvmField val a: SetCookieCache, @JvmField val b: SharedPrefsCookiePersistor) : CookieJar {

    init {
        a.addAll(b.a())
    }

    @Synchronized
    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        a.addAll(cookies)
        b.saveAll(cookies.filter { it.persistent })
    }

    @Synchronized
    override fun loadForRequest(url: HttpUrl): List<Cookie> {
        val now = System.currentTimeMillis()
        val expired = a.filter { it.expiresAt < now }
        a.removeAll(expired.toSet())
        b.removeAll(expired)
        return a.filter { it.matches(url) }
    }

    /** Drops the session cookies: only the persisted ones stay. */
    @Synchronized
    fun clearSession() {
        a.clear()
        a.addAll(b.a())
    }
}
