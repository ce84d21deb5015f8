package catalogscreen

import android.net.Uri
import app.catalog.uimodel.CampaignCatalogPresenterArgs
import app.catalog.uimodel.CatalogFragmentArgs

/**
 * The catalog screen's header and tracking values, read from the presenter args of its fragment
 * args: only a campaign catalog has a campaign id, header image and deep link; the tracking title
 * is the campaign's name, else the screen title.
 */
class CatalogParams(
    val campaignId: String?,
    val headerImageUrl: String?,
    val deepLink: Uri?,
    val trackingTitle: String?,
) {
    companion object {
        fun from(args: CatalogFragmentArgs): CatalogParams = when (val presenterArgs = args.presenterArgs) {
            is CampaignCatalogPresenterArgs -> CatalogParams(
                presenterArgs.campaignId,
                presenterArgs.imageUrl,
                presenterArgs.deeplink,
                presenterArgs.campaignName ?: args.title
            )
            else -> CatalogParams(null, null, null, args.title)
        }
    }
}
