// Stand-in for PersistentCookieJar's cookie cache (com.franmontiel, not served here): the cookies in
// memory, one per name, domain and path; a newer cookie replaces the older one.
package com.franmontiel.persistentcookiejar.cache

import okhttp3.Cookie

class SetCookieCache : AbstractMutableSet<Cookie>() {
    private val cookies = LinkedHashMap<String, Cookie>()

    private val Cookie.identity get() = "${name}|${domain}|${path}|${secure}|${hostOnly}"

    override val size: Int get() = cookies.size

    override fun add(element: Cookie): Boolean {
        cookies[element.identity] = element
        return true
    }

    override fun iterator(): MutableIterator<Cookie> = cookies.values.iterator()
}
