package app.product.info

import de.fenrorel.lounge.authentication.data.AbstractAuthenticationState
import de.fenrorel.lounge.authentication.data.FacebookLoginCredentials
import de.fenrorel.lounge.authentication.data.GoogleLoginCredentials
import de.fenrorel.lounge.authentication.data.SignOnCredentials
import de.fenrorel.lounge.pdp.ui.PdpFragment
import de.fenrorel.lounge.tracing.watchdog.Watchdog
import de.fenrorel.sso.exceptions.SsoException

import androidx.fragment.app.FragmentTransaction
import app.campaign.CarouselArticleUiModel
import app.ui.support.LoungeUiUtils
import de.fenrorel.lounge.article.domain.model.ArticleSource
import de.fenrorel.lounge.solnomex.ui.CategoryTabViewModel
import app.sso.SsoErrorCallback
import app.ui.compose.SemanticsAction
import pdp.listeners.PdpFavouriteOwner
import pdp.listeners.PdpNavigationParams

class AuthEventHandler(
    val watchdog: Watchdog
) : SsoErrorCallback {

    /**
     * Null or unrecognised credentials fall through to the warning. A null value logs as "null",
     * and "acme" is returned.
     */
    fun getNetworkName(credentials: AbstractAuthenticationState?): String =
        if (credentials is GoogleLoginCredentials) {
            "google"
        } else if (credentials is FacebookLoginCredentials) {
            "facebook"
        } else if (credentials is SignOnCredentials) {
            "sso_acme"
        } else {
            this.watchdog.warning("Don't know network for type " + credentials?.javaClass)
            "acme"
        }

    fun openPdp(host: PdpFavouriteOwner, params: PdpNavigationParams) {
        watchdog.log("Opening PDP " + params.sku + " from " + params.childCategories)

        // The params are set before the host shows it (ActionCallback.onDataReceived -> the activity's
        // showFragment), so the fragment has them when it is shown. Kind 24 is an empty transaction block.
        val fragment = PdpFragment()
        fragment.navigationParams = params
        host.onDataReceived(fragment, SemanticsAction(24) as (FragmentTransaction) -> Unit)
    }

    /**
     * A top picks article's click, bound on its tab ([loadingModel]): the tab runs the opening of the article's product
     * page with its fragment as host (the receiver's callback hands the fragment on to none).
     */
    fun resolveClickForTopPicks(itemModel: CarouselArticleUiModel, loadingModel: CategoryTabViewModel) =
        LoungeUiUtils.bindTabCallback(loadingModel) { fragment ->
            val article = itemModel.catalogArticleUiModel
            openPdp(
                fragment as PdpFavouriteOwner,
                PdpNavigationParams(
                    sku = article.sku, name = article.articleName, brand = article.brandName, images = article.mediaUrls,
                    campaignId = article.campaignIdentifier, articleSource = ArticleSource.TOP_PICKS,
                    price = article.salePrice, priceOriginal = article.originalPrice,
                ),
            )
        }

    /**
     * The cause may be null, so only the message is guaranteed.
     */
    override fun onError(message: String, cause: SsoException?) {
        if (cause != null) this.watchdog.error("SSO error: " + message, cause) else this.watchdog.error("SSO error: " + message)
    }
}
