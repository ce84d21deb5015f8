package de.fenrorel.lounge.data.profile

import androidx.annotation.Keep
import de.fenrorel.lounge.catalog.data.GarmentType
import de.fenrorel.lounge.util.data.TimeProvider
import gh.PreferencesStorage
import com.squareup.moshi.JsonClass
import tc.SizeValidator

class SizeProfileStorage(
    private val preferencesStorage: PreferencesStorage,
    private val sizeValidator: SizeValidator,
    private val timeProvider: TimeProvider
) {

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
         * createdAt is declared in the class body, not the constructor. The data class equals
         * therefore ignores it, and two actions match on size, garmentType and type alone.
         */
        var createdAt: Long = 0
    }

    enum class SizeActionType(val minimumSessionCount: Int) {
        Checkout(1),
        ApplyMyFilter(1),
        AddToCart(3),
        ApplySizeFilter(5)
    }

    // Only sizes of the garment types listed in garmentTypes are saved
    fun saveSizeAction(
        size: String,
        garmentType: GarmentType,
        type: SizeActionType
    ) {
        // Invalid sizes and garment types outside garmentTypes are dropped without any error.
        if (sizeValidator.hasError(size) || !garmentTypes.contains(garmentType)) {
            return
        }

        SizeAction(size, garmentType, type).apply {
            createdAt = System.currentTimeMillis()
        }.let { sizeAction ->
            val actions: List<SizeAction> = preferencesStorage.get(
                type = SizeProfile::class.java,
                key = PREF_SIZE_PROFILE
            )?.actions.orEmpty()

            // An equal action recorded within the last hour is not stored again
            val containsRecentAction = actions.any {
                // 60 * 60 * 1000 = 3,600,000 ms, which is one hour. The == check ignores
                // createdAt, so an older copy of the same action does not block a new one.
                it == sizeAction && (System.currentTimeMillis() - it.createdAt) < 60 * 60 * 1000
            }

            if (!containsRecentAction) {
                val storedActions: List<SizeAction> = preferencesStorage.get(
                    type = SizeProfile::class.java,
                    key = PREF_SIZE_PROFILE
                )?.actions.orEmpty()
                // The new action is appended after the stored ones. This method never removes
                // earlier entries.
                preferencesStorage.put(
                    PREF_SIZE_PROFILE,
                    SizeProfile(storedActions + sizeAction)
                )
            }
        }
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
