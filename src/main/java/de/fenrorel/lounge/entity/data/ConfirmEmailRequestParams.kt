package de.fenrorel.lounge.entity.data

import com.squareup.moshi.JsonClass

/**
 * Body of the confirm-email call; the JSON key is "confirmationHash".
 */
@JsonClass(generateAdapter = true)
data class ConfirmEmailRequestParams(
    val confirmationHash: String,
)
