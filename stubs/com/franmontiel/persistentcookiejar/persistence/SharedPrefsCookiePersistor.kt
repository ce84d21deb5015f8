// Stand-in for PersistentCookieJar's persistor (com.franmontiel, not served here): the persistent
// cookies, each kept in shared preferences as its Set-Cookie form.
package com.franmontiel.persistentcookiejar.persistence

import android.content.Context
import android.content.SharedPreferences
import okhttp3.Cookie
import okhttp3.HttpUrl.Companion.toHttpUrl

class SharedPrefsCookiePersistor(context: Context) {
    private val preferences: SharedPreferences =
        context.getSharedPreferences("CookiePersistence", Context.MODE_PRIVATE)

    private val Cookie.key get() = (if (secure) "https" else "http") + "://" + domain + path + "|" + name

    /** Loads every persisted cookie. */
    fun a(): List<Cookie> = preferences.all.mapNotNull { (key, value) ->
        Cookie.parse(key.substringBefore('|').toHttpUrl(), value as String)
    }

    fun saveAll(cookies: Collection<Cookie>) {
        preferences.edit().apply { cookies.forEach { putString(it.key, it.toString()) } }.apply()
    }

    fun removeAll(cookies: Collection<Cookie>) {
        preferences.edit().apply { cookies.forEach { remove(it.key) } }.apply()
    }
}
