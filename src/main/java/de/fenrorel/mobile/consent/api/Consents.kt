package de.fenrorel.mobile.consent.api

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName
import serializers.DateSerializer
import java.util.Date

/**
 * Input lacking "updated_at" still decodes with updatedAt null; "consents" fills list.
 */
@Keep
@Serializable
class Consents(
    @SerialName("consents") val list: List<Consent>,
    @SerialName("updated_at") @Serializable(with = DateSerializer::class)
    val updatedAt: Date? = null
) {
    /** The consents under the name that the sync worker reads them by. */
    val all: List<Consent> get() = list
}
