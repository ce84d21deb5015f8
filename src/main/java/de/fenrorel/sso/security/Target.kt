/*
 * Serializable assetlinks target: namespace plus optional package name and SHA-256 certificate
 * fingerprints, each null when its key is absent.
 */
package de.fenrorel.sso.security

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class Target(
    val namespace: String,
    @SerialName("package_name") val packageName: String? = null,
    @SerialName("sha256_cert_fingerprints")
    val sha256CertFingerprints: List<String>? = null,
)
