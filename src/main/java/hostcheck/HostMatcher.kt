package hostcheck

import android.net.Uri

/**
 * Tells whether a link points to one of the given hosts; hosts compare without regard to case,
 * and a link without a host matches none.
 */
object HostMatcher {
    fun isAllowed(link: Uri, hosts: List<String>): Boolean {
        val host = link.host ?: return false
        return hosts.any { it.equals(host, ignoreCase = true) }
    }
}
