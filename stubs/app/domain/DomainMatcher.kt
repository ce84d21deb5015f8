// Stand-in for a URL library's public-suffix matcher: the registrable domain of a host (its public
// suffix plus one label), or null; handed on to OkHttp's PublicSuffixDatabase.
package app.domain

import okhttp3.internal.publicsuffix.PublicSuffixDatabase

class DomainMatcher private constructor() {
    fun match(host: String): String? = PublicSuffixDatabase.get().getEffectiveTldPlusOne(host)

    companion object {
        @JvmStatic
        val instance = DomainMatcher()
    }
}
