/*
 * Moshi model of a Google login error; accessToken defaults to null when absent.
 */
package de.fenrorel.lounge.entity.data.auth

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
internal data class GoogleLoginErrorBody(val accessToken: String? = null)
