package de.fenrorel.lounge.config.data

import androidx.annotation.Keep
import com.squareup.moshi.Json as g_2
import com.squareup.moshi.JsonClass as k_2

/**
 * The JSON key is customercare_email. The null default lets a missing key still construct.
 */
@k_2(generateAdapter = true)
@Keep
data class Content(@g_2(name = "customercare_email") val customerCareEmail: String? = null)
