package app.helpers

import android.graphics.Typeface
import android.net.Uri
import android.text.SpannableStringBuilder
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
import app.campaign.CampaignInfo
import app.catalog.CatalogDataSource
import app.common.Contract
import app.coroutines3.AppDomainPreferences as AppDomainStorage
import app.config.EndpointProvider
import app.consent.ConsentActions
import app.consent.ConsentCallbacks
import app.consent.ConsentFunctions
import app.consent.ConsentLoadTask
import app.consent.ConsentLoader
import app.consent.ConsentMapper
import app.consent.ConsentStorage
import dispatchers.DispatcherProvider
import app.crypto.SerializationRegistryState
import app.currency.CurrencyFormatProvider
import app.emoji.EmojiGlyph
import app.emoji.EmojiTrieNode
import app.featureconfig.FeatureConfigService
import app.featureconfig.FeatureService
import app.feedback.FeedbackLogger
import app.feedback.HttpRequestSpec
import app.json.JsonFormat
import de.fenrorel.lounge.util.JsonConverter as JsonParser
import app.account2.UserAccountApi as CustomerApi
import app.bridge.MultiTypeHolder as MarketingMaterialMapper
import app.marketing.ImageMedia
import app.marketing.MarketingMaterialUiModel
import app.marketing.Transferable as MarketingMedia
import app.marketing.VideoMedia
import de.fenrorel.lounge.core.data.rest.RetrofitProvider
import app.network.ServiceInitializer
import app.reco.RecoConfig
import app.reco.RecoRequest
import app.reco.RecoType
import app.screenshot.EditorEventHandler
import app.screenshot.EditorFinishHandler
import app.screenshot.ScreenshotContract
import app.screenshot.ScreenshotEditor
import app.search.RecentSearchesQuery
import app.recentsearch.RecentSearchesRepository
import app.search.SearchSettings
import app.search.ui.AutocompleteSuggestionsUiModel
import app.search.ui.TextSuggestionUiModel
import de.fenrorel.lounge.tracking.tool.TrackingService
import app.ui.text.PriceSuffixSpan
import app.util.Conditions
import com.google.android.gms.internal.measurement.o_2
import com.google.android.gms.internal.measurement.u_2
import com.lorrovia.sdk.ubform.screenshot.UbImageSource
import com.lorrovia.sdk.ubform.sdk.form.model.UbInternalTheme
import de.fenrorel.lounge.article.data.model.ArticleResponse
import de.fenrorel.lounge.authentication.data.AuthenticationResponse
import de.fenrorel.lounge.catalog.model.SortType
import de.fenrorel.lounge.customer.data.UserGender
import de.fenrorel.lounge.customer.data.tracing.CustomerTraceOp
import de.fenrorel.lounge.solnomex.data.ISO8601DateParserImpl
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
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext
import tortemex.com.google.protobuf.D_2
import tortemex.com.google.protobuf.R0_2
import java.nio.ByteBuffer
import java.text.NumberFormat
import java.util.concurrent.CancellationException
import retrofit2.HttpException

/**
 * The four untyped slots mean different things depending on which constructor built the instance.
 * Each method casts the slots to the types it expects, so calling a method on an instance built by
 * another constructor fails with ClassCastException.
 */
@Suppress("UNCHECKED_CAST")
class AppRepository : HttpRequestSpec, ScreenshotContract, Contract {

    @JvmField
    var first: Any? = null

    @JvmField
    var second: Any? = null

    @JvmField
    var third: Any? = null

    @JvmField
    var fourth: Any? = null

    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?) {
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
    }

    /**
     * Only an ExtendedHttpException whose error body parses to a non-empty stepUpToken becomes a
     * StepUpException. Every other error is returned unchanged. Parsing reads the body stream,
     * which can be read only once.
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
                if (stepUpToken != null && stepUpToken.length != 0) {
                    result = StepUpException(stepUpToken)
                }
            }
        }
        return result
    }

    /**
     * Brands not in brandCodes skip the network call and return an empty list. A video wins over
     * images. Each missing image URL falls back to the other orientation, so portrait null and
     * landscape "L" give "L" for both. An entity with neither is reported and left out.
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
                var portraitImageUrl = entity.portraitImageUrl
                if (portraitImageUrl == null) {
                    portraitImageUrl = entity.landscapeImageUrl
                }
                var landscapeImageUrl = entity.landscapeImageUrl
                if (landscapeImageUrl == null) {
                    landscapeImageUrl = entity.portraitImageUrl
                }
                val media: MarketingMedia?
                if (entity.videoUrl != null) {
                    media = VideoMedia(entity.videoUrl, entity.videoPosterUrl, entity.altText)
                } else if (portraitImageUrl != null && landscapeImageUrl != null) {
                    media = ImageMedia(portraitImageUrl, landscapeImageUrl, entity.altText)
                } else {
                    var id = entity.id
                    if (id == null) {
                        id = "unknown"
                    }
                    val details = mapOf(
                        "sku" to responseSku,
                        "entity.id" to id,
                        "entity.title" to entity.title
                    )
                    (mapper.value as Watchdog)
                        .error("Marketing material entity filtered due to missing image or video urls.", details)
                    media = null
                }
                val material = if (media != null) {
                    MarketingMaterialUiModel(entity.title, entity.subtitle, entity.description, media)
                } else {
                    null
                }
                if (material != null) {
                    materials.add(material)
                }
            }
        }
        if (materials == null) {
            return emptyList()
        }
        return materials
    }

    /**
     * A blank query (whitespace counts) shows recent searches when they are enabled and an empty
     * model otherwise. Any other query fetches autocomplete suggestions.
     */
    suspend fun loadSuggestions(query: String): AutocompleteSuggestionsUiModel {
        if (query.isBlank()) {
            val searchSettings = fourth as SearchSettings
            val companion = SearchConfig.Companion
            if (((searchSettings.configService as FeatureConfigService).getConfig(companion) as SearchConfig).isRecentSearchesEnabled) {
                return loadRecentSearches()
            }
        }
        if (!query.isBlank()) {
            return loadAutocompleteSuggestions(query)
        }
        return AutocompleteSuggestionsUiModel()
    }

    suspend fun loadConsent(settingsId: String) {
        val json = first as JsonFormat
        val downloader = third as ConsentCopyDownloader
        val reader = UsercentricsJsonStringReader(json, downloader)
        val mapper = ConsentMapper()
        val functions = ConsentFunctions(11)
        val actions = ConsentActions(11)
        val callbacks = ConsentCallbacks(11)
        val storage = second as ConsentStorage
        val repository = fourth as ConsentCopyRepository
        val loader = ConsentLoader(reader, storage, mapper, functions, actions, callbacks, repository)
        withContext(Dispatchers.IO, ConsentLoadTask(loader, settingsId))
    }

    /**
     * A DEFAULT source only logs. Any exception while loading is logged, not rethrown.
     */
    fun showImage(uri: Uri) {
        try {
            val editor = fourth as ScreenshotEditor?
            editor?.applyTheme(third as UbInternalTheme)
            when (second as UbImageSource) {
                UbImageSource.GALLERY -> (fourth as ScreenshotEditor?)?.displayGalleryImage(uri)
                UbImageSource.CAMERA -> (fourth as ScreenshotEditor?)?.displayImage(uri)
                UbImageSource.SCREENSHOT -> (fourth as ScreenshotEditor?)?.displayImage(uri)
                UbImageSource.DEFAULT -> FeedbackLogger.logInfo("Error showing image")
                else -> {}
            }
        } catch (e: Exception) {
            FeedbackLogger.logError("Loading screenshot failed: ${e.localizedMessage}")
        }
    }

    /**
     * Both flags false sends an empty type list.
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
        return request.onErrorResumeNext { error: Throwable -> Completable.error(toStepUpException(error)) }
    }

    fun changeEmail(changeEmailParams: ChangeEmailParams): Single<AuthenticationResponse> {
        val api = customerApi()
        val endpoints = (first as EndpointProvider).environment.endpoints()
        val request: Single<AuthenticationResponse> = api.changeEmail("${endpoints.accountUrl}/me/emails", changeEmailParams,
            CustomerTraceOp.UPDATE_EMAIL)
        return request.onErrorResumeNext { error: Throwable -> Single.error(toStepUpException(error)) }
    }

    fun changePassword(changePasswordParams: ChangePasswordParams): Completable {
        val api = customerApi()
        val endpoints = (first as EndpointProvider).environment.endpoints()
        val request = api.changePassword("${endpoints.accountUrl}/change-password", changePasswordParams,
            CustomerTraceOp.UPDATE_PASSWORD)
        return request.onErrorResumeNext { error: Throwable -> Completable.error(toStepUpException(error)) }
    }

    fun evaluate(value: o_2): o_2 {
        return (second as u_2).c(this, value)
    }

    /**
     * Walks the parent chain, so a name defined in any ancestor counts.
     */
    fun isDefined(name: String): Boolean {
        if ((third as HashMap<String, o_2>).containsKey(name)) {
            return true
        }
        val parent = first as AppRepository?
        if (parent != null) {
            return parent.isDefined(name)
        }
        return false
    }

    /**
     * A name that is not local but is defined in an ancestor is assigned in that ancestor. Names
     * present in the fourth map are never changed. A null value removes the local binding instead
     * of storing null.
     */
    fun assign(name: String, value: o_2?) {
        val values = third as HashMap<String, o_2>
        if (!values.containsKey(name)) {
            val parent = first as AppRepository?
            if (parent != null && parent.isDefined(name)) {
                parent.assign(name, value)
                return
            }
        }
        if ((fourth as HashMap<String, Any?>).containsKey(name)) {
            return
        }
        if (value == null) {
            values.remove(name)
            return
        }
        values[name] = value
    }

    override fun body(): String {
        return fourth as String
    }

    /**
     * Always binds in this scope, even when an ancestor has the same name. Names in the fourth map
     * are skipped, and null removes the binding.
     */
    fun declare(name: String, value: o_2?) {
        if ((fourth as HashMap<String, Any?>).containsKey(name)) {
            return
        }
        val values = third as HashMap<String, o_2>
        if (value == null) {
            values.remove(name)
            return
        }
        values[name] = value
    }

    /**
     * Callbacks and background are set before the image is shown. The image is still shown when no
     * editor is attached.
     */
    override fun onViewReady() {
        val editor = fourth as ScreenshotEditor?
        if (editor != null) {
            editor.annotationView.setOnReadyCallback(EditorEventHandler(editor, 0))
            editor.annotationView.setOnPluginSelectedCallback(EditorEventHandler(editor, 1))
            editor.annotationView.setOnPluginFinishedCallback(EditorFinishHandler(editor, 1))
            val cardColor = (third as UbInternalTheme).colors.card
            editor.container.setBackgroundColor(cardColor)
        }
        showImage(first as Uri)
    }

    /**
     * The nearest scope wins. Reaching the root without a match throws IllegalArgumentException.
     */
    fun lookup(name: String): o_2? {
        val values = third as HashMap<String, o_2>
        if (values.containsKey(name)) {
            return values[name]
        }
        val parent = first as AppRepository?
            ?: throw IllegalArgumentException("$name is not defined")
        return parent.lookup(name)
    }

    override fun method(): String {
        return first as String
    }

    override fun getUrl(): String {
        return second as String
    }

    override fun headers(): HashMap<String, String> {
        return third as HashMap<String, String>
    }

    /**
     * Both flags false sends an empty type list.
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
     * Depth-first topological sort that emits each node after all its edges. For example, a→[b]
     * and b→[c] give result c, b, a. Nodes already in result are skipped. Meeting a node still in
     * visiting means a cycle, which throws.
     */
    fun visit(node: Any?, result: ArrayList<Any?>, visiting: HashSet<Any?>) {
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
        visiting.remove(node)
        result.add(node)
    }

    /**
     * Span flag 17 is SPAN_INCLUSIVE_EXCLUSIVE, so the strikethrough does not grow over the suffix
     * appended next. Superscript and 70% size cover only the final character. The color span
     * covers the whole text.
     */
    fun formatStrikethroughPrice(price: String): SpannableStringBuilder {
        val builder = SpannableStringBuilder((first as Lazy<String>).value + " " + price)
        builder.setSpan(StrikethroughSpan(), builder.length - price.length, builder.length, 17)
        builder.append((second as Lazy<String>).value)
        builder.setSpan(SuperscriptSpan(), builder.length - 1, builder.length, 33)
        builder.setSpan(RelativeSizeSpan(0.7f), builder.length - 1, builder.length, 33)
        builder.setSpan(ForegroundColorSpan((fourth as Lazy<Number>).value.toInt()), 0, builder.length, 17)
        return builder
    }

    fun formatSalePrice(salePrice: String): SpannableStringBuilder {
        val builder = SpannableStringBuilder(salePrice)
        builder.append((third as Lazy<String>).value)
        // The suffix span covers the last character only. Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE.
        builder.setSpan(PriceSuffixSpan(), builder.length - 1, builder.length, 33)
        return builder
    }

    fun customerApi(): CustomerApi {
        return (fourth as Lazy<CustomerApi>).value
    }

    /**
     * runCatching also catches cancellation. Cancellation is rethrown so the coroutine still
     * stops, while any other failure is reported and yields an empty model.
     */
    suspend fun loadAutocompleteSuggestions(query: String): AutocompleteSuggestionsUiModel {
        val result = runCatching {
            val dataSource = second as SuggestedSearchTermsDataSource
            val terms = dataSource.fetchSuggestions(query) as Iterable<String>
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
            uiModel = AutocompleteSuggestionsUiModel(texts.toImmutableList(), query)
        } else {
            uiModel = AutocompleteSuggestionsUiModel()
        }
        return uiModel
    }

    fun customerUrl(): String {
        val endpoints = (first as EndpointProvider).environment.endpoints()
        return "${endpoints.customerUrl}/customers/self"
    }

    /**
     * The formatter is cached under one fixed key. A null result is not cached, so creation is
     * retried on the next call.
     */
    fun currencyFormatter(): NumberFormat? {
        val cache = second as MemoryCache
        val policy = fourth as CachingPolicy
        val format = cache.get("CURRENCY_FORMATTER", policy) as NumberFormat?
        if (format == null) {
            val provider = first as CurrencyFormatProvider
            val created = provider.createFormatter(provider.currentLocale())
            if (created != null) {
                cache.put("CURRENCY_FORMATTER", created, policy)
                return created
            }
            return null
        }
        return format
    }

    /**
     * Either price being 0 is reported and yields 0.0. For example, 2999 and 1999 give 10.0. A
     * sale price above the original gives a negative amount.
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
     * 500 gives "5.0".
     */
    fun formatPrice(cents: Int): String {
        val amount = cents / 100.0
        val format = currencyFormatter()
        if (format != null) {
            val text: String? = format.format(amount)
            if (text != null) {
                return text
            }
        }
        return amount.toString()
    }

    /**
     * A null price gives an empty string.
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

    /**
     * Recent searches run on the repository's io dispatcher and return with an empty query.
     */
    suspend fun loadRecentSearches(): AutocompleteSuggestionsUiModel {
        val repository = first as RecentSearchesRepository
        val dispatchers = repository.dispatchers
        val searches = withContext(dispatchers.io, RecentSearchesQuery(repository))
        val items = (searches as Iterable<*>).toList().toImmutableList()
        return AutocompleteSuggestionsUiModel(items, "", true)
    }

    /**
     * Scope constructor: third holds the bindings, and fourth holds the names that assign and
     * declare must leave untouched.
     */
    constructor(parent: AppRepository?, interpreter: u_2) {
        third = HashMap<String, o_2>()
        fourth = HashMap<String, Any?>()
        first = parent
        second = interpreter
    }

    constructor(
        catalogDataSource: CatalogDataSource,
        recoConfig: RecoConfig,
        trackingService: TrackingService,
        featureService: FeatureService,
        dispatchers: DispatcherProvider
    ) {
        first = catalogDataSource
        second = recoConfig
        third = featureService
        fourth = dispatchers
    }

    constructor(
        retrofitProvider: RetrofitProvider,
        endpointProvider: EndpointProvider,
        appDomainStorage: AppDomainStorage,
        jsonParser: JsonParser
    ) {
        first = endpointProvider
        second = appDomainStorage
        third = jsonParser
        // The API is created on first use, not here.
        fourth = lazy(ServiceInitializer(retrofitProvider, 3))
    }

    /**
     * Types 12 and 14 build map-based slots. Any other value builds the pool, map, list and set
     * used by visit.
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
     * The registry's maps are copied, so later registrations on this instance leave the registry
     * state unchanged.
     */
    constructor(registry: SerializationRegistryState) {
        first = HashMap(registry.keySerializers)
        second = HashMap(registry.keyParsers)
        third = HashMap(registry.parametersSerializers)
        fourth = HashMap(registry.parametersParsers)
    }

    /**
     * Builds a char array with two slots per metadata item and a trie of all glyphs. Both counts
     * come from the same flatbuffer vector field, whose first int is the vector length. For
     * example, 3 items give a 6-char array.
     */
    constructor(typeface: Typeface, metadataList: androidx.emoji2.text.flatbuffer.b_2) {
        fourth = typeface
        first = metadataList
        third = EmojiTrieNode(1024)
        val listOffset = metadataList.a(6)
        val charCount: Int
        if (listOffset != 0) {
            val position = listOffset + metadataList.a
            val vectorStart = (metadataList.d as ByteBuffer).getInt(position) + position
            charCount = (metadataList.d as ByteBuffer).getInt(vectorStart)
        } else {
            charCount = 0
        }
        second = CharArray(charCount * 2)
        val countOffset = metadataList.a(6)
        val itemCount: Int
        if (countOffset != 0) {
            val position = countOffset + metadataList.a
            val vectorStart = (metadataList.d as ByteBuffer).getInt(position) + position
            itemCount = (metadataList.d as ByteBuffer).getInt(vectorStart)
        } else {
            itemCount = 0
        }
        for (index in 0 until itemCount) {
            val glyph = EmojiGlyph(this, index)
            val item = glyph.metadataItem()
            val idOffset = item.fieldOffset(4)
            val codepoint = if (idOffset != 0) (item.buffer as ByteBuffer).getInt(idOffset + item.position) else 0
            val charIndex = index * 2
            // Character.toChars writes one char for a codepoint up to 0xFFFF and a surrogate pair
            // above it, so each item needs index * 2 as its start.
            Character.toChars(codepoint, second as CharArray, charIndex)
            val lengthItem = glyph.metadataItem()
            val lengthOffset = lengthItem.fieldOffset(16)
            val codepointsLength: Int
            if (lengthOffset != 0) {
                val position = lengthOffset + lengthItem.position
                val vectorStart = (lengthItem.buffer as ByteBuffer).getInt(position) + position
                codepointsLength = (lengthItem.buffer as ByteBuffer).getInt(vectorStart)
            } else {
                codepointsLength = 0
            }
            // A glyph with no codepoints would give end = -1 for the trie, so zero-length entries
            // are rejected here.
            Conditions.checkArgument("invalid metadata codepoint length", codepointsLength > 0)
            val endItem = glyph.metadataItem()
            val endOffset = endItem.fieldOffset(16)
            val endLength: Int
            if (endOffset != 0) {
                val position = endOffset + endItem.position
                val vectorStart = (endItem.buffer as ByteBuffer).getInt(position) + position
                endLength = (endItem.buffer as ByteBuffer).getInt(vectorStart)
            } else {
                endLength = 0
            }
            // The trie range is inclusive, from 0 to codepoint count minus 1.
            val end = endLength - 1
            (third as EmojiTrieNode).put(glyph, 0, end)
        }
    }

    /**
     * Accessor names come from camelCaseName. For example, "Payload" gives getPayloadCase on
     * message and builder, and clearPayload on the builder.
     */
    constructor(descriptor: D_2, camelCaseName: String, messageClass: Class<*>, builderClass: Class<*>) {
        first = descriptor
        second = R0_2.`_access$1000`(messageClass, "get" + camelCaseName + "Case", arrayOf<Class<*>>())
        third = R0_2.`_access$1000`(builderClass, "get" + camelCaseName + "Case", arrayOf<Class<*>>())
        fourth = R0_2.`_access$1000`(builderClass, "clear" + camelCaseName, arrayOf<Class<*>>())
    }

    constructor()

    companion object {

        // A "unisex" request uses the user's own gender, and any other value is mapped directly.
        // Eleven articles are fetched because the article whose sku equals request.sku is filtered
        // out. For example, 11 fetched minus 1 source article leaves 10, and take(10) caps the
        // result in case the source was absent. A null body throws.
        @JvmStatic
        suspend fun loadRecommendations(repository: AppRepository, request: RecoRequest): List<ArticleResponse> {
            val gender: UserGender? = if ("unisex".equals(request.gender, ignoreCase = true)) {
                request.userGender
            } else {
                UserGender.fromValue(request.gender)
            }
            val sortType = SortType.RELEVANCE
            val filters = request.filters + ("reco" to "true")
            val recoSource = when (request.recoType) {
                RecoType.PDP_COLOR_RECO -> "pdp-color"
                RecoType.PDP_CATEGORY_RECO -> "pdp-category"
                else -> null
            }
            val response = (repository.first as CatalogDataSource)
                .getArticles(request.campaignId, sortType, 0, 11, gender, filters, false, recoSource, request.sku)
                .await()
            val articles = requireNotNull(response.body())
            val recommendations = ArrayList<ArticleResponse>()
            for (article in articles as Iterable<ArticleResponse>) {
                if (article.sku != request.sku) {
                    recommendations.add(article)
                }
            }
            return recommendations.take(10)
        }

        // A missing id or name, or a missing or unparseable date, gives null instead of throwing.
        @JvmStatic
        suspend fun fetchCampaign(repository: AppRepository, campaignId: String): CampaignInfo? {
            return runCatching {
                val response = (repository.second as CatalogDataSource).getCampaign(campaignId, true).await()
                val id = requireNotNull(response.campaignId)
                val name = requireNotNull(response.name)
                val startTime = response.startTime
                val start = requireNotNull(
                    if (startTime != null) (repository.third as ISO8601DateParserImpl).parse(startTime) else null
                )
                val endTime = response.endTime
                val end = requireNotNull(
                    if (endTime != null) (repository.third as ISO8601DateParserImpl).parse(endTime) else null
                )
                CampaignInfo(start, end, id, name)
            }.getOrNull()
        }

    }
}
