/*
 * Sealed base whose subclasses pass a type string; @Keep preserves it.
 */
package de.fenrorel.lounge.filters.data

import androidx.annotation.Keep

@Keep
sealed class BlendedCrossCampaignFilterItemResponse(val type: String)
