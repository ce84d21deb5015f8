/*
 * Holds four untyped values whose meaning depends on the constructor that filled them, and each
 * method casts them to the types it expects. The customer account methods build URLs from the
 * endpoint provider in first and send requests through the lazily created API in fourth. They turn
 * HTTP error bodies that carry an auth context reference into StepUpException through
 * toStepUpException. Other methods read the same four values differently: marketing materials,
 * search suggestions, consent copy, span-styled prices with a cached formatter, campaign reminder
 * lookup, a dependency ordering and recommendation articles. Calling a method on an instance built
 * for another purpose fails at its first cast, so each instance serves only the methods that match
 * its construction.
 */
package app.helpers

import android.net.Uri
import app.pdp.experiments.PdpRecoParams
import app.parcel.sizes.PdpRecoItemUiModel
import app.article.ui.ArticleRecoMapper
import de.fenrorel.lounge.pdp.data.RecommendationApi
import de.fenrorel.lounge.tracing.network.operations.ArticlesTraceOp
import de.fenrorel.lounge.data.AlwaysAcceptingValidator
import de.fenrorel.lounge.data.room.campaign.LocalCampaignsDataSource as CampaignCache
import app.catalog.CampaignRepository as CatalogDataSource
import app.catalog.CatalogFetchWithFallback
import app.transition.pathSegmentAfter
import de.fenrorel.lounge.solnomex.data.ISO8601DateParserImpl
import de.fenrorel.lounge.data.room.campaign.CampaignDataModel
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.rx3.await
import order.reminder.ReminderMetaData
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StrikethroughSpan
import android.text.style.SuperscriptSpan
import android.util.SparseArray
import androidx.collection.ArrayMap
import androidx.collection.LongSparseArray
import androidx.collection.SimpleArrayMap
import androidx.core.util.Pools
import app.cache.CachingPolicy
import app.cache.MemoryCache
import app.coroutines3.AppDomainPreferences as AppDomainStorage
import de.fenrorel.lounge.data.rest.http.ApiEndpointSelector as EndpointProvider
import app.consent.ConsentActions
import app.consent.ConsentCallbacks
import app.consent.ConsentFunctions
import app.consent.ConsentLoadTask
import app.consent.ConsentLoader
import app.consent.ConsentMapper
import consent.ConsentPreferences as ConsentStorage
import dispatchers.DispatcherProvider
import app.coroutines3.LocaleProvider as CurrencyFormatProvider
import app.featureconfig.FeatureConfigService
import kotlinx.serialization.json.Json
import de.fenrorel.lounge.util.JsonConverter as JsonParser
import app.account2.UserAccountApi as CustomerApi
import app.bridge.MultiTypeHolder as MarketingMaterialMapper
import app.marketing.ImageMedia
import app.marketing.MarketingMaterialUiModel
import app.marketing.Transferable as MarketingMedia
import app.marketing.VideoMedia
import de.fenrorel.lounge.core.data.rest.RetrofitProvider
import app.network.ServiceInitializer
import app.recentsearch.RecentSearchesSuspend as RecentSearchesQuery
import app.recentsearch.RecentSearchesRepository
import search.config.SearchFeatureGate as SearchSettings
import app.search.ui.AutocompleteSuggestionsUiModel
import app.search.ui.TextSuggestionUiModel
import de.fenrorel.lounge.data.converter.util.TopAlignSuperscriptSpan as PriceSuffixSpan
import de.fenrorel.lounge.authentication.data.AuthenticationResponse
import de.fenrorel.lounge.customer.data.tracing.CustomerTraceOp
import de.fenrorel.lounge.search.config.SearchConfig
import de.fenrorel.lounge.search.data.SuggestedSearchTermsDataSource
import de.fenrorel.lounge.network.exception.ExtendedHttpException
import de.fenrorel.lounge.pdp.data.MarketingMaterialsBrandsProviderImpl
import de.fenrorel.lounge.pdp.marketingmaterials.data.Entity
import de.fenrorel.lounge.pdp.marketingmaterials.data.MarketingMaterialResponse
import de.fenrorel.lounge.pdp.marketingmaterials.data.MarketingMaterialsDataSource
import de.fenrorel.lounge.tracing.watchdog.Watchdog
import de.fenrorel.lounge.ui.account.StepUpException
import de.fenrorel.lounge.useraccount.data.SsoStepUpResponse
import de.fenrorel.lounge.useraccount.data.AddressRequestParams
import de.fenrorel.lounge.useraccount.data.ChangeEmailParams
import de.fenrorel.lounge.useraccount.data.ChangePasswordParams
import de.fenrorel.mobile.consent.ConsentCopyDownloader
import de.fenrorel.mobile.consent.ConsentCopyRepository
import de.fenrorel.mobile.consent.UsercentricsJsonStringReader
import io.reactivex.Completable
import io.reactivex.Single
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.text.NumberFormat
import java.util.concurrent.CancellationException
import retrofit2.HttpException

/**
 * The suppression covers casts to generic types such as Lazy<String> or SimpleArrayMap<Any?,
 * ArrayList<Any?>>. Their type arguments are not checked at runtime, so a wrong element type only
 * fails later, where an element is used.
 */
@Suppress("UNCHECKED_CAST")
class AppRepository {

    /**
     * Each of the four fields has no fixed type; only the methods that read a field decide what it
     * must hold.
     */
    @JvmField
    var first: Any? = null

    @JvmField
    var second: Any? = null

    @JvmField
    var third: Any? = null

    @JvmField
    var fourth: Any? = null

    /**
     * Stores the values exactly as given, with no checks, so a mismatch shows up only when a
     * method casts the field.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?) {
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
    }

    /**
     * Only an ExtendedHttpException that has a response with an error body is inspected. The body
     * is parsed as SsoStepUpResponse by the JsonParser in third. Any other throwable, or a missing
     * body, is returned unchanged.
     */
    fun toStepUpException(error: Throwable): Throwable {
        var result = error
        val httpException: HttpException? = if (error is ExtendedHttpException) error else null
        val response = httpException?.response()
        if (response != null) {
            val errorBody = response.errorBody()
            if (errorBody != null) {
                val stepUpResponse = (third as JsonParser).fromJson(SsoStepUpResponse::class.java, errorBody.source())
                val stepUpToken: String? = stepUpResponse?.authContextReference
                // A null or zero-length authContextReference keeps the original error, so only a
                // real token produces StepUpException.
                if (stepUpToken != null && stepUpToken.length != 0) {
                    result = StepUpException(stepUpToken)
                }
            }
        }
        return result
    }

    /**
     * A brand missing from the list held by the provider in third skips the network call and
     * yields an empty list. For a listed brand, the data source in first is called on the io
     * dispatcher from fourth, and each returned entity becomes one model or is dropped.
     */
    suspend fun getMarketingMaterials(sku: String, brandCode: String): List<MarketingMaterialUiModel> {
        var materials: ArrayList<MarketingMaterialUiModel>? = null
        val response: MarketingMaterialResponse?
        if (!(third as MarketingMaterialsBrandsProviderImpl).getMarketingMaterialsBrands().contains(brandCode)) {
            response = null
        } else {
            val dispatchers = fourth as DispatcherProvider
            response = withContext(dispatchers.io) { (first as MarketingMaterialsDataSource).fetchMarketingMaterials(sku) }
        }
        if (response != null) {
            val mapper = second as MarketingMaterialMapper
            val entities = response.entities as Iterable<Entity>
            materials = ArrayList()
            for (entity in entities) {
                val responseSku = response.sku
                // Each image URL falls back to the other orientation, so one present URL fills
                // both. For example, only landscape "L" gives ImageMedia("L", "L", altText).
                var portraitImageUrl = entity.portraitImageUrl
                if (portraitImageUrl == null) {
                    portraitImageUrl = entity.landscapeImageUrl
                }
                var landscapeImageUrl = entity.landscapeImageUrl
                if (landscapeImageUrl == null) {
                    landscapeImageUrl = entity.portraitImageUrl
                }
                // A video wins over images: an entity with a videoUrl becomes VideoMedia even when
                // image URLs exist. Only entities with neither a video nor any image URL reach the
                // error branch.
                val media: MarketingMedia?
                if (entity.videoUrl != null) {
                    media = VideoMedia(entity.videoUrl, entity.videoPosterUrl, entity.altText)
                } else if (portraitImageUrl != null && landscapeImageUrl != null) {
                    media = ImageMedia(portraitImageUrl, landscapeImageUrl, entity.altText)
                } else {
                    var id = entity.id
                    if (id == null) {
                        // The placeholder keeps the reported details map complete when the entity
                        // has no id.
                        id = "unknown"
                    }
                    val details = mapOf(
                        "sku" to responseSku,
                        "entity.id" to id,
                        "entity.title" to entity.title
                    )
                    (mapper.value as Watchdog)
                        .error("Marketing material entity filtered due to missing image or video urls.", details)
                    // The entity is reported to the Watchdog held by the mapper's value and then
                    // skipped, so the call still succeeds.
                    media = null
                }
                val material = if (media != null) {
                    MarketingMaterialUiModel(entity.title, entity.subtitle, entity.description, media)
                } else {
                    null
                }
                // Kept materials stay in response order, with dropped entities left out.
                if (material != null) {
                    materials.add(material)
                }
            }
        }
        // materials stays null when the brand is not listed or the response is null, and both
        // cases return an empty list.
        if (materials == null) {
            return emptyList()
        }
        return materials
    }

    /**
     * A blank query with history enabled in the search config returns recent searches. A non-blank
     * query goes to the autocomplete source. A blank query with history disabled falls through
     * both checks, so "  " gives the default empty model.
     */
    suspend fun getSuggestions(query: String): AutocompleteSuggestionsUiModel {
        if (query.isBlank()) {
            val searchSettings = fourth as SearchSettings
            val companion = SearchConfig.Companion
            if (((searchSettings.featureConfigService as FeatureConfigService).getConfig(companion) as SearchConfig).isHistoryEnabled) {
                return loadRecentSearches()
            }
        }
        if (!query.isBlank()) {
            return loadAutocompleteSuggestions(query)
        }
        return AutocompleteSuggestionsUiModel()
    }

    /**
     * Without a language (none chosen yet) no copy is loaded.
     */
    suspend fun loadConsentCopy(settingsId: String?) {
        if (settingsId == null) return
        val json = first as Json
        val downloader = third as ConsentCopyDownloader
        val reader = UsercentricsJsonStringReader(json, downloader)
        val mapper = ConsentMapper()
        val functions = ConsentFunctions(11)
        val actions = ConsentActions(11)
        val callbacks = ConsentCallbacks(11)
        val storage = second as ConsentStorage
        val repository = fourth as ConsentCopyRepository
        // A new loader is built on every call from the four fields. ConsentLoadTask runs it on
        // Dispatchers.IO, and this function suspends until that work completes.
        val loader = ConsentLoader(reader, storage, mapper, functions, actions, callbacks, repository)
        withContext(Dispatchers.IO, ConsentLoadTask(loader, settingsId))
    }

    /**
     * types lists "billing" before "shipping" for whichever flags are set, and both false sends an
     * empty list. The URL is customerUrl() plus "/addresses/" plus id.
     */
    fun updateAddress(id: String, params: AddressRequestParams, isBilling: Boolean, isShipping: Boolean): Completable {
        val types = buildList {
            if (isBilling) {
                add("billing")
            }
            if (isShipping) {
                add("shipping")
            }
        }
        val request = customerApi().updateAddresses("${customerUrl()}/addresses/$id", types, params, false, CustomerTraceOp.UPDATE_ADDRESS)
        // Errors are mapped through toStepUpException, so a subscriber sees StepUpException when
        // the server asks for a step-up and the original error otherwise.
        return request.onErrorResumeNext { error: Throwable -> Completable.error(toStepUpException(error)) }
    }

    /**
     * Sends the change to the auth base URL plus "/me/emails", and a step-up demand reaches the
     * subscriber as StepUpException.
     */
    fun changeEmail(changeEmailParams: ChangeEmailParams): Single<AuthenticationResponse> {
        val api = customerApi()
        val endpoints = (first as EndpointProvider).getApiUrls()
        val request: Single<AuthenticationResponse> = api.changeEmail("${endpoints.auth}/me/emails", changeEmailParams,
            CustomerTraceOp.UPDATE_EMAIL)
        return request.onErrorResumeNext { error: Throwable -> Single.error(toStepUpException(error)) }
    }

    /**
     * Same error mapping as changeEmail, sent to the auth base URL plus "/change-password".
     */
    fun changePassword(changePasswordParams: ChangePasswordParams): Completable {
        val api = customerApi()
        val endpoints = (first as EndpointProvider).getApiUrls()
        val request = api.changePassword("${endpoints.auth}/change-password", changePasswordParams,
            CustomerTraceOp.UPDATE_PASSWORD)
        return request.onErrorResumeNext { error: Throwable -> Completable.error(toStepUpException(error)) }
    }

    /**
     * Uses the same type list rule as updateAddress but posts to the collection URL, which has no
     * id.
     */
    fun createAddress(params: AddressRequestParams, isBilling: Boolean, isShipping: Boolean): Completable {
        val types = buildList {
            if (isBilling) {
                add("billing")
            }
            if (isShipping) {
                add("shipping")
            }
        }
        val request = customerApi().addAddresses("${customerUrl()}/addresses", types, params, false, CustomerTraceOp.CREATE_ADDRESS)
        return request.onErrorResumeNext { error: Throwable -> Completable.error(toStepUpException(error)) }
    }

    /**
     * Depth-first post-order. A node enters result only after every node listed under it in the
     * edge map in second, so dependencies come before their dependents. result acts as the
     * finished set, and visiting holds the current path, so meeting a node already on that path is
     * a cycle. Example: edges A→[B] and B→[C] make visit(A) add C, then B, then A.
     */
    fun visit(node: Any?, result: ArrayList<Any?>, visiting: HashSet<Any?>) {
        // result.contains scans the list, so each check grows with the number of nodes already
        // ordered.
        if (result.contains(node)) {
            return
        }
        if (visiting.contains(node)) {
            throw RuntimeException("This graph contains cyclic dependencies")
        }
        visiting.add(node)
        val edges = (second as SimpleArrayMap<Any?, ArrayList<Any?>>).get(node)
        if (edges != null) {
            val size = edges.size
            for (index in 0 until size) {
                visit(edges[index], result, visiting)
            }
        }
        // The node leaves the path before it is recorded. A second route to it later finds it in
        // result and returns early instead of reporting a cycle.
        visiting.remove(node)
        result.add(node)
    }

    /**
     * SPAN_INCLUSIVE_EXCLUSIVE keeps the strikethrough from growing over the suffix appended next.
     * Superscript and 70% size cover only the final character. The color span
     * covers the whole text.
     */
    fun formatStrikethroughPrice(price: String): SpannableStringBuilder {
        // The text is the label from first, a space, then the price, so the strikethrough starts
        // at length minus price.length and marks only the price. For example, label "Was" and
        // price "9,99" give "Was 9,99", struck from index 4 to 8.
        val builder = SpannableStringBuilder((first as Lazy<String>).value + " " + price)
        builder.setSpan(StrikethroughSpan(), builder.length - price.length, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        // The suffix from second is appended after the strikethrough is set, so the following two
        // spans measure from the new end.
        builder.append((second as Lazy<String>).value)
        builder.setSpan(SuperscriptSpan(), builder.length - 1, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.setSpan(RelativeSizeSpan(0.7f), builder.length - 1, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.setSpan(ForegroundColorSpan((fourth as Lazy<Number>).value.toInt()), 0, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        return builder
    }

    /**
     * The text is the sale price followed by the suffix held lazily in third. The returned builder
     * is new on every call.
     */
    fun formatSalePrice(salePrice: String): SpannableStringBuilder {
        val builder = SpannableStringBuilder(salePrice)
        builder.append((third as Lazy<String>).value)
        // The suffix span covers the last character only.
        builder.setSpan(PriceSuffixSpan(0f), builder.length - 1, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return builder
    }

    /**
     * The Lazy set by the four-argument constructor creates the API on first use and returns that
     * same instance afterwards.
     */
    fun customerApi(): CustomerApi {
        return (fourth as Lazy<CustomerApi>).value
    }

    /**
     * runCatching also catches cancellation, so CancellationException is thrown again to keep
     * coroutine cancellation working. Any other failure is logged to the Watchdog in third and
     * yields the empty model.
     */
    suspend fun loadAutocompleteSuggestions(query: String): AutocompleteSuggestionsUiModel {
        val result = runCatching {
            val dataSource = second as SuggestedSearchTermsDataSource
            val terms = dataSource.getSuggestedTerms(query) as Iterable<String>
            val suggestions = ArrayList<TextSuggestionUiModel>()
            for (text in terms) {
                suggestions.add(TextSuggestionUiModel(text))
            }
            suggestions as List<TextSuggestionUiModel>
        }
        val error = result.exceptionOrNull()
        if (error != null) {
            if (error is CancellationException) {
                throw error
            }
            (third as Watchdog).error("Could not fetch autocomplete suggestions", error)
        }
        val suggestions = result.getOrNull()
        val uiModel: AutocompleteSuggestionsUiModel
        if (suggestions != null) {
            val texts = ArrayList<String>()
            for (suggestion in suggestions) {
                texts.add(suggestion.text)
            }
            // The model carries the suggestion texts in source order together with the query that
            // produced them.
            uiModel = AutocompleteSuggestionsUiModel(texts.toImmutableList(), query)
        } else {
            uiModel = AutocompleteSuggestionsUiModel()
        }
        return uiModel
    }

    /**
     * For example, a customer base of "B" gives "B/customers/self", and the address methods build
     * on that.
     */
    fun customerUrl(): String {
        val endpoints = (first as EndpointProvider).getApiUrls()
        return "${endpoints.customer}/customers/self"
    }

    /**
     * Looks up "CURRENCY_FORMATTER" in the memory cache from second under the policy in fourth. On
     * a miss it asks the provider in first for a format for its currency code and caches the
     * result. A null format is never cached, so the provider is asked again on the next call.
     */
    fun currencyFormatter(): NumberFormat? {
        val cache = second as MemoryCache
        val policy = fourth as CachingPolicy
        val format = cache.get("CURRENCY_FORMATTER", policy) as NumberFormat?
        if (format == null) {
            val provider = first as CurrencyFormatProvider
            val created = provider.getCurrencyFormat(provider.getCurrencyCode())
            if (created != null) {
                cache.put("CURRENCY_FORMATTER", created, policy)
                return created
            }
            return null
        }
        return format
    }

    /**
     * Prices are in cents. If either price is zero, the error is reported and 0.0 is returned.
     * Otherwise the difference is converted to units, so 2500 and 1999 give 5.01, and a sale price
     * above the original gives a negative result.
     */
    fun discountAmount(originalPrice: Int, salePrice: Int): Double {
        if (originalPrice != 0 && salePrice != 0) {
            return (originalPrice - salePrice) / 100.0
        }
        val message = "Wrong price values: originalPrice = $originalPrice, salePrice = $salePrice"
        (third as Watchdog).error(message)
        return 0.0
    }

    /**
     * Input is in cents. Without a formatter, Double.toString is used, so 1999 gives "19.99" and
     * 500 gives "5.0". The cached formatter is shared by the home's block loaders, which run on
     * several threads, and a NumberFormat is not thread-safe: one format runs at a time.
     */
    fun formatPrice(cents: Int): String {
        val amount = cents / 100.0
        val format = currencyFormatter()
        if (format != null) {
            // The lock is the cached instance itself, so every caller holding the same formatter
            // waits on the same monitor.
            val text: String? = synchronized(format) { format.format(amount) }
            if (text != null) {
                return text
            }
        }
        return amount.toString()
    }

    /**
     * A null price gives an empty string. Formatting uses the passed helper, not this instance, so
     * that helper's fields must hold the formatter dependencies.
     */
    fun formatPriceOrEmpty(price: Int?, currencyHelper: AppRepository): String {
        if (price != null) {
            val text: String? = currencyHelper.formatPrice(price)
            if (text != null) {
                return text
            }
        }
        return ""
    }

    suspend fun loadRecentSearches(): AutocompleteSuggestionsUiModel {
        val repository = first as RecentSearchesRepository
        val dispatchers = repository.dispatcherProvider
        // The query runs on the repository's own io dispatcher rather than on one held by this
        // instance. The resulting model pairs the stored searches with an empty query string.
        val searches = withContext(dispatchers.io) { RecentSearchesQuery(repository).run() }
        val items = (searches as Iterable<String>).toList().toImmutableList()
        return AutocompleteSuggestionsUiModel(items, "", true)
    }

    /** The dispatchers of the kinds that hand work to another thread (fourth). */
    val dispatchers: DispatcherProvider
        get() = fourth as DispatcherProvider

    /**
     * The campaign that a reminder link names (the segment after "reminder", as the link parser
     * reads it): the cached upcoming campaign, else the catalog's. Null for another link.
     */
    suspend fun fetchCampaign(deeplink: String): ReminderMetaData? {
        // Returns null when the link has no segment after "reminder", without touching the cache
        // or the catalog.
        val campaignId = pathSegmentAfter(Uri.parse(deeplink), "reminder", true) ?: return null
        return CatalogFetchWithFallback(this, campaignId)()
    }

    /**
     * Any failure reading the stored upcoming campaigns becomes null, and so does an id that is
     * not found. When identifiers repeat, the first match wins.
     */
    suspend fun getUpcomingCampaign(campaignId: String): ReminderMetaData? {
        val model = runCatching {
            // The stored "campaigns_upcoming" collection and its campaigns.
            val cache = first as CampaignCache
            val campaigns = cache.getUpcomingCampaigns(AlwaysAcceptingValidator()).await()
            (campaigns as Iterable<CampaignDataModel>).firstOrNull { it.identifier == campaignId }
        }.getOrNull()
        var campaignInfo: ReminderMetaData? = null
        if (model != null) {
            campaignInfo = ReminderMetaData(
                startTime = model.startDate, endTime = model.endDate, campaignId = model.identifier, campaignName = model.name
            )
        }
        return campaignInfo
    }

    /**
     * Every field must be present and both times must parse. A requireNotNull failure, or a failed
     * fetch, is caught by runCatching, so the result is either a complete record or null and never
     * a partial one.
     */
    suspend fun getFallbackCampaign(campaignId: String): ReminderMetaData? {
        return runCatching {
            val response = (second as CatalogDataSource).getCampaign(campaignId, true).await()
            val id = requireNotNull(response.campaignId)
            val name = requireNotNull(response.name)
            val startTime = response.startTime
            val start = requireNotNull(
                if (startTime != null) (third as ISO8601DateParserImpl).parseEpochMillis(startTime) else null
            )
            val endTime = response.endTime
            val end = requireNotNull(
                if (endTime != null) (third as ISO8601DateParserImpl).parseEpochMillis(endTime) else null
            )
            ReminderMetaData(startTime = start, endTime = end, campaignId = id, campaignName = name)
        }.getOrNull()
    }

    /**
     * Sets up the fields for the customer account methods: endpoints in first, domain storage in
     * second, the parser used by toStepUpException in third, and in fourth a lazy API built from
     * the retrofit provider through ServiceInitializer.
     */
    constructor(
        retrofitProvider: RetrofitProvider,
        endpointProvider: EndpointProvider,
        appDomainStorage: AppDomainStorage,
        jsonParser: JsonParser
    ) {
        first = endpointProvider
        second = appDomainStorage
        third = jsonParser
        fourth = lazy(ServiceInitializer(retrofitProvider, 3))
    }

    /**
     * Type 12 sets four HashMaps, and type 14 sets ArrayMaps around a SparseArray and a
     * LongSparseArray. Any other value, such as 0, sets up the containers visit expects: a pool,
     * the edge map in second, a list and a set.
     */
    constructor(type: Int) {
        when (type) {
            12 -> {
                first = HashMap<Any, Any>()
                second = HashMap<Any, Any>()
                third = HashMap<Any, Any>()
                fourth = HashMap<Any, Any>()
            }
            14 -> {
                first = ArrayMap<Any, Any>(0)
                second = SparseArray<Any>()
                third = LongSparseArray<Any>()
                fourth = ArrayMap<Any, Any>(0)
            }
            else -> {
                first = Pools.SimplePool<ArrayList<Any?>>(10)
                second = SimpleArrayMap<Any?, ArrayList<Any?>>(0)
                third = ArrayList<Any?>()
                fourth = HashSet<Any?>()
            }
        }
    }

    /**
     * The filter-based recommendation carousel's articles (FilterCarouselLoader; first: the recommendation API, second:
     * its article mapper, third: the API's endpoints, fourth: the dispatchers): the campaign's articles that the
     * suggested filter's query matches, the product itself left out, as carousel items of the filter's type.
     */
    suspend fun loadArticles(params: PdpRecoParams): List<PdpRecoItemUiModel> {
        // The path is the catalog base URL plus "/events/", the campaign id and "/articles".
        val path = (third as EndpointProvider).getApiUrls().catalog + "/events/${params.campaignId}/articles"
        val articles = (first as RecommendationApi).api
            .getArticles(path, params.queryMap as Map<String, String>, ArticlesTraceOp.GET_RECOMMENDATIONS).await()
        // Articles whose sku equals the product's own config sku are removed before mapping, so
        // the carousel never lists the product being shown.
        return (second as ArticleRecoMapper).mapRecoArticles(articles.filter { it.sku != params.productConfigSku }, params.type)
    }

    /**
     * Leaves all four fields null, so any method that casts one of them to a non-null type fails
     * until the fields are assigned.
     */
    constructor()

    companion object {
    }
}
