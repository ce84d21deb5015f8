/*
 * Holds one encryption's IV and ciphertext, both Base64 encoded, for later decryption.
 */
package de.fenrorel.lounge.data

data class EncryptionResult(
    val initializationVectorInBase64: String,
    val encryptedInBase64: String,
)
