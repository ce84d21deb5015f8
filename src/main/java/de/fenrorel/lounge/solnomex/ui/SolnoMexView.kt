/*
 * Screen contract the presenter drives: showing content, deep-link navigation to a tab or an
 * upcoming campaign, and the preliminary cart dialog.
 */
package de.fenrorel.lounge.solnomex.ui

import android.net.Uri

import de.fenrorel.lounge.solnomex.ui.model.SolnoMexViewModel
import de.fenrorel.lounge.ui.base.BaseView

interface SolnoMexView : BaseView {
    fun showContent(data: SolnoMexViewModel)
    fun openDeeplinkForCategoryTab(uri: Uri, tag: String, openWithBackStack: Boolean)
    fun scrollToUpcomingCampaignInCurrentTab(campaignId: String, uri: Uri)
    fun showPreliminaryCartDialog(message: String)
}
