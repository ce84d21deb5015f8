package de.fenrorel.lounge.data.profile

import de.fenrorel.lounge.catalog.data.GarmentType
import de.fenrorel.lounge.data.profile.SizeProfileStorage.Companion.PREF_SIZE_PROFILE
import de.fenrorel.lounge.data.profile.SizeProfileStorage.Companion.garmentTypes
import de.fenrorel.lounge.data.profile.SizeProfileStorage.SizeAction
import de.fenrorel.lounge.data.profile.SizeProfileStorage.SizeActionType
import de.fenrorel.lounge.data.profile.SizeProfileStorage.SizeProfile
import de.fenrorel.lounge.util.data.TimeProvider
import gh.PreferencesStorage
import tc.SizeValidator

// SizeProfileStorage's constructor and saveSizeAction: no file constructs the class (the product page records sizes
// through app.profile.size.SizeProfileRecorder, the same job on preferences.PreferencesStorage); gh.PreferencesStorage,
// tc.SizeValidator and TimeProvider are declared nowhere. Only its nested types are used. Parked text.
abstract class SizeProfileStoragePending(
    private val preferencesStorage: PreferencesStorage,
    private val sizeValidator: SizeValidator,
    private val timeProvider: TimeProvider
) {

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

}
