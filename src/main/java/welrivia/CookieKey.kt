/*
 * Wraps an OkHttp cookie so two cookies compare equal when name, domain, path, secure and hostOnly
 * match, ignoring value and expiry; hashCode hashes the same five fields, keeping both consistent
 * for hash-based collections.
 */
package welrivia

import okhttp3.Cookie
import java.util.Objects

class CookieKey(val cookie: Cookie) {
    override fun equals(obj: Any?): Boolean {
        return if (obj is CookieKey) {
            cookie.name == obj.cookie.name && cookie.domain == obj.cookie.domain && cookie.path == obj.cookie.path && cookie.secure == obj.cookie.secure && cookie.hostOnly == obj.cookie.hostOnly
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        return Objects.hash(cookie.name, cookie.domain, cookie.path, cookie.secure, cookie.hostOnly)
    }
}
