/*
 * Extends Braze's default in-app message listener to record tracking events and attribution around
 * each message. Opening a message records the campaign attribution from its extras and a view
 * event labelled commercial. Closing records a view event without that label, and a button click
 * records a click event before Braze's default handling runs. ViewEvent and ClickEvent are both
 * aliases of the same GaEvent type, so the events differ only in their arguments.
 */
package app.inappmessage

import app.attribution.AttributionResolver
import app.tracking2.TrackingContext as InAppMessageTracker
import app.customer.sync.GaEvent as ClickEvent
import app.customer.sync.GaEvent as ViewEvent

import android.view.View

import com.braze.models.inappmessage.IInAppMessage
import com.braze.models.inappmessage.MessageButton
import com.braze.ui.inappmessage.listeners.DefaultInAppMessageManagerListener

import dagger.Lazy

import de.fenrorel.lounge.tracking.attribution.Attribution
import de.fenrorel.lounge.tracking.ga.EventElement
import de.fenrorel.lounge.tracking.ga.ScreenNames

/**
 * The tracker is lazy and is fetched on each callback, not when the listener is built.
 */
internal class TrackingInAppMessageListener(
    private val inAppMessageTracker: Lazy<InAppMessageTracker>,
    private val attributionProvider: AttributionResolver,
) : DefaultInAppMessageManagerListener() {

    override fun afterInAppMessageViewClosed(inAppMessage: IInAppMessage) {
        super.afterInAppMessageViewClosed(inAppMessage)
        inAppMessageTracker.get().trackingBus.track(
            ViewEvent(ScreenNames.INAPP_COMMERCIAL, EventElement.INAPP)
        )
    }

    /**
     * The default behaviour runs first, before attribution and tracking.
     */
    override fun beforeInAppMessageViewOpened(inAppMessageView: View, inAppMessage: IInAppMessage) {
        super.beforeInAppMessageViewOpened(inAppMessageView, inAppMessage)
        val campaign = inAppMessage.extras["campaign"]
        val content = inAppMessage.extras["content"]
        val source = inAppMessage.extras["source"]
        val medium = inAppMessage.extras["medium"]
        val keyword = inAppMessage.extras["keyword"]
        // Attribution is set only if at least one of the five extras is present; with only
        // "campaign" given, for example, the other four fields are null.
        listOfNotNull(campaign, content, source, medium, keyword)
            .takeUnless { it.isEmpty() }
            ?.let {
                Attribution(
                    campaign,
                    content,
                    source,
                    medium,
                    keyword,
                )
            }
            ?.let { attributionProvider.setAttribution(it) }

        inAppMessageTracker.get().trackingBus.track(
            ViewEvent(ScreenNames.INAPP_COMMERCIAL, EventElement.INAPP, "commercial")
        )
    }

    override fun onInAppMessageButtonClicked(
        inAppMessage: IInAppMessage,
        button: MessageButton,
    ): Boolean {
        // The click is tracked before delegating, and the superclass's result is returned
        // unchanged.
        inAppMessageTracker.get().trackingBus.track(
            ClickEvent(ScreenNames.INAPP_COMMERCIAL, EventElement.INAPP)
        )
        return super.onInAppMessageButtonClicked(inAppMessage, button)
    }

}
