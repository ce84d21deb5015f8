/*
 * Serializable token exchange response carrying a single otp string.
 */
package de.fenrorel.sso

import kotlinx.serialization.Serializable

@Serializable
internal data class TokenExchangeResponseBody(
    val otp: String,
)
