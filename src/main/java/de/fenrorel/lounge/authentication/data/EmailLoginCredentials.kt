/*
 * Carries email and password login input, plus optional terms and newsletter flags, as a
 * Moshi-serialized authentication state.
 */
package de.fenrorel.lounge.authentication.data

import com.squareup.moshi.JsonClass
import kotlin.jvm.Transient

@JsonClass(generateAdapter = true)
internal data class EmailLoginCredentials(
    val email: String,
    val password: String,
    val tncConfirmed: Boolean? = null,
    val subscribeNewsletter: Boolean? = null,
    @Transient val isZalandoLogin: Boolean = false,
) : AbstractAuthenticationState()
