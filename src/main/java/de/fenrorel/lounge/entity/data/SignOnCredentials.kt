/*
 * Sign-on credentials whose two flags are transient, so JSON never carries them and they start as
 * false.
 */
package de.fenrorel.lounge.entity.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SignOnCredentials(
    @Transient val isZalandoLogin: Boolean = false,
    @Transient val isMigrationFlow: Boolean = false
) : AuthenticationCredentials()
