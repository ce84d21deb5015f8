/*
 * Routes GTM tracking events to the tag manager's data layer and adds a base profile, attribution
 * and screen name to each push. Events that arrive through trackEvent wait in queuedEvents until
 * the attribution provider reports ready. The next ready call flushes them in arrival order before
 * the current event. An app start is not pushed directly: it is parked and pushed ahead of a later
 * event once a customer hash exists. Events of the consent library's types come in through
 * addListener and are pushed at once, without queueing.
 */
package de.fenrorel.lounge.tracking.gtm

import de.fenrorel.lounge.GoogleTagManager
import de.fenrorel.lounge.data.AppPreferences
import de.fenrorel.lounge.tracking.AttributionProvider
import de.fenrorel.lounge.tracking.TrackingDefinitions.Event
import de.fenrorel.lounge.tracking.TrackingDefinitions.ScreenView
import de.fenrorel.lounge.tracking.TrackingDispatcher
import de.fenrorel.lounge.tracking.TrackingEvent
import de.fenrorel.lounge.tracking.TrackingStorage

import app.consent2.FieldChangeListener
import android.os.Bundle
import timber.log.Timber

import java.util.Collections

class GtmTrackingDispatcher(
    private val appPreferences: AppPreferences,
    private val tagManager: GoogleTagManager,
    private val attributionProvider: AttributionProvider,
    private val baseProfileBuilder: GtmBaseProfileBuilder,
    private val trackingStorage: TrackingStorage
) : TrackingDispatcher, FieldChangeListener {

    /**
     * Holds at most one pending app start. A newer one replaces it, and it is cleared only when
     * pushed.
     */
    private var queuedAppStartEvent: GtmAppStartEvent? = null
    /**
     * Collections.synchronizedList locks on the list itself, so the synchronized block in
     * forceFlush also holds off concurrent add calls.
     */
    private val queuedEvents = Collections.synchronizedList(mutableListOf<GtmTrackingEvent>())
    /**
     * Read once at construction, so if the process began on a first launch it uses first-session
     * attribution for every event.
     */
    private val isInstallSession: Boolean = trackingStorage.isFirstLaunch()

    override fun accepts(event: TrackingEvent): Boolean = event is GtmTrackingEvent

    /** The app's tracking bus (EventDispatcher) hands it the GTM events of the app's screens: clicks and screen views, and the consent banner's and preferences' actions. */
    override fun removeListener(trackingEvent: app.consent2.TrackingEvent): Boolean =
        trackingEvent is app.tracking5.GtmBundleEvent || trackingEvent is app.tracking5.GtmImmediateEvent || trackingEvent is app.tracking5.GtmScreenView

    /**
     * Each type becomes a name and a bundle. Screen views always push openScreen.
     */
    override fun addListener(trackingEvent: app.consent2.TrackingEvent) {
        when (trackingEvent) {
            is app.tracking5.GtmBundleEvent -> trackBundleEvent(trackingEvent.eventName, trackingEvent.screen, trackingEvent.additionalData)
            is app.tracking5.GtmImmediateEvent -> trackBundleEvent(trackingEvent.eventName, trackingEvent.screen, trackingEvent.additionalData)
            is app.tracking5.GtmScreenView -> trackBundleEvent("openScreen", trackingEvent.screen, trackingEvent.additionalData)
        }
    }

    /** Pushed as trackEvent pushes its events: the base profile and attribution, the screen's name, then the event's data. */
    private fun trackBundleEvent(event: String, screenName: String?, additionalData: Bundle?) {
        val data = baseProfileBuilder.buildBaseProfile().apply {
            putAll(getAttribution())
            screenName?.let { put("screenName", it) }
            // Null bundle values are skipped. Bundle keys override profile, attribution or
            // screenName entries of the same name.
            additionalData?.keySet()?.forEach { key -> additionalData.get(key)?.let { put(key, it) } }
        }
        pushEventToDataLayer(event, screenName, data)
    }

    override fun trackEvent(event: TrackingEvent) {
        // Until attribution is ready, events are only queued. The cast requires callers to pass
        // only events that accepts lets through.
        if (!attributionProvider.isAttributionReady()) {
            queuedEvents.add(event as GtmTrackingEvent)
        } else {
            // Flushing first keeps queued events ahead of the current one in the data layer.
            forceFlush()
            trackEventInternal(event)
        }
    }

    private fun trackEventInternal(event: TrackingEvent) {
        when (event) {
            is GtmEvent -> trackEvent(event.event, event.screen, event.additionalData)
            is GtmScreenView -> trackScreenView(event.screen, event.additionalData)
            is GtmDynamicEvent -> trackDynamicEvent(event.event, event.key, event.screen, event.additionalData)
            is GtmAppStartEvent -> {
                // Not pushed here. trackEvent sends it before the next event once a customer hash
                // is set.
                queuedAppStartEvent = event
            }
        }
    }

    private fun trackScreenView(screenView: ScreenView, additionalData: Map<String, Any>?) {
        trackEvent("openScreen", screenView, additionalData)
    }

    private fun trackEvent(event: Event, screenView: ScreenView?, additionalData: Map<String, Any>?) {
        // A failed name lookup passes null on as the event name instead of dropping the event.
        trackEvent(GtmDefinitions.EVENT_NAMES[event], screenView, additionalData)
    }

    private fun trackDynamicEvent(event: Event, key: String, screenView: ScreenView?, additionalData: Map<String, Any>?) {
        // A null name drops the event. Otherwise key fills the format: a name like click_%s with
        // key menu gives click_menu.
        GtmDefinitions.EVENT_NAMES[event]?.let { eventString ->
            trackEvent(String.format(eventString, key), screenView, additionalData)
        }
    }

    private fun trackEvent(event: String?, screenView: ScreenView?, additionalData: Map<String, Any>?) {
        val screenName = GtmDefinitions.SCREEN_NAMES[screenView]
        val baseAdditionalData = baseProfileBuilder.buildBaseProfile().apply {
            putAll(getAttribution())
            screenName?.let { put("screenName", it) }
            // Later puts win. If attribution and additionalData both carry a key such as source,
            // the additionalData value is pushed.
            additionalData?.let { putAll(it) }
        }

        // A queued app start is only sent once a customer is known, ahead of the current event.
        synchronized(this) {
            queuedAppStartEvent?.let {
                if (appPreferences.customerHash != null) {
                    // The app start reuses the current event's additionalData and screen name, but
                    // gets no screenName entry.
                    val appStartData = baseProfileBuilder.buildBaseProfile()
                        .apply {
                            putAll(getAttribution())
                            additionalData?.let { putAll(it) }
                        }

                    // Cleared inside the lock before pushing, so concurrent callers cannot send it
                    // twice.
                    queuedAppStartEvent = null

                    pushEventToDataLayer(GtmDefinitions.EVENT_NAMES[Event.App_Start], screenName, appStartData)
                }
            }
        }

        pushEventToDataLayer(event, screenName, baseAdditionalData)
    }

    @Suppress("UNCHECKED_CAST")
    private fun getAttribution(): Map<String, Any> {
        return (if (isInstallSession) attributionProvider.getFirstSessionAttribution() else attributionProvider.getAttribution()) as Map<String, Any>
    }

    private fun pushEventToDataLayer(event: String?, screenName: String?, data: Map<String, Any>) {
        tagManager.pushEventToDataLayer(event, data)
        Timber.tag("Tracking").d("[GTM] - Event: $event, Screen: $screenName, Data: $data")
        // Resetting ecommerce to null after every push keeps one event's ecommerce data from
        // carrying into the next.
        tagManager.pushToDataLayer("ecommerce", null)
    }

    fun forceFlush() {
        synchronized(queuedEvents) {
            // Replays in arrival order. An app start among them only becomes queuedAppStartEvent.
            queuedEvents.forEach {
                trackEventInternal(it)
            }
            queuedEvents.clear()
        }
    }
}
