/*
 * Declares the JSON models for a size profile: a list of size actions, each linking a size string
 * to a garment type and an action kind that carries a minimum session count. It also holds a
 * preference key and a fixed list of five garment types.
 */
package de.fenrorel.lounge.data.profile

import androidx.annotation.Keep
import de.fenrorel.lounge.catalog.data.GarmentType
import com.squareup.moshi.JsonClass

class SizeProfileStorage {

    @JsonClass(generateAdapter = true)
    @Keep
    data class SizeProfile(
        val actions: List<SizeAction>
    )

    @JsonClass(generateAdapter = true)
    @Keep
    data class SizeAction(
        val size: String,
        val garmentType: GarmentType,
        val type: SizeActionType
    ) {
        /**
         * Because createdAt is declared in the body rather than the constructor, it is left out of
         * equals, hashCode, copy and toString, and it starts at 0.
         */
        var createdAt: Long = 0
    }

    enum class SizeActionType(val minimumSessionCount: Int) {
        Checkout(1),
        ApplyMyFilter(1),
        AddToCart(3),
        ApplySizeFilter(5)
    }

    companion object {
        private const val PREF_SIZE_PROFILE = "pref_size_profile"
        private val garmentTypes = listOf(
            GarmentType.Pants,
            GarmentType.Tops,
            GarmentType.Shoes,
            GarmentType.Underwear,
            GarmentType.Dresses
        )
    }
}
