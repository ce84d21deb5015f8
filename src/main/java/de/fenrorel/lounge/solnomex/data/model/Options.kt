package de.fenrorel.lounge.solnomex.data.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
public data class Options(
    @Json(name = "shortenDelivery")
    val isShortenDelivery: Boolean? = null,
    @Json(name = "appendBrandname")
    val appendBrandName: Boolean? = null,
    @Json(name = "deliveryPromiseType")
    val deliveryPromiseType: String? = null,
) {
    /** The special timer flag the campaign converters read; the options JSON (OptionsJsonAdapter) holds none. */
    val specialTimer: Boolean?
        get() = null
}
