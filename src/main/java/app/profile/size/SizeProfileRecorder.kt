/*
 * Appends a user's size choices to a size profile stored in preferences under "pref_size_profile".
 * recordSize drops one-size entries and garment types outside defaultGarmentTypes. It then stamps
 * the action with the current time, skips it when an equal action was recorded within the past
 * hour, and otherwise writes back the stored list plus the new action.
 */
package app.profile.size

import android.text.format.DateUtils
import app.support2.AppHelpers
import de.fenrorel.lounge.catalog.data.GarmentType
import de.fenrorel.lounge.data.profile.SizeProfileStorage.SizeAction
import de.fenrorel.lounge.data.profile.SizeProfileStorage.SizeActionType
import de.fenrorel.lounge.data.profile.SizeProfileStorage.SizeProfile
import de.fenrorel.lounge.util.data.TimeFactory
import preferences.PreferencesStorage

// Records only the sizes for supported garment types
class SizeProfileRecorder(
    private val preferencesStorage: PreferencesStorage,
    viewDependencies: Any?,   // kept by no method; the graphs pass undeclared kinds (recentlyViewedConfig, createTimeZoneProvider)
    factory: TimeFactory
) {

    /**
     * The one-size check is case-insensitive but exact, so "OneSize" is skipped while "one size"
     * with a space is still recorded.
     */
    fun recordSize(size: String, garmentType: GarmentType, action: SizeActionType) {
        // Sizes like "one size" are not supported
        if ("onesize".equals(size, ignoreCase = true)) {
            return
        }

        if (!defaultGarmentTypes.contains(garmentType)) {
            return
        }

        val sizeAction = SizeAction(size = size, garmentType = garmentType, type = action)
        sizeAction.createdAt = System.currentTimeMillis()

        val sizeProfile = preferencesStorage.getObject(SizeProfile::class.java, "pref_size_profile") ?: SizeProfile(emptyList())
        // For example, an equal action stored 30 minutes ago ends the call early, while one stored
        // 2 hours ago lets the new action be appended, so the profile can hold repeats.
        for (recordedSizeAction in sizeProfile.actions) {
            // Skip if the same size action was recorded within the last hour
            if (recordedSizeAction == sizeAction && System.currentTimeMillis() - recordedSizeAction.createdAt < DateUtils.HOUR_IN_MILLIS) {
                return
            }
        }

        val newActions = AppHelpers.singletonListOf(sizeAction)
        // The profile is read from storage again before appending, and nothing here trims older
        // actions, so the list only grows.
        val previousSizeProfile = preferencesStorage.getObject(SizeProfile::class.java, "pref_size_profile") ?: SizeProfile(emptyList())
        val sizeActions = previousSizeProfile.actions + newActions
        preferencesStorage.putObject("pref_size_profile", SizeProfile(sizeActions))
    }

    companion object {
        /**
         * Only these five garment types are recorded; recordSize returns for any other type
         * without writing.
         */
        val defaultGarmentTypes = listOf(GarmentType.Pants, GarmentType.Tops, GarmentType.Shoes, GarmentType.Underwear, GarmentType.Dresses)
    }
}
