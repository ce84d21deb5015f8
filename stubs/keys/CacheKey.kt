// Stand-in for an image library's cache key: it writes its identity into a digest.
package keys

import java.security.MessageDigest

interface CacheKey {
    fun updateDigest(digest: MessageDigest)
}
