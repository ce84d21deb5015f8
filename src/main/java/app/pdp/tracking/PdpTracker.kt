/*
 * Sends product page analytics events through the injected dispatcher and forwards loyalty
 * navigation to a wrapped LoyaltyNavigator. The single-event track methods build either a
 * GtmBundleEvent for the product page screen or a GaEvent for PDP and dispatch it. The two
 * size-shown methods dispatch one of each. The companion holds helpers: a bundle of article-source
 * flags used by the bundle events, and recursive lookups of category names in a category tree.
 */
package app.pdp.tracking

import android.os.Bundle
import app.checkout.AnalyticsTracker
import app.consent2.EventDispatcher
import app.coroutines3.LocaleProvider
import app.customer.sync.GaEvent
import app.helpers.AppRepository
import app.loyalty4.LoyaltyNavigator
import app.parcel.sizes.PdpUiModel
import search.QueryIdProvider
import app.recent.ArticleTrackingMapper
import app.tracking5.GtmBundleEvent
import textutil.TextViewUtils
import com.google.android.gms.measurement.internal.B_2
import de.fenrorel.lounge.article.domain.model.ArticleSource
import de.fenrorel.lounge.catalog.data.model.Categories
import de.fenrorel.lounge.tracking.ga.ContentType
import de.fenrorel.lounge.tracking.ga.EventElement
import de.fenrorel.lounge.tracking.ga.ScreenNames
import app.featureconfig.FeatureConfigService
import de.fenrorel.lounge.featureconfig.TopDealsConfig

class PdpTracker(
    val trackingBus: EventDispatcher,
    val localeProvider: LocaleProvider,
    appRepository: AppRepository,
    val dataProvider: ArticleTrackingMapper,
    measurementHelper: B_2,
    private val loyaltyPdpTracker: LoyaltyNavigator,
    private val analyticsHelper: AnalyticsTracker,
    private val queryIdProvider: QueryIdProvider,
    private val featureConfigService: FeatureConfigService
) : LoyaltyNavigator {

    /** The top deals carousel's config; its id goes with product page events opened from that carousel. */
    val topDealsCarousel: TopDealsConfig
        get() = featureConfigService.getConfig(TopDealsConfig)


    companion object {
        // Every flag is the string 1 or 0: last_seen_article is set for RECENT_ARTICLE,
        // expiredItem for LAST_EXPIRED_CART and isTP4U for either TOP_PICKS source. So NONE sets
        // all three to 0, and TOP_PICKS_CATALOG sets only isTP4U to 1.
        fun createSourceBundle(articleSource: ArticleSource): Bundle = Bundle().apply {
            putString("last_seen_article", if (articleSource == ArticleSource.RECENT_ARTICLE) "1" else "0")
            putString("expiredItem", if (articleSource == ArticleSource.LAST_EXPIRED_CART) "1" else "0")
            putString("isTP4U", if (articleSource == ArticleSource.TOP_PICKS || articleSource == ArticleSource.TOP_PICKS_CATALOG) "1" else "0")
        }

        // Depth-first search by id. A direct match on the current level returns at once, while
        // names found in subtrees are only collected and the first one is returned after the loop.
        // So for [A with child X of id 5, B of id 5], a search for 5 returns B's name, not X's. A
        // null search, a null list or no match gives null.
        fun findCategoryName(search: String?, categories: List<Categories>?): String? {
            if (search == null) return null
            val found = ArrayList<String>()
            for (category in categories ?: emptyList()) {
                if (search == category.id) {
                    return category.name
                }
                val childName = if (!category.categories.isNullOrEmpty()) {
                    findCategoryName(search, category.categories)
                } else {
                    null
                }
                if (childName != null) {
                    found.add(childName)
                }
            }
            return found.firstOrNull()
        }

        // Returns the name of the category whose direct child has the searched key.
        fun findCategoryNameWithParent(search: String?, categories: List<Categories>?, parent: Categories?): String? {
            // A null parent ends the search, so a top-level call must pass a non-null parent or it
            // returns null even when the id is on the first level; deeper levels pass the current
            // category as the parent.
            if (search == null || parent == null) return null
            val found = ArrayList<String>()
            for (category in categories ?: emptyList()) {
                if (search == category.id) {
                    return parent.name
                }
                val childName = if (!category.categories.isNullOrEmpty()) {
                    findCategoryNameWithParent(search, category.categories, category)
                } else {
                    null
                }
                if (childName != null) {
                    found.add(childName)
                }
            }
            return found.firstOrNull()
        }
    }

    /**
     * The three LoyaltyNavigator calls pass straight through to the wrapped navigator.
     */
    override fun openLoyaltyInfo() = loyaltyPdpTracker.openLoyaltyInfo()
    override fun openOptIn() = loyaltyPdpTracker.openOptIn()
    override fun openCatalog() = loyaltyPdpTracker.openCatalog()

    fun trackProductDetail(eventName: String, product: PdpUiModel) {
        // The extra data carries the product's config SKU and campaign id.
        val bundle = TextViewUtils.bundleOf(
            "productSku" to product.configSku,
            "productCampaign" to product.campaignId,
        )

        val event = GtmBundleEvent(
            eventName = eventName,
            screen = "app.screen.pdp",
            additionalData = bundle
        )

        trackingBus.dispatch(event)
    }

    fun trackExpand(eventElement: EventElement, sku: String) {
        val event = GaEvent(ScreenNames.PDP, eventElement, sku, ContentType.EXPAND)
        trackingBus.dispatch(event)
    }

    fun trackFullscreenImage(sku: String, contentType: ContentType) {
        val event = GaEvent(ScreenNames.PDP, EventElement.FULLSCREEN_IMAGE, sku, contentType)
        trackingBus.dispatch(event)
    }

    fun trackRecoFlagSizeShown(sku: String) {
        // NONE sets every source flag to 0, so only productSku varies here; a GTM bundle event and
        // then a GA event are sent for the same SKU.
        val bundle = PdpTracker.createSourceBundle(ArticleSource.NONE).apply {
            putString("productSku", sku)
        }

        trackingBus.dispatch(
            GtmBundleEvent(
                eventName = "pdp_recoflagsize_shown|PDP|Selectors|Event - PDP - Selectors",
                screen = "app.screen.pdp",
                additionalData = bundle
            )
        )

        trackingBus.dispatch(
            GaEvent(
                screenName = ScreenNames.PDP,
                element = EventElement.RECOMMENDED_FLAG_SIZE,
                contentId = sku
            )
        )
    }

    /** The product page showed the member's loyalty benefits. */
    fun trackLoyaltyBenefitShown() {
        // The extra data carries only the source flags, all 0 for NONE, with no SKU.
        trackingBus.dispatch(
            GtmBundleEvent(
                eventName = "pdp_loyaltybenefit_shown|PDP|Loyalty|Event - PDP - Loyalty",
                screen = "app.screen.pdp",
                additionalData = PdpTracker.createSourceBundle(ArticleSource.NONE)
            )
        )
    }

    fun trackRecoSizeShown(articleSource: ArticleSource, sku: String) {
        // Unlike trackRecoFlagSizeShown, the source flags follow the given articleSource; for
        // example, RECENT_ARTICLE sets last_seen_article to 1.
        val bundle = PdpTracker.createSourceBundle(articleSource).apply {
            putString("productSku", sku)
        }

        trackingBus.dispatch(
            GtmBundleEvent(
                eventName = "pdp_recosize_shown|PDP|Selectors|Event - PDP - Selectors",
                screen = "app.screen.pdp",
                additionalData = bundle
            )
        )

        // This GA event names only the screen, element and SKU, with no content type.
        trackingBus.dispatch(
            GaEvent(
                screenName = ScreenNames.PDP,
                element = EventElement.RECOMMENDED_SIZE,
                contentId = sku
            )
        )
    }
}
