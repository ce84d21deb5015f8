/*
 * Runs one of several unrelated callbacks through a single Function1 implementation. The
 * constructor captures three untyped references and an integer kind, and invoke casts them, plus
 * the value it receives, to the types that branch expects. Branches do one of these: store a value
 * in a source cache, open a campaign catalog from a fragment, open a semantic-articles catalog,
 * settle an add-to-cart outcome, or attach callbacks to an image request. All four fields are val,
 * so an instance always runs the same branch with the same captured objects. A mismatch between
 * kind and those objects shows up as a ClassCastException only when invoke runs.
 */
package app.textfield

import android.os.SystemClock
import androidx.fragment.app.Fragment
import app.notification.NotificationState
import app.notification.SeeAllRecommendedArticlesClicked as RecommendedArticlesEvent
import com.github.chrisbanes.photoview.PhotoView
import app.cache.Cacheable
import app.cache.CachingPolicy
import app.cache.SourceCache
import de.fenrorel.lounge.cart.config.CartConfig
import de.fenrorel.lounge.catalog.ui.CatalogNavigatorImpl
import de.fenrorel.lounge.solnomex.tracking.RecommendedArticlesCarouselTracker.RecommendationCarouselType
import de.fenrorel.lounge.solnomex.ui.CategoryTabViewModel
import de.fenrorel.lounge.solnomex.ui.listener.CampaignVolumesEventReceiver
import de.fenrorel.lounge.solnomex.ui.listener.GREEventReceiver
import de.fenrorel.lounge.solnomex.ui.listener.OpenCampaignEventReceiver
import de.fenrorel.lounge.solnomex.ui.listener.RecommendedArticlesEventReceiver
import de.fenrorel.lounge.dordalix.ui.model.MinoNiaFitInfoCase
import de.fenrorel.lounge.ui.view.LoungeProgressView
import app.compose2.DelegatingLambda as CallbackSet
import app.ui.state.FullScreenImagePagerAdapter as GalleryListener
import app.campaign.CampaignBlockUiModel as Campaign
import shared.ErrorCallback
import app.cart.addtocart.AddToCartPresenter as SizeSelectionViewModel
import app.image.CallbackTarget as ImageTarget
import app.ui.model2.SingleValueAttributeUiModel as SimpleSize
import app.image.ObjectImageTarget as TargetRequestBuilder
import navigation.Host as TabbedFragmentHost

/**
 * Shared implementation of many small callbacks; [kind] selects which one runs.
 */
class TextFieldKeyDispatcher(
    @JvmField
    val state: Any?,
    @JvmField
    val owner: Any?,
    @JvmField
    val argument: Any?,
    @JvmField
    val kind: Int
) : Function1<Any?, Any?> {

    /**
     * Every branch returns Unit. The unchecked cast is needed only for the List<SimpleSize> in
     * kind 22, because generic element types are erased and cannot be checked at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        // Any kind other than 1, 10 to 13, 22 and 27 (kind 2, for example) throws
        // NoWhenBranchMatchedException.
        return when (kind) {
            1 -> {
                // The value is stored under the key held in owner, with the policy held in
                // argument. A null value fails at value!! with a NullPointerException before
                // anything is written.
                val store = (state as SourceCache).cache
                (store as Cacheable).put(owner as String, value!!, argument as CachingPolicy)
                Unit
            }
            // Kinds 10 and 11 run the same steps and differ only in the receiver type cast from
            // state. Both take the campaign from owner and the tab view model from argument.
            10 -> {
                val fragment = value as Fragment
                val categoryKey = (argument as CategoryTabViewModel).tabTag
                val receiver = state as CampaignVolumesEventReceiver
                val campaign = owner as Campaign
                val campaignId = campaign.campaignId
                val imageUrl = campaign.headerImageUrl()
                val activity = fragment.activity
                // This is a safe cast, so a fragment whose activity is null or is not a host
                // passes a null host on instead of throwing.
                val host = activity as? TabbedFragmentHost
                // The gender passed to navigation is parsed from the tab tag held in argument, not
                // read from the campaign.
                val gender = receiver.tabIdentifier.parseGender(categoryKey)
                receiver.navigator.openCatalog(
                    campaignId, imageUrl, false, campaign.title, campaign.campaignEndTimeInMillis, host, gender,
                    plusBenefit = campaign.plusBenefit,
                )
                Unit
            }
            11 -> {
                val fragment = value as Fragment
                val categoryKey = (argument as CategoryTabViewModel).tabTag
                val receiver = state as GREEventReceiver
                val campaign = owner as Campaign
                val campaignId = campaign.campaignId
                val imageUrl = campaign.headerImageUrl()
                val activity = fragment.activity
                val host = activity as? TabbedFragmentHost
                val gender = receiver.tabIdentifier.parseGender(categoryKey)
                receiver.navigator.openCatalog(
                    campaignId, imageUrl, false, campaign.title, campaign.campaignEndTimeInMillis, host, gender,
                    plusBenefit = campaign.plusBenefit,
                )
                Unit
            }
            12 -> {
                val fragment = value as Fragment
                // Unlike kinds 10 and 11, the campaign here is the pending action of a
                // notification state. After navigation, the cart may also be refreshed.
                val campaign = (owner as NotificationState).pendingAction
                val categoryKey = (argument as CategoryTabViewModel).tabTag
                val receiver = state as OpenCampaignEventReceiver
                val campaignId = campaign.campaignId
                val imageUrl = campaign.headerImageUrl()
                val activity = fragment.activity
                val host = activity as? TabbedFragmentHost
                val gender = receiver.tabIdentifier.parseGender(categoryKey)
                receiver.navigator.openCatalog(
                    campaignId, imageUrl, false, campaign.title, campaign.campaignEndTimeInMillis, host, gender,
                    plusBenefit = campaign.plusBenefit,
                )
                val refresher = receiver.cartCacheHandler
                val companion = CartConfig.Companion
                // The refresh is attempted only when the loaded cart config enables it. Otherwise
                // navigation is this branch's only effect.
                if (refresher.featureService.loadFeatureConfig(companion).isCartCacheRefreshEnabled) {
                    val throttle = refresher.debounce
                    val uptimeMillis = SystemClock.uptimeMillis()
                    // refresh the cart at most once per throttle interval
                    if (uptimeMillis - throttle.lastRun > throttle.interval) {
                        // lastRun is set before loadCart is subscribed, so a failed load still
                        // uses up the interval. Example: with interval 1000 and lastRun 5000,
                        // uptime 5800 gives 800 and skips the refresh. Uptime 6200 gives 1200,
                        // runs it and sets lastRun to 6200. A difference of exactly 1000 is
                        // skipped because the test is strict.
                        throttle.lastRun = uptimeMillis
                        val call = refresher.cartService.loadCart()
                        // Only a failure is acted on: it is logged.
                        call.subscribe({ }, { error -> refresher.watchdog.warning(error, "cart refresh on campaign open failed") })
                    }
                }
                Unit
            }
            13 -> {
                val fragment = value as Fragment
                // The event's title becomes the key of the catalog that is opened.
                val catalogKey = (owner as RecommendedArticlesEvent).title
                val receiver = state as RecommendedArticlesEventReceiver
                val type = argument as RecommendationCarouselType
                // Only SEMANTIC_ARTICLES navigates. Any other carousel type is reported to the
                // watchdog as an IllegalArgumentException naming the type, and nothing opens.
                when (type) {
                    RecommendationCarouselType.SEMANTIC_ARTICLES -> {
                        // This is a hard cast, unlike the campaign branches: an activity that is
                        // null or not a host throws here instead of being passed on as null.
                        val host = fragment.activity as TabbedFragmentHost
                        receiver.navigator.openSemanticArticlesCatalog(host, catalogKey)
                    }
                    else -> {
                        val exception = IllegalArgumentException("Could not open article catalog for unknown type $type")
                        receiver.watchdog.error(exception)
                    }
                }
                Unit
            }
            22 -> {
                val booleanValue = value as Boolean
                val viewModel = state as SizeSelectionViewModel
                // True shows the add-to-cart result at once. False shows the multi-size conflict
                // from the current fit info, the fit case in owner and the size list in argument.
                if (booleanValue) {
                    viewModel.showAddToCartResult(true)
                } else {
                    viewModel.showMultiSizeConflict(viewModel.getFitInfo(), owner as MinoNiaFitInfoCase, argument as List<SimpleSize>)
                }
                Unit
            }
            27 -> {
                val request = value as TargetRequestBuilder
                val photoView = state as PhotoView
                val progressView = owner as LoungeProgressView
                val listener = argument as GalleryListener
                // The photo view, progress view and listener are not used directly here. They are
                // handed to a new CallbackSet that becomes the success half of the image target,
                // and the integer arguments are passed on unchanged.
                val onSuccess = CallbackSet(photoView, progressView, listener, 18)
                val onError = ErrorCallback(29)
                request.callback = ImageTarget(onSuccess, onError)
                Unit
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
