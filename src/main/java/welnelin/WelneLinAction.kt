/*
 * Callback that claims the tooltip type globally, increments its stored display count, stamps the
 * show time, then emits the type to the manager's subject.
 */
package welnelin

import de.fenrorel.lounge.welnelin.WelneLinType

/** Records that the tooltip for [type] is being shown and notifies observers. */
internal class WelneLinAction(private val my: WelneLinManager, private val type: WelneLinType) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        // While this shared type is set, verifyConditions rejects every other type.
        WelneLinManager.currentFeatureType = type
        // The count starts from 0, so the first show stores 1; three shows make the type
        // ineligible.
        my.preferences.storage.putInt(
                my.preferences.storage.getInt("pref_feature_discovery_display_count__" + type.name, 0) + 1,
                "pref_feature_discovery_display_count__" + type.name
        )
        my.preferences.storage.putLong(System.currentTimeMillis(), "pref_feature_discovery_time__" + type.name)
        my.subject.onNext(type)
    }
}
