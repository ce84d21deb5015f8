package app.cart.addtocart

import analyticsevents.AnalyticsEvent
import android.content.ClipDescription
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.ParcelFileDescriptor
import android.text.TextUtils
import androidx.compose.ui.node.Invalidation
import app.network2.ApiClient
import articledetails.ArticleDetails
import articleparams.ArticleParams
import app.parcel.sizes.ArticleSimple
import assetlinks.AssetLinksJson
import bytes.ByteSequence
import bytestrings.ByteStrings
import callbacks.UserInfoCallback
import catalogfilters.FilterQueryBuilder
import de.fenrorel.lounge.catalog.domain.CatalogDataSource
import com.facebook.FacebookException
import com.facebook.login.LoginClient
import com.lorrovia.sdk.ubform.net.http.LorroviaHttpRequestMethod
import common.DepthSet
import common.KeyMaterial
import de.fenrorel.lounge.article.data.model.StockStatus
import de.fenrorel.lounge.catalog.data.GarmentType
import de.fenrorel.lounge.customer.data.CustomerApiImpl
import de.fenrorel.lounge.data.profile.SizeProfileStorage.SizeActionType
import de.fenrorel.lounge.tracing.watchdog.Watchdog
import de.fenrorel.lounge.util.data.TimeFactory
import de.fenrorel.sso.security.AssetlinksJsonItem
import errors.ErrorReporter
import errors.ErrorReporting
import fblogin.LoginHandler
import fblogin.LoginOutcome
import fblogin.LoginPendingRequest
import fblogin.TokenLoginHandler
import filterlists.OptionList
import filters.FilterOption
import filters.FilterState
import imagedata.StreamRewinder
import imageengine.ImageEngine
import imageengine.LoadJob
import imagerequests.ResourceReadyCallback
import imageutil.Checks
import inputcontent.ContentInfoSource
import inputsources.SourceStream
import layoutnodes.NodeEntry
import layoutnodes.NodeSortedSet
import lifecycledispatch.DispatchingRegistry
import lifecycledispatch.LifecycleSource
import logging.Logs
import longcollections.GrowableLongSet
import macs.HmacParameterSet
import macs.HmacSecretKey
import macs.OutputPrefixVariant
import multipart.MultipartTypes
import app.pdp.tracking.PdpTracker
import pools.BufferPool
import app.network.HttpRequest
import resources.ResourceProvider
import schedulers.SchedulerProvider
import search.QueryIdProvider
import settings.SettingsStore
import sizeprofile.SizeProfileTracker
import sizerecommendation.SizeRecommender
import app.enummap.ArticleRepository
import sizing.SizeSelectionReason
import stock.StockRepository
import storage.KeyValueStorage
import app.queue.QueueTask
import threads.SimpleThreadFactory
import timing.TimeWindow
import tracking.TrackingEvent
import de.fenrorel.lounge.tracking.TrackingBus
import pooling.InstancePool
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStreamReader
import java.lang.ref.ReferenceQueue
import java.nio.ByteBuffer
import java.security.GeneralSecurityException
import java.security.InvalidAlgorithmParameterException
import java.util.ArrayList
import java.util.HashMap
import java.util.UUID
import java.util.concurrent.Executors
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.ListSerializer
import org.json.JSONException
import org.json.JSONObject

/**
 * One holder serves many unrelated roles. The constructor sets `kind`, and the meaning of `first`,
 * `second` and `third` depends on it. Every method casts these slots to the types its own role
 * stores there, so calling a method on a holder built by a different constructor throws
 * ClassCastException.
 */
class DataHolder : ContentInfoSource, UserInfoCallback, HttpRequest {
    @JvmField
    val kind: Int
    @JvmField
    var first: Any? = null
    @JvmField
    var second: Any? = null
    @JvmField
    var third: Any? = null
 /**
  * Only `kind` is set here, so all three slots stay null.
  */
 constructor(data:Int,flag:Boolean){
     kind = data
 }
    constructor(first: Any?, second: Any?, third: Any?, extra: Int) {
        kind = extra
        this.first = first
        this.second = second
        this.third = third
    }
    constructor(data:Int) {
        kind = data
        when (data) {
            2 -> {
                // A random UUID boundary per instance makes it unlikely that the boundary appears
                // inside any part body.
                val boundary = UUID.randomUUID().toString()
                first = ByteStrings.encodeUtf8(boundary)
                second = MultipartTypes.MIXED
                third = ArrayList<Any>()
            }
            16 -> {
                first = InstancePool(8)
            }
            18 -> {
                first = GrowableLongSet()
            }
            // `first` maps keys to references and `second` is the queue those references are bound
            // to in putEngineJob. The background task receives this holder.
            22->{
                val executor = Executors.newSingleThreadExecutor(SimpleThreadFactory(1))
                first = HashMap<Any, Any>()
                second =ReferenceQueue<Any>()
                executor.execute(QueueTask(12, this))
            }
            29 -> {
                first = AnalyticsEvent("", 0L, null)
                second = AnalyticsEvent("", 0L, null)
                third = ArrayList<Any>()
            }
            else -> {
                first = DepthSet(12)
                second = DepthSet(12)
                third = DepthSet(12)
            }
        }
    }
  constructor(cacheDir:File,errorReporter:ErrorReporter,bundledAssetLinks:()->String?){
       kind=17
       first=cacheDir
       second=errorReporter
       third=bundledAssetLinks
  }

    /**
     * These getters serve different kinds. `first` is the method for the GET-request constructor
     * but the Uri for the content role, and `second` is the URL or the ClipDescription in the same
     * way.
     */
    override fun getBody():String?{
       return null
    }
    override fun getUri():Uri?{
        return first as Uri?
    }

    override fun getPreviewUri():Uri? {
        return third as Uri?
    }

    override fun getMethod():String?{
        return first as String?
    }
  override fun getHeaders():HashMap<*, *>? {
      return third as HashMap<*, *>?
  }
    override fun getExtra(): Any? {
      return null
  }

    override fun onCancel() {}

    /**
     * The message is "Caught exception: <message>", or just "Caught exception" when the error has
     * no message.
     */
    override fun onError(error: FacebookException?) {
        val handler: LoginHandler = second as TokenLoginHandler
        val loginFlow = handler.getLoginFlow()
        val request = handler.getLoginFlow().pendingRequest
        val errors: String? = error?.message
        val array = ArrayList<String>()
        array.add("Caught exception")
        if (errors != null) {
            array.add(errors)
        }
        val message = TextUtils.join(": ", array)
        loginFlow.complete(LoginOutcome(request, LoginClient.Result.Code.ERROR, null, message, null))
    }

    /**
     * A missing "id" makes getString throw JSONException, which completes the login with ERROR, as
     * onError does. A null userInfo stores a null user ID.
     */
    override fun onSuccess(userInfo: JSONObject?) {
        val extras = (first as Bundle)
        val handler = second as TokenLoginHandler
        try {
            extras.putString("com.facebook.platform.extra.USER_ID", userInfo?.getString("id"))
            handler.completeLogin(third as LoginPendingRequest, extras)
        } catch (e: JSONException) {
            val loginFlow = handler.getLoginFlow()
            val request = handler.getLoginFlow().pendingRequest
            val errors: String? = e.message
            val array = ArrayList<String>()
            array.add("Caught exception")
            if (errors != null) {
                array.add(errors)
            }
            val message = TextUtils.join(": ", array)
            loginFlow.complete(LoginOutcome(request, LoginClient.Result.Code.ERROR, null, message, null))
        }
    }
  constructor(url:String,headers:HashMap<*,*>){
      kind=14
      first=LorroviaHttpRequestMethod.GET.name
      second=url
      third=headers
  }
    /**
     * This is true when any of the three sets holds at least one node.
     */
    fun isNotEmpty():Boolean{
        return !(((first as DepthSet).items as NodeSortedSet).isEmpty()
                && ((third as DepthSet).items as NodeSortedSet).isEmpty()
                && ((second as DepthSet).items as NodeSortedSet).isEmpty())
    }
    @Throws(InvalidAlgorithmParameterException::class)
    fun setKeySize(keySize: Int) {
        // The size is given in bytes, but the error message reports bits, so 16 reads as 128 and
        // 32 as 256. The accepted value lands in `second`, where buildAesCmacParameters reads it.
        if (keySize != 16 && keySize != 32) {
            throw InvalidAlgorithmParameterException(
                String.format(
                    "Invalid key size %d; only 128-bit and 256-bit AES keys are supported",
                    keySize * 8
                )
            )
        }
        second=keySize
    }
    constructor(resourceProvider: ResourceProvider){
        kind=0
        first=resourceProvider
        third=TimeWindow(5000L)
    }
 /**
  * Nothing happens when the file is absent, and the result of delete is ignored.
  */
 fun deleteCachedAssetLinks() {
     val errorReporter = second as ErrorReporter
     val cacheDir = first as File
     try {
         if (File(cacheDir, "assetlinks.json").exists()) {
             File(cacheDir, "assetlinks.json").delete()
             return
         }
     } catch (e: SecurityException) {
         ErrorReporting.report(errorReporter, "Failed to delete cached assetlinks.json file", e)
     } catch (e: IOException) {
         ErrorReporting.report(errorReporter, "Failed to delete cached assetlinks.json file", e)
     }
 }
  /**
   * The cache is read first. An empty parse result, which includes malformed JSON, falls back to
   * the bundled copy. A read error deletes the cached file before falling back.
   */
  fun loadAssetLinks(): List<AssetlinksJsonItem> {
      val log = Logs.tree
      log.info("Loading assetlinks.json")
      val cacheDir = first as File
      if (File(cacheDir, "assetlinks.json").exists()) {
          log.debug("Found assetlinks.json in files dir, loading it...")
          return try {
              val json = File(cacheDir, "assetlinks.json")
              val raw: String = BufferedReader(InputStreamReader(FileInputStream(json), Charsets.UTF_8), 8192)
                  .use { it.readText() }
              val parsed = parseAssetLinks(raw)
              parsed.ifEmpty { loadBundledAssetLinks() }
          } catch (e: IOException) {
              Logs.tree.warn(e, "Unable to read cached assetlinks.json file")
              deleteCachedAssetLinks()
              loadBundledAssetLinks()
          }
      }
      log.debug("Couldn't find assetlinks.json in files dir, loading from assets...")
      return loadBundledAssetLinks()
  }
    @Suppress("UNCHECKED_CAST")
    fun loadBundledAssetLinks():List<AssetlinksJsonItem>{
        val json: String? = try {
            (third as ()->String?).invoke()
        } catch (e:IOException){
            ErrorReporting.report(second as ErrorReporter, "Failed to load bundled assetlinks.json from assets", e)
            null
        }
        return parseAssetLinks(json)
    }
   private fun releaseLocks(){
   }
    /**
     * Handler() binds to the calling thread's Looper, so this must be constructed on a thread that
     * has one.
     */
    constructor(owner: LifecycleSource){
        kind=20
        first=DispatchingRegistry(owner, true)
        second= Handler()
    }
    private fun cancelPending(){
    }

    @Throws(GeneralSecurityException::class)
    fun buildHmacKey(): HmacSecretKey {
        val parameters = first as HmacParameterSet?
        if (parameters != null) {
            val keyMaterial = third as KeyMaterial?
            if (keyMaterial != null) {
                val length = (keyMaterial.secret as ByteSequence).array.size
                if (parameters.keySize != length) {
                    throw GeneralSecurityException("Key size mismatch")
                }
                val noPrefix = OutputPrefixVariant.HMAC_NO_PREFIX
                val variant = parameters.variant
                if (variant != noPrefix && second as Int? == null) {
                    throw GeneralSecurityException("Cannot create key without ID requirement with parameters with ID requirement")
                }
                if (variant == noPrefix && second as Int? != null) {
                    throw GeneralSecurityException("Cannot create key with ID requirement with parameters without ID requirement")
                }
                val outputPrefix: ByteSequence
                if (variant == noPrefix) {
                    outputPrefix = ByteSequence.copyFrom(ByteArray(0))
                } else if (variant != OutputPrefixVariant.HMAC_LEGACY && variant != OutputPrefixVariant.HMAC_CRUNCHY) {
                    if (variant != OutputPrefixVariant.HMAC_TINK) {
                        throw IllegalStateException("Unknown HmacParameters.Variant: " + (first as HmacParameterSet).variant)
                    }
                    outputPrefix = ByteSequence.copyFrom(ByteBuffer.allocate(5).put(1.toByte()).putInt(second as Int).array())
                } else {
                    outputPrefix = ByteSequence.copyFrom(ByteBuffer.allocate(5).put(0.toByte()).putInt(second as Int).array())
                }
                return HmacSecretKey(first as HmacParameterSet, outputPrefix)
            }
        }
        throw GeneralSecurityException("Cannot build without parameters and/or key material")
    }
    /**
     * Priority runs one-size first, then the recommendation, then the size filters. With none of
     * these, the details come back unchanged.
     */
    suspend fun resolveSize(params: ArticleParams): ArticleDetails {
        val articleId = params.articleId
        val repository = first as ArticleRepository
        val details = repository.loadArticle(articleId, true, params.campaignId, params.options, params.source)
        var result = details
        val sizes = details.sizes
        val article = details.article
        val recommended = SizeRecommender.recommendedSize(sizes, article.sizeCategory)
        if (article.isOneSize) {
            result = pickAvailableSize(details, SizeSelectionReason.ONE_SIZE, params, null)
        } else if (recommended != null) {
            result = pickAvailableSize(details, SizeSelectionReason.RECOMMENDED_SIZE, params, recommended.sku)
        } else {
            val sizeFilters = params.sizeFilters
            if (sizeFilters != null && !sizeFilters.isEmpty()) {
                result = pickAvailableSize(details, SizeSelectionReason.SIZE_FILTERS, params, null)
            }
        }
        return result
    }
    suspend fun pickAvailableSize(
        details: ArticleDetails,
        reason: SizeSelectionReason,
        params: ArticleParams,
        recommendedSku: String?
    ): ArticleDetails {
        val simples = fetchSizes(params, recommendedSku)
        // Only the first simple that is AVAILABLE and matches the reason is selected. If none
        // qualifies, the original details are returned without a selected size.
        val match = simples.firstOrNull { simple ->
            val matches = when (reason) {
                SizeSelectionReason.ONE_SIZE -> true
                SizeSelectionReason.RECOMMENDED_SIZE -> simple.isRecommended
                SizeSelectionReason.SIZE_FILTERS -> (params.sizeFilters ?: emptyList()).contains(simple.size)
            }
            simple.stockStatus == StockStatus.AVAILABLE && matches
        }
        return if (match != null) details.copy(selectedSize = match) else details
    }
    suspend fun fetchSizes(params: ArticleParams, recommendedSku: String?): List<ArticleSimple> {
        // Any failure from the stock repository becomes an empty list, which leaves the size
        // unselected.
        val result = runCatching {
            (second as StockRepository).getSimples(params.campaignId, params.articleId, recommendedSku)
        }
        if (result.isSuccess) {
            val simples = result.getOrThrow()
            // The event is posted only when more than one simple exists and at least one available
            // simple has fewer than 5 in stock. Three simples with one at quantity 2 post the
            // event; a lone simple at quantity 2 does not.
            if (simples.any { it.stockStatus == StockStatus.AVAILABLE && it.stockQuantity < 5 }) {
                if (simples.size > 1) {
                    val source = params.source
                    val tracker = third as PdpTracker
                    val event = TrackingEvent(
                        "pdp_lessStock_manySize|PDP|Cart Interactions|Event - PDP - Cart",
                        "app.screen.pdp",
                        PdpTracker.sourceProperties(source)
                    )
                    tracker.trackingBus.post(event)
                }
            }
        }
        return result.getOrDefault(emptyList())
    }
    /**
     * Routing depends on Invalidation ordinals, so reordering that enum changes which set a node
     * joins. Ordinals 0 and 1 add the node to the lookahead set as well. Ordinals 2 and 3 use the
     * lookahead set only for nodes that have a lookahead root.
     */
    fun add(node: NodeEntry, invalidation: Invalidation) {
        val ordinal = invalidation.ordinal
        val primarySet = first as DepthSet
        val lookaheadSet = third as DepthSet
        when (ordinal) {
            0 -> {
                primarySet.add(node)
                lookaheadSet.add(node)
            }
            1 -> {
                (second as DepthSet).add(node)
                lookaheadSet.add(node)
            }
            2 -> if (node.lookaheadRoot != null) lookaheadSet.add(node) else primarySet.add(node)
            3 -> if (node.lookaheadRoot != null) lookaheadSet.add(node) else (second as DepthSet).add(node)
            else -> throw NoWhenBranchMatchedException()
        }
    }
@Throws(CloneNotSupportedException::class)
@Suppress("UNCHECKED_CAST")
fun clone():Any{
    when (kind) {
        29 -> {
            val copy = DataHolder((first as AnalyticsEvent).clone())
            for (event in third as ArrayList<AnalyticsEvent>) {
                (copy.third as ArrayList<Any?>).add(event.clone())
            }
            return copy
        }
        else -> throw CloneNotSupportedException()
    }
}
override fun getDescription():ClipDescription?{
    return second as ClipDescription?
}
override fun getUrl():String? {
    return second as String?

}
    /**
     * My-filter takes precedence: while it is active, the size filter is not tracked. Only
     * tracking happens here, and filterState is left untouched. `!!` throws if the active filter
     * has null sizes.
     */
    fun applyFilters(filterState: FilterState){
        val myFilter = filterState.myFilter
        if (myFilter != null && myFilter.isActive()) {
            dispatchFilters(filterState.myFilter?.sizes!!, SizeActionType.ApplyMyFilter)
            return
        }
        val sizeFilter = filterState.sizeFilter
        if (sizeFilter != null && sizeFilter.isActive()) {
            dispatchFilters(filterState.sizeFilter?.sizes!!, SizeActionType.ApplySizeFilter)
        }
    }
    @Suppress("UNCHECKED_CAST")
    fun dispatchFilters(result: Map<*, *>, actionType: SizeActionType){
        // The map is flattened to one pair per size, so a key with two sizes yields two tracking
        // calls. Keys that GarmentType.fromKey cannot resolve are skipped.
        val pairs = ArrayList<Pair<GarmentType?, String>>()
        for ((key, value) in result as Map<String, Set<String>>) {
            val garmentSizes = value.map { size -> GarmentType.fromKey(key) to size }
            pairs.addAll(garmentSizes)
        }
        for ((garmentType, size) in pairs) {
            if (garmentType != null) {
                (third as SizeProfileTracker).trackSizeAction(size, garmentType, actionType)
            }
        }
    }
    /**
     * `second` starts as a separate clone, so later changes to `first` do not show up in it.
     */
    constructor(event: AnalyticsEvent) {
        kind = 29
        first = event
        second = event.clone()
        third = ArrayList<Any>()
    }
    constructor(settings: SettingsStore, storage: KeyValueStorage, factory: TimeFactory, schedulers: SchedulerProvider) {
        kind = 9
        first = settings
        second = storage
        third = schedulers
    }
    constructor(customerApi: CustomerApiImpl, watchdog: Watchdog, schedulers: SchedulerProvider) {
        kind = 3
        first = customerApi
        second = watchdog
        third = schedulers
    }
    constructor(
        articleRepository: ArticleRepository,
        stockRepository: StockRepository,
        pdpTracker: PdpTracker,
        sizeRecommender: SizeRecommender
    ) {
        kind = 10
        first = articleRepository
        second = stockRepository
        third = pdpTracker
    }
    constructor(
        apiClient: ApiClient,
        queryBuilder: FilterQueryBuilder,
        catalogDataSource: CatalogDataSource,
        sizeProfileTracker: SizeProfileTracker
    ) {
        kind = 15
        first = queryBuilder
        second = catalogDataSource
        third = sizeProfileTracker
    }
    constructor(trackingBus: TrackingBus, queryIdProvider: QueryIdProvider) {
        kind = 21
        first = trackingBus
        second = queryIdProvider
        third = emptyMap<Any, Any>()
    }
    /**
     * The slot layout here differs from the descriptor constructor below: rewinder, pool, parsers
     * here versus pool, parsers, rewinder there. decodeBitmap and decodeImageType rely on exactly
     * these positions.
     */
    constructor(source: SourceStream, parsers: ArrayList<*>, arrayPool: BufferPool) {
        kind = 27
        Checks.checkNotNull("Argument must not be null", arrayPool)
        second = arrayPool
        Checks.checkNotNull("Argument must not be null", parsers)
        third = parsers
        first = StreamRewinder(source, arrayPool)
    }
    constructor(descriptor: ParcelFileDescriptor, parsers: ArrayList<*>, arrayPool: BufferPool) {
        kind = 28
        Checks.checkNotNull("Argument must not be null", arrayPool)
        first = arrayPool
        Checks.checkNotNull("Argument must not be null", parsers)
        second = parsers
        third = StreamRewinder(descriptor)
    }
    constructor(engine: ImageEngine, callback: ResourceReadyCallback, job: LoadJob) {
        kind = 25
        third = engine
        second = callback
        first = job
    }

    companion object {

        @JvmStatic
        fun parseAssetLinks(json: String?): List<AssetlinksJsonItem> {
            if (json==null) return emptyList()
            return try {
                val format = AssetLinksJson.json
                format.decode(json, ListSerializer(AssetlinksJsonItem.serializer()))
            } catch (e: SerializationException) {
                Logs.tree.warn(e, "Unable to decode cached assetlinks.json")
                emptyList()
            }
        }

        @JvmStatic
        fun joinFilteredNames(options: OptionList, selected: Boolean): String {
            val matching = ArrayList<FilterOption>()
            for (option in options) {
                if ((option as FilterOption).selected == selected) {
                    matching.add(option)
                }
            }
            return matching.joinToString(";") { it.key }
        }
    }
}
