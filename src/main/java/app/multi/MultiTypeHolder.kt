package app.multi

import abtesting.assignment.AbTestController
import account.AccountTracker
import app.cache.TimedCachingPolicy
import app.catalog.uimodel.RecommendedArticlesCarouselUiModel
import de.fenrorel.lounge.R
import de.fenrorel.lounge.catalog.data.TopsellerRetrofitApi
import de.fenrorel.lounge.customer.data.CustomerProfileStorageImpl
import de.fenrorel.lounge.data.rest.http.ApiEndpointSelector
import de.fenrorel.lounge.tracing.network.operations.SingleTraceOp
import factories.GroupFactory
import kotlinx.coroutines.rx2.await
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import app.list.ArticleMapper as ArticleSource
import okio.Buffer
import app.cache.CacheProvider as Cache
import app.internal.SharedTaskHolder as ServiceClient
import app.di3.ScreenFactory as ImpressionTrackerFactory
import de.fenrorel.lounge.solnomex.data.SemanticArticlesCarouselApi
import de.fenrorel.lounge.tracing.watchdog.Watchdog
import de.fenrorel.lounge.tracking.checkout.WebViewEcommerceData
import de.fenrorel.lounge.tracking.ga.ScreenNames
import dispatchers.DispatcherProvider as AppDispatchers
import app.recent.ArticleTrackingMapper as ArticleStore
import app.recentsearch.NetworkManager
import app.recentsearch.SuggestedBrandsRepository
import ui.layout2.ColumnCalculator as FeedConfig
import de.fenrorel.lounge.util.JsonConverter as JsonParser
import kotlin.reflect.KClass
import kotlin.reflect.KProperty
import app.helpers.DataHolder as DependencyPair
import app.filter.coroutine.ServiceBundle
import androidx.lifecycle.viewmodel.CreationExtras
import uriparsing.toUriOrNull
import app.consent2.EventDispatcher
import app.tracking5.GtmCheckoutStepEvent as CheckoutStepEvent
import app.tracking5.ProductTrackingModel as TrackedProduct
import zloungex.censor
import java.io.UnsupportedEncodingException
import java.net.URLDecoder

@Suppress(
    "ArrayInDataClass",
    "CanBeParameter",
    "CascadingCallWrappers",
    "ConstructorParameterNaming",
    "DuplicateCaseInWhenExpression",
    "LongMethod",
    "MagicNumber",
    "ReturnCount",
    "TooGenericExceptionCaught",
    "TooManyFunctions",
    "UnusedParameter",
    "UNCHECKED_CAST",
)
/**
 * Holds up to five untyped slots whose meaning depends on kind. Each constructor fixes kind and
 * fills the slots for one use, and every method casts the slots to the types that layout puts
 * there. Calling a method on a holder built for another kind fails with ClassCastException or
 * NullPointerException.
 */
open class MultiTypeHolder : Lazy<Any?>, NetworkManager {
    /**
     * Set once by each constructor and never changed; removeHeader and header branch on it (7
     * versus any other value).
     */
    @JvmField
    val kind: Int

    @JvmField
    var first: Any? = null

    @JvmField
    var second: Any? = null

    @JvmField
    var third: Any? = null

    @JvmField
    var fourth: Any? = null

    @JvmField
    var fifth: Any? = null

    /**
     * flag is not read; every slot starts null.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }


    /**
     * Creates the ViewModel on first access from the three producers and caches it in fifth; later
     * reads return the cached instance. Access is not synchronized. Local and anonymous classes
     * have no qualified name and are rejected.
     */
    override val value: Any?
        get() {
            val model = fifth as ViewModel?
            if (model == null) {
                val store = (second as () -> Any?).invoke() as ViewModelStore
                val factory = (third as () -> Any?).invoke() as ViewModelProvider.Factory
                val extras = (fourth as () -> Any?).invoke() as CreationExtras
                val provider = com.google.firebase.messaging.s_2(store, factory, extras)
                val modelClass = first as KClass<*>
                val name = modelClass.qualifiedName
                    ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
                // Example key: a class a.b.Model is stored as
                // "androidx.lifecycle.ViewModelProvider.DefaultKey:a.b.Model".
                fifth = provider.o(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:" + name)
                return fifth
            }
            return model
        }

    override fun isInitialized(): Boolean {
        return fifth != null
    }

    // Kind 1, the recently viewed page's article tracking, under the names its fragment and row
    // listeners read: the tracking bus (first) and the two impression trackers (fourth: expired
    // cart articles, fifth: all articles).
    val trackingBus: Any? get() = first
    val eventTracker: EventDispatcher get() = first as EventDispatcher
    val impressionTimer: Any? get() = fourth
    val viewTimer: Any? get() = fifth

    // Kind 6, the search view model's repository: the search landing's carousel sources (NetworkManager), the
    // suggested terms (first), the biggest discounts (second), the top sellers of kind 29 (third), the
    // autocomplete (fourth) and the suggested brands (fifth).
    override val suggestedTermsRepository: app.helpers.AppComponentHolder get() = first as app.helpers.AppComponentHolder
    override val biggestDiscountsRepository: app.solnomex.RecommendationsSource get() = second as app.solnomex.RecommendationsSource
    override val popularNearYouRepository: MultiTypeHolder get() = third as MultiTypeHolder
    override val autocompleteRepository: app.helpers.AppRepository get() = fourth as app.helpers.AppRepository
    override val suggestedBrandsRepository: SuggestedBrandsRepository get() = fifth as SuggestedBrandsRepository

    // Kind 28, the web checkout's tracker (CheckoutResultTracker.checkoutTracker), under the names
    // LoungeWebViewClient reads: the tracking bus (first), the locale (second), the watchdog
    // (fourth) and the GTM names of the checkout's web events (fifth).
    val eventDispatcher: EventDispatcher get() = first as EventDispatcher
    val localeProvider: app.coroutines3.LocaleProvider get() = second as app.coroutines3.LocaleProvider
    val watchdog: Watchdog get() = fourth as Watchdog
    val eventsEEC: Map<String?, String> get() = (fifth as Lazy<*>).value as Map<String?, String>

    // Kind 29, the top seller holder (the graph's createTopSellerFacade, built with the five-slot
    // constructor): the recommendation service's top seller API (first), its endpoints (second),
    // the article mapper (third), the cache (fourth) and the stored profile for the gender (fifth).
    // The order overview's empty state and the home's popular-near-you block show its carousel.
    val cacheManager: Cache get() = fourth as Cache

    /** The top sellers for the gender (the user's stored gender when null), as carousel articles under the carousel's title. */
    suspend fun loadPopularNearYouCarousel(gender: String?): RecommendedArticlesCarouselUiModel {
        val userGender = gender ?: (fifth as CustomerProfileStorageImpl).getUserGenderOrDefault().name
        val url = "${(second as ApiEndpointSelector).getApiUrls().recommendation}/topseller/$userGender"
        val articles = (first as TopsellerRetrofitApi).getTopseller(url, null, SingleTraceOp.GET_TOP_SELLERS).await()
        val mapper = third as ArticleSource
        return RecommendedArticlesCarouselUiModel(mapper.resourceProvider.getString(R.string.popular_near_you_carousel_title),
            GroupFactory.create(mapper.convertArticles(articles, false, false, false, false)))
    }

    // Kind 11, the semantic articles holder (the semantic catalog's and the home's carousel): the
    // carousel API (third), the cache (fourth) and the article mapper (fifth).
    val cacheProvider: Cache get() = fourth as Cache

    /** The semantic carousel's theme, title and articles, at most limit of them (all when null). */
    suspend fun loadSemanticArticlesCarousel(limit: Int?): RecommendedArticlesCarouselUiModel {
        val response = (third as SemanticArticlesCarouselApi).getArticles(limit)
        val articles = (fifth as ArticleSource).convertArticles(response.articles, false, false, false, false)
        return RecommendedArticlesCarouselUiModel(response.carouselTopicId, response.title.orEmpty(), GroupFactory.create(articles), response.totalCount)
    }

    /** The carousel under the key the home's block caches it with for the same gender, so both screens share one load. */
    suspend fun loadPopularNearYou(): RecommendedArticlesCarouselUiModel {
        val gender = (fifth as CustomerProfileStorageImpl).getUserGenderOrDefault().name
        return cacheManager.getOrFetch("POPULAR_NEAR_YOU_CAROUSEL_KEY_$gender", { loadPopularNearYouCarousel(gender) }, TimedCachingPolicy())
    }

    /**
     * All query parameters are optional. products stays null when eCommerceData is missing, can't
     * be decoded or has no checkout data. Decode failures are sent to the watchdog; errors from
     * the JSON parser are not caught here.
     */
    fun checkoutStepEvent(stepNumber: Int, url: String?, stepName: String): CheckoutStepEvent {
        val uri = url?.toUriOrNull()
        var products: List<TrackedProduct>? = null
        val generatedUrl = uri?.getQueryParameter("generatedUrl")
        val paymentUsed = uri?.getQueryParameter("paymentUsed")
        val locale = (second as app.coroutines3.LocaleProvider).getCurrencyCode()
        if (uri != null) {
            val encoded = uri.getQueryParameter("eCommerceData")
            val data: WebViewEcommerceData?
            if (encoded != null) {
                val decoded: String? = try {
                    URLDecoder.decode(encoded, "UTF-8")
                } catch (e: UnsupportedEncodingException) {
                    (fourth as Watchdog).error("URL decode problem: unsupported encoding", e)
                    null
                } catch (e: Throwable) {
                    val attributes = mapOf(
                        "http.url" to uri.censor(),
                        "stepNumber" to stepNumber.toString(),
                    )
                    (fourth as Watchdog).error("URL decode problem", e, attributes)
                    null
                }
                data = if (decoded != null) {
                    val buffer = Buffer()
                    buffer.writeUtf8(decoded)
                    (third as JsonParser).fromJson(WebViewEcommerceData::class.java, buffer) as WebViewEcommerceData?
                } else {
                    null
                }
            } else {
                data = null
            }
            if (data != null) {
                val ecommerce = data.ecommerce
                if (ecommerce != null) {
                    val checkout = ecommerce.checkout
                    if (checkout != null) {
                        products = checkout.toProductTrackingList()
                    }
                }
            }
        }
        return CheckoutStepEvent(stepNumber, paymentUsed, generatedUrl, stepName, products, locale)
    }


    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, fifth: Any?, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
    }

    constructor(
        services: ServiceBundle?,
        measurement: com.google.android.gms.measurement.internal.j?,
        accountTracker: AccountTracker?,
        dispatchers: AppDispatchers?,
        watchdog: Watchdog,
    ) {
        this.kind = 3
        this.first = services
        this.second = measurement
        this.third = accountTracker
        this.fourth = dispatchers
        this.fifth = watchdog
    }

    constructor(
        dispatchers: AppDispatchers?,
        feedConfig: FeedConfig?,
        carouselApi: SemanticArticlesCarouselApi?,
        cache: Cache,
        articleSource: ArticleSource?,
    ) {
        this.kind = 11
        this.first = dispatchers
        this.second = feedConfig
        this.third = carouselApi
        this.fourth = cache
        this.fifth = articleSource
    }

    constructor(
        serviceClient: ServiceClient?,
        articleSource: ArticleSource?,
        abTestController: AbTestController,
        dispatchers: AppDispatchers?,
        feedConfig: FeedConfig?,
    ) {
        this.kind = 12
        this.first = serviceClient
        this.second = articleSource
        this.third = abTestController
        this.fourth = dispatchers
        this.fifth = feedConfig
    }

    /**
     * Both impression trackers are created eagerly, when the holder is constructed.
     */
    constructor(
        trackingBus: EventDispatcher,
        lastSeenStorage: DependencyPair?,
        articleStore: ArticleStore?,
        productImpressionGATrackerFactory: ImpressionTrackerFactory,
    ) {
        this.kind = 1
        this.first = trackingBus
        this.second = lastSeenStorage
        this.third = articleStore
        this.fourth = productImpressionGATrackerFactory.create(ScreenNames.LAST_SEEN_EXPIRED_ARTICLES, null)
        this.fifth = productImpressionGATrackerFactory.create(ScreenNames.LAST_SEEN_ALL_ARTICLES, null)
    }

    constructor(trackingBus: EventDispatcher, localeProvider: app.coroutines3.LocaleProvider, jsonParser: JsonParser?, watchdog: Watchdog) {
        this.kind = 28
        this.first = trackingBus
        this.second = localeProvider
        this.third = jsonParser
        this.fourth = watchdog
        this.fifth = lazy(androidx.compose.runtime.tooling.c_2(23))
    }

}
