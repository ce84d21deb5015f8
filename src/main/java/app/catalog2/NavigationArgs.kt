/*
 * Pulls campaign fields out of the fragment arguments when the presenter arguments are campaign
 * ones.
 */
package app.catalog2

import android.net.Uri
import app.catalog.uimodel.CampaignCatalogPresenterArgs
import app.catalog.uimodel.CatalogFragmentArgs
import app.loyalty3.ExclusiveBenefitUiModel

/**
 * For any other presenter arguments every property is null and isPreview is false.
 */
class NavigationArgs(args: CatalogFragmentArgs) {
    val id: String? = (args.presenterArgs as? CampaignCatalogPresenterArgs)?.campaignId

    val slug: String? = (args.presenterArgs as? CampaignCatalogPresenterArgs)?.imageUrl

    val uri: Uri? = (args.presenterArgs as? CampaignCatalogPresenterArgs)?.deeplink

    var title: String? = (args.presenterArgs as? CampaignCatalogPresenterArgs)?.campaignName

    /**
     * This is true only when plusBenefit is an ExclusiveBenefitUiModel.
     */
    val isPreview: Boolean =
        (args.presenterArgs as? CampaignCatalogPresenterArgs)?.plusBenefit is ExclusiveBenefitUiModel
}
