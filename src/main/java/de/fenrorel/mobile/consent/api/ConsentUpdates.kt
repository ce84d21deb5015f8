/*
 * Serializable batch of consent changes that share one update time.
 */
package de.fenrorel.mobile.consent.api

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName
import serializers.DateSerializer
import java.util.Date

/**
 * Decoding needs the updated_at key, since the date has no default value.
 */
@Keep
@Serializable
class ConsentUpdates(
    val consents: List<ConsentUpdate>,
    @SerialName("updated_at") @Serializable(with = DateSerializer::class)
    val updatedAt: Date
)
