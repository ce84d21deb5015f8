/*
 * Maps loyalty onboarding, opt-in, info popup and free delivery modal state onto preference keys.
 * Most values live in PreferencesStorage and read as 0, false or null when absent; only
 * isNewAppSession goes to sessionStorage. isInfoPopupShownForCurrentTier reads the current tier
 * from ProfileStorage on each access, so its result can change without any write here.
 */
package de.fenrorel.lounge.loyalty.data.storage

import de.fenrorel.lounge.customer.data.ProfileStorage
import preferences.FeatureConfigKey
import preferences.PreferencesStorage

class LoyaltyStorage(
    private val storage: PreferencesStorage,
    private val sessionStorage: FeatureConfigKey,
    private val customerProfileStorage: ProfileStorage
) {

    companion object {
        private const val KEY_ONBOARDING_SESSION = "KEY_ONBOARDING_SESSION"
        private const val KEY_ELIGIBLE_ONBOARDING_BLOCKED_BY_OPT_IN = "KEY_ELIGIBLE_ONBOARDING_BLOCKED_BY_OPT_IN"
        private const val KEY_ELIGIBLE_ONBOARDING_SHOWN_COUNT = "KEY_ELIGIBLE_ONBOARDING_SHOWN_COUNT"
        private const val KEY_ELIGIBLE_ONBOARDING_SHOWN_DATE = "KEY_ELIGIBLE_ONBOARDING_SHOWN_DATE"
        private const val KEY_FREE_DELIVERY_MODAL_SHOWN_DATE = "KEY_FREE_DELIVERY_MODAL_SHOWN_DATE"
        private const val KEY_PDP_OPT_IN_SESSION = "KEY_PDP_OPT_IN_SESSION"
        private const val KEY_IS_NEW_APP_SESSION = "KEY_IS_NEW_APP_SESSION"
        private const val KEY_LOYALTY_INFO_POPUP_SHOWN_TIER = "KEY_LOYALTY_INFO_POPUP_SHOWN_TIER"
    }

    /**
     * Also true when nothing is stored and the profile has no tier, since both sides are then
     * null.
     */
    val isInfoPopupShownForCurrentTier: Boolean
        get() = storage.getString(KEY_LOYALTY_INFO_POPUP_SHOWN_TIER, null) == customerProfileStorage.loyaltyMembershipTier?.tier

    fun setInfoPopupShownTier(tier: String?) {
        storage.putString(KEY_LOYALTY_INFO_POPUP_SHOWN_TIER, tier)
    }

    var isNewAppSession: Boolean
        get() = sessionStorage.get(KEY_IS_NEW_APP_SESSION, false)
        set(value) {
            sessionStorage.put(KEY_IS_NEW_APP_SESSION, value)
        }

    /**
     * putInt and putLong take the value before the key, while putString and putBoolean take the
     * key first.
     */
    var onboardingSession: Int
        get() = storage.getInt(KEY_ONBOARDING_SESSION, 0)
        set(value) = storage.putInt(value, KEY_ONBOARDING_SESSION)

    var pdpOptInSession: Int
        get() = storage.getInt(KEY_PDP_OPT_IN_SESSION, 0)
        set(value) = storage.putInt(value, KEY_PDP_OPT_IN_SESSION)

    var eligibleOnboardingShownDate: Long
        get() = storage.getLong(KEY_ELIGIBLE_ONBOARDING_SHOWN_DATE, 0L)
        set(value) = storage.putLong(value, KEY_ELIGIBLE_ONBOARDING_SHOWN_DATE)

    fun setEligibleOnboardingShownCount(count: Int) =
        storage.putInt(count, KEY_ELIGIBLE_ONBOARDING_SHOWN_COUNT)

    /**
     * The default is returned only when no count is stored; callers pick it from the current-tier
     * popup state.
     */
    fun getEligibleOnboardingShownCount(default: Int) = storage.getInt(KEY_ELIGIBLE_ONBOARDING_SHOWN_COUNT, default)

    val isEligibleOnboardingBlockedByOptIn: Boolean
        get() = storage.getBoolean(KEY_ELIGIBLE_ONBOARDING_BLOCKED_BY_OPT_IN, false)

    /**
     * Only ever writes true; no method here resets the flag.
     */
    fun setEligibleOnboardingBlockedByOptIn() {
        storage.putBoolean(KEY_ELIGIBLE_ONBOARDING_BLOCKED_BY_OPT_IN, true)
    }

    fun getFreeDeliveryModalShownDate(): Long =
        storage.getLong(KEY_FREE_DELIVERY_MODAL_SHOWN_DATE, 0)

    fun setFreeDeliveryModalShownDate(date: Long) =
        storage.putLong(date, KEY_FREE_DELIVERY_MODAL_SHOWN_DATE)
}
