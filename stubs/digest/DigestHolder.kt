// Stand-in for an image library's pooled digest holder: a SHA-256 digest, reused between keys.
package digest

import java.security.MessageDigest

class DigestHolder {
    @JvmField
    val digest: MessageDigest = MessageDigest.getInstance("SHA-256")
}
