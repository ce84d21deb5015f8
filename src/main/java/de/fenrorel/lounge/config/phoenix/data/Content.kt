package de.fenrorel.lounge.config.phoenix.data

import androidx.annotation.Keep
import pe.p_2
import pe.u_2

/**
 * Defaults to null, so callers must handle a missing email.
 */
@Keep
@u_2(generateAdapter = true)
data class Content(
    @p_2(name = "customercare_email")
    val customerCareEmail: String? = null
)
