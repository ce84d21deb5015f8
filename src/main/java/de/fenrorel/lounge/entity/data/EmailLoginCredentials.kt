/*
 * Holds email login credentials for Moshi; isZalandoLogin is @Transient, so its adapter never
 * reads or writes it.
 */
package de.fenrorel.lounge.entity.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EmailLoginCredentials(
    val email: String,
    val password: String,
    val tncConfirmed: Boolean? = null,
    val subscribeNewsletter: Boolean? = null,

    @Transient
    val isZalandoLogin: Boolean = false,
) : AuthenticationCredentials()
