/*
 * Builds analytics events for fashion-preference choices, checkout errors, Octopus test
 * participation, the notification banner and bottom-bar clicks, and passes each one to the shared
 * EventDispatcher. The methods do not depend on each other and keep no state besides the
 * dispatcher, so they can be called in any order. The companion's helpers turn consent categories
 * into strings.
 */
package app.checkout

import androidx.core.os.bundleOf
import app.consent2.EventDispatcher
import app.customer.sync.GaEvent
import app.tracking5.GtmBundleEvent
import de.fenrorel.lounge.customer.data.FashionPreference
import de.fenrorel.lounge.tracking.ga.AccountDetailsElement
import de.fenrorel.lounge.tracking.ga.ContentType
import de.fenrorel.lounge.tracking.ga.EventElement
import de.fenrorel.lounge.tracking.ga.FashionPreferenceContentId
import de.fenrorel.lounge.tracking.ga.ScreenNames
import de.fenrorel.lounge.ui.BottomBarConfig
import de.fenrorel.mobile.userconsent.UserConsentCategory
import java.util.Locale

class AnalyticsTracker(
    val trackingBus: EventDispatcher
) {

    /** The generated injectors' form: the screen's kind number, which the tracking calls don't need. */
    constructor(trackingBus: EventDispatcher, @Suppress("UNUSED_PARAMETER") kind: Int) : this(trackingBus)

    companion object {

        // Maps each UserConsentCategory except Essential through the given function, in enum
        // order, and joins the results with "|". With entries Essential, X and Y, the result is
        // "id(X)|id(Y)". If Essential is the only entry, the result is an empty string.
        internal fun <R> joinNonEssentialConsents(
            consentCategoryId: (UserConsentCategory) -> R
        ) = UserConsentCategory.entries.filterNot {
            it == UserConsentCategory.Essential
        }.joinToString(
            separator = "|",
            transform = { consentCategoryId(it).toString() }
        )

        // Returns the lowercased enum name of the category whose slug matches. Locale.ROOT keeps
        // the lowercasing independent of the device language. An unknown slug is returned
        // unchanged.
        internal fun consentCategoryNameForSlug(consentCategorySlug: String): String {
            return UserConsentCategory.entries.find { it.slug == consentCategorySlug }
                ?.name
                ?.lowercase(Locale.ROOT) ?: consentCategorySlug
        }
    }

    internal fun trackFashionPreference(screenName: ScreenNames, fashionPreference: FashionPreference) {
        // The when is exhaustive over FashionPreference, so a new preference constant will not
        // compile until it is mapped here.
        val fashionPreferenceValue = when (fashionPreference) {
            FashionPreference.WOMENS -> FashionPreferenceContentId.WOMAN
            FashionPreference.MENS -> FashionPreferenceContentId.MAN
            FashionPreference.NONE -> FashionPreferenceContentId.NO_PREFERENCE
        }
        trackingBus.dispatch(GaEvent(
            screenName,
            AccountDetailsElement.FASHION_PREFERENCES,
            fashionPreferenceValue
        ))
    }

    /**
     * The screen id matches the error screen views that the preliminary cart dialog dispatches;
     * the bundle name becomes the event name, and no extra data is sent.
     */
    internal fun trackCheckoutError(bundleName: String) {
        trackingBus.dispatch(GtmBundleEvent(
            eventName = bundleName,
            screen = "app.screen.checkout.error",
            additionalData = null
        ))
    }

    fun trackOctopusParticipation(
        projectId: String,
        variantName: String,
        octopusFeedbackId: String?,
        octopusMode: String,
        reason: String
    ) {
        // Nothing is dispatched without both a project id and a variant name.
        if (projectId.isEmpty() || variantName.isEmpty()) {
            return
        }
        // The response string is feedbackId::variant, then ::mode only if the mode is non-empty,
        // then ::reason. For example, "f1", "B", "" and "r" give "f1::B::r", while mode "m" gives
        // "f1::B::m::r". A null feedback id is written as "null".
        val paramVariant = "${octopusFeedbackId}::$variantName"
            .let { params -> if (octopusMode.isEmpty()) params else "$params::$octopusMode" }
            .let { params -> "$params::$reason" }
        trackingBus.dispatch(GtmBundleEvent(
            eventName = "ABtest_octopus_participation|AB Test|Octopus|Octopus Participation",
            screen = null,
            additionalData = bundleOf(
                "octopus_testName" to projectId,
                "octopus_variantName" to variantName,
                "octopus_feedbackID" to octopusFeedbackId,
                "octopus_mode" to octopusMode,
                "octopus_variantResponse" to paramVariant
            )
        ))
    }

    fun trackNotificationBanner(action: ContentType) {
        trackingBus.dispatch(GaEvent(
            ScreenNames.NOTIFICATION_PERMISSION,
            EventElement.PUSH_NOTIFICATION,
            action,
            "lounge_system_banner"
        ))
    }

    /**
     * Dispatches a navigation click on the given screen. The when gives each bottom-bar button its
     * own label and must be extended whenever a button is added.
     */
    fun trackBottomBarClick(button: BottomBarConfig.Button, screenName: ScreenNames) {
        trackingBus.dispatch(GaEvent(
            screenName,
            EventElement.NAVIGATION,
            when (button) {
                BottomBarConfig.Button.BUTTON_HOME -> "lounge"
                BottomBarConfig.Button.BUTTON_CART -> "cart"
                BottomBarConfig.Button.BUTTON_ACCOUNT -> "account"
                BottomBarConfig.Button.BUTTON_RECENT -> "viewed"
                BottomBarConfig.Button.BUTTON_SEARCH -> "search"
            },
            ContentType.CLICK
        ))
    }
}
