/*
 * Turns each step of the rating bar into an event posted on the tracking bus, with one method per
 * bar action. Every method builds a GtmEvent from its own event constant and the same
 * Checkout_Success_Step screen view, then hands it straight to trackingBus, so the methods differ
 * only in the constant. AppRatingBar picks the method from its current state: Banner events belong
 * to the first question, PlaySnackBar events to the store question and FeedbackSnackbar events to
 * the feedback question.
 */
package de.fenrorel.lounge.webview.ui.apprating

import de.fenrorel.lounge.tracking.TrackingBus
import de.fenrorel.lounge.tracking.TrackingDefinitions.Event.AppRating_BannerClick_Hide
import de.fenrorel.lounge.tracking.TrackingDefinitions.Event.AppRating_BannerClick_No
import de.fenrorel.lounge.tracking.TrackingDefinitions.Event.AppRating_BannerClick_Yes
import de.fenrorel.lounge.tracking.TrackingDefinitions.Event.AppRating_BannerShow
import de.fenrorel.lounge.tracking.TrackingDefinitions.Event.AppRating_FeedbackSnackBarClick_Hide
import de.fenrorel.lounge.tracking.TrackingDefinitions.Event.AppRating_FeedbackSnackBarClick_No
import de.fenrorel.lounge.tracking.TrackingDefinitions.Event.AppRating_FeedbackSnackBarClick_Yes
import de.fenrorel.lounge.tracking.TrackingDefinitions.Event.AppRating_PlaySnackBarClick_Hide
import de.fenrorel.lounge.tracking.TrackingDefinitions.Event.AppRating_PlaySnackBarClick_No
import de.fenrorel.lounge.tracking.TrackingDefinitions.Event.AppRating_PlaySnackBarClick_Yes
import de.fenrorel.lounge.tracking.TrackingDefinitions.ScreenView.Checkout_Success_Step
import de.fenrorel.lounge.tracking.gtm.GtmEvent

class AppRatingTracker(private val trackingBus: TrackingBus) {

    /**
     * Sent from the bar's show(), after the show itself has started, once per call.
     */
    fun trackBannerShownEvent() {
        val event = GtmEvent(AppRating_BannerShow, Checkout_Success_Step)
        trackingBus.trackEvent(event)
    }

    fun trackBannerClickYesEvent() {
        val event = GtmEvent(AppRating_BannerClick_Yes, Checkout_Success_Step)
        trackingBus.trackEvent(event)
    }

    fun trackBannerClickNoEvent() {
        val event = GtmEvent(AppRating_BannerClick_No, Checkout_Success_Step)
        trackingBus.trackEvent(event)
    }

    /**
     * Fired for a tap or a downward swipe while the first question is still showing.
     */
    fun trackBannerHideEvent() {
        val event = GtmEvent(AppRating_BannerClick_Hide, Checkout_Success_Step)
        trackingBus.trackEvent(event)
    }

    /**
     * The PlaySnackBar yes, no and hide events can only follow a first yes on the banner.
     */
    fun trackPlaySnackBarClickYesEvent() {
        val event = GtmEvent(AppRating_PlaySnackBarClick_Yes, Checkout_Success_Step)
        trackingBus.trackEvent(event)
    }

    fun trackPlaySnackBarClickNoEvent() {
        val event = GtmEvent(AppRating_PlaySnackBarClick_No, Checkout_Success_Step)
        trackingBus.trackEvent(event)
    }

    fun trackPlaySnackBarClickHideEvent() {
        val event = GtmEvent(AppRating_PlaySnackBarClick_Hide, Checkout_Success_Step)
        trackingBus.trackEvent(event)
    }

    fun trackFeedbackSnackbarClickYesEvent() {
        val event = GtmEvent(AppRating_FeedbackSnackBarClick_Yes, Checkout_Success_Step)
        trackingBus.trackEvent(event)
    }

    /**
     * Posted when the user declines to send feedback, just as the presenter disables the prompt.
     */
    fun trackFeedbackSnackbarClickNoEvent() {
        val event = GtmEvent(AppRating_FeedbackSnackBarClick_No, Checkout_Success_Step)
        trackingBus.trackEvent(event)
    }

    fun trackFeedbackSnackbarClickHideEvent() {
        val event = GtmEvent(AppRating_FeedbackSnackBarClick_Hide, Checkout_Success_Step)
        trackingBus.trackEvent(event)
    }
}
