package converters

import android.content.Context
import android.graphics.Color
import app.resources2.ResourceText
import app.solnomex.campaigns.CampaignListMapper
import de.fenrorel.lounge.plusmembership.data.Benefit
import de.fenrorel.lounge.plusmembership.data.Cta
import de.fenrorel.lounge.plusmembership.data.Image
import de.fenrorel.lounge.plusmembership.data.MembershipStatus
import de.fenrorel.lounge.solnomex.data.model.CampaignResponse
import de.fenrorel.lounge.solnomex.ui.model.SolnoMexBlockType
import de.fenrorel.lounge.tracking.tool.DarkModeManager
import uimodels.BenefitItem

/*
 * The converters that PlusMembershipDataSource reads the plus pages' responses through: response
 * fields under the names that the pages' rows use, and the campaign rows.
 */

/** The call-to-action and benefit fields under the names that the rows read. */
open class PlusContentConverter {
    /** The kind of button; only a disabled call to action has one. */
    val Cta.type: String? get() = if (isDisabled) "disabled" else null

    val Benefit.icon: Image? get() = primaryImage

    val Benefit.image: Image? get() = secondaryImage
}

class EducationalPagesConverter : PlusContentConverter()

class MembershipPageConverter(
    val resourceProvider: ResourceText,
    val themeChecker: DarkModeManager,
    val themeContext: Context,
    private val campaignListMapper: CampaignListMapper,
) : PlusContentConverter() {

    /** The status block's small line is the membership state. */
    val MembershipStatus.subtitle: String? get() = state

    fun Benefit.createBenefitItem() = BenefitItem(
        title,
        subtitle,
        description,
        availability?.icon?.uri,
        availability?.text,
        highlighted,
        icon?.uri,
        image?.uri,
        benefitColors?.let { Color.parseColor(it.backgroundColor) },
        benefitColors?.let { Color.parseColor(it.foregroundColor) },
    )

    /** Campaigns without an id are left out. */
    fun createCampaignItems(campaigns: List<CampaignResponse>?, isOmnibusCompliant: Boolean, blockType: SolnoMexBlockType) =
        campaignListMapper.mapCampaigns(campaigns.orEmpty(), blockType, isOmnibusCompliant)
}

class PlusCampaignsConverter(
    val resourceProvider: ResourceText,
    private val campaignListMapper: CampaignListMapper,
) {

    /**
     * The campaign rows of one block type, campaigns without an id left out. The rows are campaign
     * blocks, which show no reminder, so the reminder ids change nothing here.
     */
    @Suppress("UNUSED_PARAMETER")
    fun createCampaignBlocks(
        campaigns: List<CampaignResponse>?,
        blockType: SolnoMexBlockType,
        isOmnibusCompliant: Boolean,
        reminderIds: List<String>,
    ) = campaignListMapper.mapCampaigns(campaigns.orEmpty(), blockType, isOmnibusCompliant)
}
