/*
 * Reports user activity on the campaign overview screen to a shared tracking bus, and every event
 * carries the same overview screen view. A screen view is sent twice, once as an Adjust event and
 * once as a GTM event. Every other call sends a single GTM event. Category tab events pass their
 * tab ID through a fixed lookup table, so known IDs arrive as readable labels, while banner
 * campaign and tab IDs are sent unchanged. The class keeps no state beyond the bus, so its methods
 * can be called in any order.
 */
package de.fenrorel.lounge.solnomex.tracking

import de.fenrorel.lounge.tracking.TrackingBus
import de.fenrorel.lounge.tracking.TrackingDefinitions.Event
import de.fenrorel.lounge.tracking.TrackingDefinitions.ScreenView
import de.fenrorel.lounge.tracking.adjust.AdjustScreenView
import de.fenrorel.lounge.tracking.gtm.GtmDynamicEvent
import de.fenrorel.lounge.tracking.gtm.GtmEvent
import de.fenrorel.lounge.tracking.gtm.GtmScreenView

class SolnoMexTracker(private val trackingBus: TrackingBus) {

    fun trackScreenView() {
        // The same screen view goes out as two separate events, one per tracking backend.
        trackingBus.trackEvent(AdjustScreenView(ScreenView.SolnoMex_Campaign_Overview))
        trackingBus.trackEvent(GtmScreenView(ScreenView.SolnoMex_Campaign_Overview))
    }

    fun trackCategoryTabClickEvent(tabID: String) {
        trackingBus.trackEvent(GtmDynamicEvent(Event.My_Lounge_Category_Tab_Click,
            getCategoryTabSuffix(tabID), ScreenView.SolnoMex_Campaign_Overview))
    }

    fun trackCategoryTabSwipeEvent(tabID: String) {
        trackingBus.trackEvent(GtmDynamicEvent(Event.My_Lounge_Category_Tab_Swipe,
            getCategoryTabSuffix(tabID), ScreenView.SolnoMex_Campaign_Overview))
    }

    fun trackTopHighLightBannerCampaignClickEvent(campaignId: String) {
        trackingBus.trackEvent(GtmDynamicEvent(Event.My_Lounge_THB_Campaign_Click, campaignId, ScreenView
            .SolnoMex_Campaign_Overview))
    }

    /**
     * Unlike the two category tab methods, this tab ID is sent raw, without going through the
     * CATEGORY_TAB_MAPPING lookup.
     */
    fun trackTopHighLightBannerCategoryTabClickEvent(tabId: String) {
        trackingBus.trackEvent(GtmDynamicEvent(Event.My_Lounge_THB_Category_Tab_Click, tabId, ScreenView
            .SolnoMex_Campaign_Overview))
    }

    fun trackRecoItemClickEvent() {
        trackingBus.trackEvent(GtmEvent(Event.My_Lounge_Reco_Item_Click, ScreenView.SolnoMex_Campaign_Overview))
    }

    fun trackRecoItemSwipeEvent() {
        trackingBus.trackEvent(GtmEvent(Event.My_Lounge_Reco_Item_Swipe, ScreenView.SolnoMex_Campaign_Overview))
    }

    fun trackUpcomingCampaignReminderEnabledEvent(campaignId: String) {
        trackingBus.trackEvent(GtmDynamicEvent(Event.My_Lounge_Upcoming_Campaign_Reminder_Click, campaignId,
            ScreenView.SolnoMex_Campaign_Overview))
    }

    fun trackAppInstallClickEvent() {
        trackingBus.trackEvent(GtmEvent(Event.Instant_App_Install_Click, ScreenView.SolnoMex_Campaign_Overview))
    }

    fun trackUpcomingSectionViewEvent(){
        // The nested map builds the ecommerce payload: ecommerce holds promoView, which holds
        // promotions with id "Upcoming", marking the upcoming section as a promotion view.
        val upcomingSectionEcommerceMetaData: HashMap<String, HashMap<String, HashMap<String, HashMap<String, String>>>> = hashMapOf(
                Pair("ecommerce", hashMapOf(Pair("promoView", hashMapOf(Pair("promotions", hashMapOf(Pair("id", "Upcoming"))))))))
        trackingBus.trackEvent(GtmEvent(Event.My_Lounge_Upcoming_Section_View, ScreenView.SolnoMex_Campaign_Overview, upcomingSectionEcommerceMetaData))
    }

    private fun getCategoryTabSuffix(tabID: String): String {
        // Unmapped IDs pass through unchanged: "gender_134" becomes "male", while "sale_9" is sent
        // as "sale_9".
        return CATEGORY_TAB_MAPPING[tabID] ?: tabID
    }

    companion object {

        private val CATEGORY_TAB_MAPPING: HashMap<String, String> = hashMapOf(
                Pair("all", "all"),
                Pair("gender_132", "female"),
                Pair("gender_134", "male"),
                Pair("gender_136", "kids"),
                Pair("custom_140", "home"))
    }

    /** Where a tracked campaign tile sits: the open list, or a Plus exclusive or early-access benefit. */
    enum class CampaignSource { OPEN, EXCLUSIVE, EARLY_ACCESS }
}
