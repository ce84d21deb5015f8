/*
 * Posts recent-articles analytics to the tracking bus: the two answers to the clear confirmation,
 * and a screen view carrying the article count. Each event is tagged with the Recent_Articles
 * screen.
 */
package de.fenrorel.lounge.recent

import android.annotation.SuppressLint
import de.fenrorel.lounge.tracking.TrackingBus
import de.fenrorel.lounge.tracking.TrackingDefinitions
import de.fenrorel.lounge.tracking.gtm.GtmEvent
import de.fenrorel.lounge.tracking.gtm.GtmScreenView

class RecentArticlesTracker(private val trackingBus: TrackingBus) {

    /**
     * Sends the Clear_No event when the confirmation is closed without clearing.
     */
    fun trackConfirmationClose() {
        trackingBus.trackEvent(GtmEvent(
            TrackingDefinitions.Event.Recent_Articles_Clear_No,
            TrackingDefinitions.ScreenView.Recent_Articles
        ))
    }

    fun trackConfirmationClear() {
        trackingBus.trackEvent(GtmEvent(
            TrackingDefinitions.Event.Recent_Articles_Clear_Yes,
            TrackingDefinitions.ScreenView.Recent_Articles
        ))
    }

    @SuppressLint("CheckResult")
    fun trackScreenView(seenArticles: Int) {
        // The count is sent under the key lastSeen_article_no.
        trackingBus.trackEvent(GtmScreenView(
            TrackingDefinitions.ScreenView.Recent_Articles,
            mapOf("lastSeen_article_no" to seenArticles)
        ))
    }
}
