/*
 * Holds every field of an email registration for Moshi; all seven properties are non-null and have
 * no defaults.
 */
package de.fenrorel.lounge.entity.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EmailRegistrationCredentials(
    val email: String,
    val password: String,
    val tncConfirmed: Boolean,
    val firstName: String,
    val lastName: String,
    val gender: String,
    val subscribeNewsletter: Boolean
) : AuthenticationCredentials()
