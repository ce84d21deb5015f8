package categorytab

import app.lounge.actions.ListenerBase
import app.multiadapter.Injector
import app.notification.OpenCampaignClickedEvent
import app.ui.screen.ScreenRenderer
import blocks.buildBlockItems
import com.google.common.collect.ImmutableMap
import de.fenrorel.lounge.solnomex.tracking.SolnoMexTracker.CampaignSource
import de.fenrorel.lounge.solnomex.ui.CategoryTabToolbarFragment
import de.fenrorel.lounge.solnomex.ui.model.SolnoMexBlockType
import navigation.Host

/**
 * The adapter of CategoryTabToolbarFragment's campaign list (its lazy value): the block rows of
 * the fragment's renderers, the fragment listening to them. A campaign click is tracked as the
 * campaign's impression and then opens its catalog (the fragment's event handler, whose compiled
 * form waits as DispatchingFunction kind 21 in DispatchingFunctionPending.kt); other events are
 * ignored.
 */
class CategoryTabToolbarAdapterSupplier(
    private val fragment: CategoryTabToolbarFragment,
    private val kind: Int,
) : () -> Any {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any {
        val rows = buildBlockItems(fragment.eventBus as ImmutableMap<SolnoMexBlockType, ScreenRenderer>, ::onEvent)
        return Injector().create(rows.toTypedArray(), fragment)
    }

    private fun onEvent(event: ListenerBase) {
        if (event !is OpenCampaignClickedEvent) return
        val campaign = event.campaign
        fragment.navigationHandler.trackCampaignImpression(campaign, event.position, fragment.categoryTabTag, CampaignSource.OPEN)
        fragment.catalogNavigator.openCatalog(
            campaign.campaignId, campaign.headerImageUrl(), false, campaign.title, campaign.campaignEndTimeInMillis,
            fragment.activity as? Host,
            plusBenefit = campaign.plusBenefit,
        )
    }
}
