/*
 * Checks a package's signing certificates against an allow-list of certificate fingerprints keyed
 * by package name.
 */
package app.sso2

import android.content.Context
import android.content.pm.Signature

import app.logging.WidgetLogger

import java.security.MessageDigest

class SignatureVerifier(
    val context: Context
) {
    companion object {
        /**
         * Every signature must match for true. A null array, or a package absent from the map,
         * gives false. An empty array gives true. Each fingerprint is the SHA-256 digest as
         * uppercase hex pairs joined by colons. For example, bytes 0x0A and 0xFF become "0AFF",
         * then "0A:FF". This must match the map's strings exactly.
         */
        fun hasAllowedSignature(
            signatures: Array<Signature>?,
            packageName: String,
            map: LinkedHashMap<String, Set<String>>
        ): Boolean {
            val signatures = signatures ?: return false
            for (signature in signatures) {
                val messageDigest = MessageDigest.getInstance("SHA256")
                messageDigest.update(signature.toByteArray())
                val digest = messageDigest.digest()
                val hex = digest.joinToString("") { "%02X".format(it) }
                val chunks = hex.chunked(2)
                val hash = chunks.joinToString(":")
                WidgetLogger.logger.debug("Checking Package $packageName with cert hash: $hash")
                val validHashForPkg = map[packageName]?.contains(hash) == true
                // The first signature not listed for the package fails the whole check.
                if (!validHashForPkg) return false
            }
            return true
        }
    }
}
