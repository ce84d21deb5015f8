package app.textfield

import android.os.SystemClock
import androidx.fragment.app.Fragment
import campaigns.OpenCampaignEvent
import app.notification.SeeAllRecommendedArticlesClicked as RecommendedArticlesEvent
import cart.CartRefresher
import collections.RefreshResultHandler
import com.github.chrisbanes.photoview.PhotoView
import configs.ConfigProvider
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
import foundation.CallbackSet
import gallery.GalleryListener
import myloungemodel.Campaign
import receivers.CampaignEvent
import rx.Subscriptions
import rxsources.SourceWrapper
import shared.ErrorCallback
import sizeselection.SizeSelectionViewModel
import app.image.ImageTarget
import support.TargetRequestBuilder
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

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        // Each branch casts state, owner and argument to fixed types, so an instance built with a
        // kind that does not match its fields fails with ClassCastException on first use.
        return when (kind) {
            1 -> {
                val store = (state as SourceCache).cache
                (store as Cacheable).put(owner as String, value!!, argument as CachingPolicy)
                Unit
            }
            10 -> {
                val fragment = value as Fragment
                val categoryKey = (argument as CategoryTabViewModel).categoryKey
                val receiver = state as CampaignVolumesEventReceiver
                val campaign = owner as Campaign
                val campaignId = campaign.id
                val title = campaign.displayTitle()
                val activity = fragment.activity
                // The host is null when the activity is not a TabbedFragmentHost, and it is passed
                // on as null.
                val host = activity as? TabbedFragmentHost
                val gender = receiver.genderProvider.genderFor(categoryKey)
                CatalogNavigatorImpl.openCatalog(
                    receiver.navigator, campaignId, title, false, campaign.campaignType, campaign.endDate, host, gender,
                    false, campaign.trackingInfo, 640
                )
                Unit
            }
            11 -> {
                val fragment = value as Fragment
                val categoryKey = (argument as CategoryTabViewModel).categoryKey
                val receiver = state as GREEventReceiver
                val campaign = owner as Campaign
                val campaignId = campaign.id
                val title = campaign.displayTitle()
                val activity = fragment.activity
                val host = activity as? TabbedFragmentHost
                val gender = receiver.genderProvider.genderFor(categoryKey)
                CatalogNavigatorImpl.openCatalog(
                    receiver.navigator, campaignId, title, false, campaign.campaignType, campaign.endDate, host, gender,
                    false, campaign.trackingInfo, 640
                )
                Unit
            }
            12 -> {
                val fragment = value as Fragment
                val campaign = ((owner as CampaignEvent) as OpenCampaignEvent).campaign()
                val categoryKey = (argument as CategoryTabViewModel).categoryKey
                val receiver = state as OpenCampaignEventReceiver
                val campaignId = campaign.id
                val title = campaign.displayTitle()
                val activity = fragment.activity
                val host = activity as? TabbedFragmentHost
                val gender = receiver.genderProvider.genderFor(categoryKey)
                CatalogNavigatorImpl.openCatalog(
                    receiver.navigator, campaignId, title, false, campaign.campaignType, campaign.endDate, host, gender,
                    false, campaign.trackingInfo, 640
                )
                val refresher = receiver.cartRefresher as CartRefresher
                val companion = CartConfig.Companion
                // The cart refresh happens only after the catalog has been opened and only when
                // the config enables refresh on open.
                if (((refresher.configProvider as ConfigProvider).get(companion) as CartConfig).isRefreshOnOpenEnabled()) {
                    val throttle = refresher.throttle
                    val uptimeMillis = SystemClock.uptimeMillis()
                    // refresh the cart at most once per throttle interval
                    if (uptimeMillis - throttle.lastRun > throttle.interval) {
                        // lastRun is updated before subscribing, so a second tap while the refresh
                        // is still running is throttled too.
                        throttle.lastRun = uptimeMillis
                        val call = refresher.source.refreshCart()
                        Subscriptions.subscribe(SourceWrapper(7, call), RefreshResultHandler(1, refresher), 1)
                    }
                }
                Unit
            }
            13 -> {
                val fragment = value as Fragment
                val catalogKey = (owner as RecommendedArticlesEvent).title
                val receiver = state as RecommendedArticlesEventReceiver
                val type = argument as RecommendationCarouselType
                when (type) {
                    RecommendationCarouselType.SEMANTIC_ARTICLES -> {
                        // Unlike the other branches, this is a hard cast: an activity that is not
                        // a TabbedFragmentHost throws here.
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
                if (booleanValue) {
                    viewModel.showAllSizes(true)
                } else {
                    // The fit info uses the size selected at the time of the callback, not at
                    // construction time.
                    viewModel.showFitInfo(viewModel.selectedSize(), owner as MinoNiaFitInfoCase, argument as List<*>)
                }
                Unit
            }
            27 -> {
                val request = value as TargetRequestBuilder
                val photoView = state as PhotoView
                val progressView = owner as LoungeProgressView
                val listener = argument as GalleryListener
                val onSuccess = CallbackSet(photoView, progressView, listener, 18)
                val onError = ErrorCallback(29)
                // Success and error callbacks are set together as a single target, replacing any
                // target set earlier.
                request.target = ImageTarget(onSuccess, onError)
                Unit
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
