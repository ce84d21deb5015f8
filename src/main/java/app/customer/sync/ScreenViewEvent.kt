/*
 * Builds screen_view tracking events for BaseTrackingEvent, optionally with a parameter map. Both
 * constructors that take parameters first delegate to the screen-only constructor, which records
 * the screen, and then replace the null parameter map with one they build. The parameters property
 * turns a missing map into an empty one, and the screen name comes from the stored field.
 */
package app.customer.sync

import de.fenrorel.lounge.tracking.ga.EarlyAccessPhase
import de.fenrorel.lounge.tracking.ga.EventContext
import de.fenrorel.lounge.tracking.ga.EventElement
import de.fenrorel.lounge.tracking.ga.EventNames
import de.fenrorel.lounge.tracking.ga.ScreenNames

class ScreenViewEvent : BaseTrackingEvent {

    // Parameters stay unset when only the screen is given
    constructor(screenName: ScreenNames) : super(screenName, EventNames.SCREEN_VIEW) {
        // Every constructor passes through this one, so _screen is set before getScreenName can be
        // called on a finished object.
        _screen = screenName
    }

    constructor(
        screenName: ScreenNames,
        context: EventContext? = null,
        earlyAccessPhase: EarlyAccessPhase? = null,
        customPromotionId: String? = null,
        element: EventElement? = null
    ) : this(screenName) {
        // This runs after the delegated constructor, so it replaces the null set by the _params
        // initializer.
        _params = buildMap<String, Any?> {
            put("event", "GA4-screen_view")
            if (context != null) put("context", context.trackingValue)
            if (earlyAccessPhase != null) put("early_access_phase", earlyAccessPhase.trackingValue)
            if (customPromotionId != null) put("custom_promotion_id", customPromotionId)
            if (element != null) put("element", element.trackingValue)
        }
    }

    constructor(
        screenName: ScreenNames,
        context: EventContext? = null,
        earlyAccessPhase: EarlyAccessPhase? = null,
        phraseHash: String? = null
    ) : this(screenName) {
        _params = buildMap<String, Any?> {
            put("event", "GA4-screen_view")
            if (context != null) put("context", context.trackingValue)
            if (earlyAccessPhase != null) put("early_access_phase", earlyAccessPhase.trackingValue)
            if (phraseHash != null) put("phrase_hash", phraseHash)
        }
    }

    private var _params: Map<String, Any?>? = null
    private lateinit var _screen: ScreenNames

    /**
     * For the screen-only constructor _params stays null, and orEmpty makes that an empty map
     * rather than null.
     */
    override val parameters get() = _params.orEmpty()
    override fun getScreenName() = _screen
}
