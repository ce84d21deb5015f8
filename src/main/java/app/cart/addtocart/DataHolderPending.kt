package app.cart.addtocart

import analyticsevents.AnalyticsEvent
import android.content.ClipDescription
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.ParcelFileDescriptor
import android.text.TextUtils
import androidx.compose.ui.node.Invalidation
import androidx.lifecycle.Lifecycle
import app.network2.ApiClient
import articledetails.ArticleDetails
import articleparams.ArticleParams
import app.parcel.sizes.ArticleSimple
import assetlinks.AssetLinksJson
import bytes.ByteSequence
import bytestrings.ByteStrings
import callbacks.UserInfoCallback
import catalogfilters.FilterQueryBuilder
import catalogpage.CatalogPage
import de.fenrorel.lounge.catalog.domain.CatalogDataSource
import catalogsource.CatalogRequests
import com.bumptech.glide.load.ImageHeaderParser
import com.facebook.FacebookException
import com.facebook.login.LoginClient
import com.lorrovia.sdk.ubform.net.http.LorroviaHttpRequestMethod
import common.DepthSet
import common.KeyMaterial
import constraintparser.Element
import constraintparser.KeyElement
import constraintparser.NumberElement
import constraintvalues.GeneratedValue
import de.fenrorel.lounge.article.data.model.ArticleResponse
import de.fenrorel.lounge.article.data.model.StockStatus
import de.fenrorel.lounge.catalog.CatalogResponseOrigin
import de.fenrorel.lounge.catalog.data.GarmentType
import de.fenrorel.lounge.catalog.data.model.CatalogResponse
import de.fenrorel.lounge.catalog.data.model.Cursor
import de.fenrorel.lounge.catalog.model.SortType
import de.fenrorel.lounge.customer.data.CustomerApiImpl
import de.fenrorel.lounge.customer.data.UserGender
import de.fenrorel.lounge.data.profile.SizeProfileStorage.SizeActionType
import de.fenrorel.lounge.tracing.network.operations.CatalogTraceOp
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
import headerparsers.HeaderParser
import headertypes.HeaderTypes
import http.ApiResponse
import imagedata.StreamRewinder
import keys.CacheKey
import imageengine.CachedResource
import imageengine.ImageEngine
import imageengine.LoadJob
import imageengine.ResourceReference
import imagerequests.ResourceReadyCallback
import imagestreams.RecyclableInputStream
import imageutil.BufferUtils
import imageutil.ByteBufferInputStream
import imageutil.Checks
import inputcontent.ContentInfoSource
import inputsources.SourceStream
import layoutnodes.NodeEntry
import layoutnodes.NodeSortedSet
import lifecycledispatch.DispatchingRegistry
import lifecycledispatch.EventDispatch
import lifecycledispatch.LifecycleSource
import logging.Logs
import longcollections.GrowableLongSet
import macs.CmacKey
import macs.CmacParameters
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
import java.io.BufferedOutputStream
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStreamReader
import java.lang.ref.ReferenceQueue
import java.nio.ByteBuffer
import java.security.GeneralSecurityException
import java.security.InvalidAlgorithmParameterException
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.UUID
import java.util.concurrent.Executors
import kotlinx.coroutines.rx2.await
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.ListSerializer
import org.json.JSONException
import org.json.JSONObject

// Members of DataHolder that no file calls under these names (and no kept member of DataHolder calls): mostly
// copies of library code that the decompiler merged in (Compose's modifier node chain, image decoding,
// crypto keys, protocol lists ...), the rest project code whose callers are not in the sources. They
// name classes that exist nowhere; each returns to DataHolder once a caller needs it.
@Suppress("UNCHECKED_CAST")
abstract class DataHolderPending {
    /**
     * Each branch rewinds its source first so that repeated decodes read from the start. The
     * fallback expects the descriptor layout with the rewinder in `third`.
     */
    fun decodeBitmap(options:BitmapFactory.Options?): Bitmap? {
        when (kind) {
            26 -> {
                val buffer = BufferUtils.rewind(first as ByteBuffer)
                return BitmapFactory.decodeStream(ByteBufferInputStream(buffer), null, options)
            }
            27 -> {
                val stream = (first as StreamRewinder).stream as RecyclableInputStream
                stream.reset()
                return BitmapFactory.decodeStream(stream, null, options)
            }
            else -> return BitmapFactory.decodeFileDescriptor(
                (third as StreamRewinder).rewindAndGet().fileDescriptor, null, options
            )
        }
    }

    /**
     * The previous dispatch is run before the new one is posted, so its event is delivered ahead
     * of the new event. postAtFrontOfQueue then puts the new dispatch before other pending
     * messages.
     */
    fun onLifecycleEvent(event: Lifecycle.Event) {

        val task = third as EventDispatch?
        task?.run()
        val dispatch = EventDispatch(first as DispatchingRegistry, event)
        third = dispatch
        (second as Handler).postAtFrontOfQueue(dispatch)
    }

    @Throws(IOException::class)
    fun cacheAssetLinks(payload: List<AssetlinksJsonItem>) {
        val errorReporter = second as ErrorReporter
        val file=first as File
        Logs.tree.debug("Persisting assetlinks.json to file cache")
        try {
            if (!file.exists()) {
                file.mkdir()
            }
        } catch (e: SecurityException) {
            ErrorReporting.report(errorReporter, "Unable to create cache dir. assetlinks.json response cannot be cached.", e)
            return
        } catch (e: IOException) {
            ErrorReporting.report(errorReporter, "Unable to create cache dir. assetlinks.json response cannot be cached.", e)
            return
        }
        val cache = File(file, "assetlinks.json")
        BufferedOutputStream(FileOutputStream(cache), 8192).use { bos ->
            try {
                // If encoding fails, the partly written file is deleted, so loadAssetLinks falls
                // back instead of reading truncated JSON.
                AssetLinksJson.encodeToStream(payload, bos)
            } catch (e: IOException) {
                Logs.tree.warn(e, "Failed to cache assetlinks.json file")
                deleteCachedAssetLinks()
            } catch (e: SerializationException) {
                Logs.tree.warn(e, "Failed to encode assetlinks.json")
                deleteCachedAssetLinks()
            }
        }
    }

    @Throws(IOException::class)
    fun decodeImageType(): ImageHeaderParser.ImageType {
        when (kind) {
            26 -> {
                val buffer = BufferUtils.rewind(first as ByteBuffer)
                return HeaderTypes.getType(second as ArrayList<*>, buffer)
            }
            27 -> {
                val stream = (first as StreamRewinder).stream as RecyclableInputStream
                stream.reset()
                return HeaderTypes.getType(third as ArrayList<*>, stream, second as BufferPool)
            }
            else -> {
                val rewinder = third as StreamRewinder
                val arrayPool = first as BufferPool
                val parsers = second as ArrayList<*>
                // Parsers are tried in list order, and the first result that is not UNKNOWN wins.
                // An empty list yields UNKNOWN.
                for (parser in parsers) {
                    var stream: RecyclableInputStream? = null
                    val type = try {
                        stream = RecyclableInputStream(
                            FileInputStream(rewinder.rewindAndGet().fileDescriptor), arrayPool
                        )
                        (parser as HeaderParser).getType(stream)
                    } finally {
                        stream?.release()
                        rewinder.rewindAndGet()
                    }
                    if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                        return type
                    }
                }
                return ImageHeaderParser.ImageType.UNKNOWN
            }
        }
    }

    @Throws(GeneralSecurityException::class)
    fun buildAesCmacKey(): CmacKey {
        val parameters = first as CmacParameters?
        if (parameters != null) {
            val keyMaterial = third as KeyMaterial?
            if (keyMaterial != null) {
                val length = (keyMaterial.secret as ByteSequence).array.size
                if (parameters.keySize != length) {
                    throw GeneralSecurityException("Key size mismatch")
                }
                val noPrefix = OutputPrefixVariant.NO_PREFIX
                val variant = parameters.variant
                if (variant != noPrefix && second as Int? == null) {
                    throw GeneralSecurityException("Cannot create key without ID requirement with parameters with ID requirement")
                }
                if (variant == noPrefix && second as Int? != null) {
                    throw GeneralSecurityException("Cannot create key with ID requirement with parameters without ID requirement")
                }
                val outputPrefix: ByteSequence
                // NO_PREFIX gives an empty prefix. TINK gives 5 bytes: a leading 1, then the ID
                // big-endian, so ID 0x01020304 becomes 01 01 02 03 04. LEGACY and CRUNCHY use a
                // leading 0 with the same 4 ID bytes.
                if (variant == noPrefix) {
                    outputPrefix = ByteSequence.copyFrom(ByteArray(0))
                } else if (variant != OutputPrefixVariant.LEGACY && variant != OutputPrefixVariant.CRUNCHY) {
                    if (variant != OutputPrefixVariant.TINK) {
                        throw IllegalStateException("Unknown AesCmacParametersParameters.Variant: " + (first as CmacParameters).variant)
                    }
                    outputPrefix = ByteSequence.copyFrom(ByteBuffer.allocate(5).put(1.toByte()).putInt(second as Int).array())
                } else {
                    outputPrefix = ByteSequence.copyFrom(ByteBuffer.allocate(5).put(0.toByte()).putInt(second as Int).array())
                }
                return CmacKey(first as CmacParameters, outputPrefix)
            }
        }
        throw GeneralSecurityException("Cannot build without parameters and/or key material")
    }

    @Throws(GeneralSecurityException::class)
    fun buildAesCmacParameters():CmacParameters{
        val keySize = second as Int?
        if (keySize == null) {
            throw GeneralSecurityException("key size not set")
        }
        if (first as Int? == null) {
            throw GeneralSecurityException("tag size not set")
        }
        if (third as OutputPrefixVariant? == null) {
            throw GeneralSecurityException("variant not set")
        }
        return CmacParameters(keySize, first as Int, third as OutputPrefixVariant)
    }

    /**
     * This shares its lock with the synchronized block in onEngineJobComplete, so a replacement
     * and a completion for the same key never interleave.
     */
    @Synchronized
    @Suppress("UNCHECKED_CAST")
    fun putEngineJob(key: CacheKey, resource: CachedResource){
        val reference = ResourceReference(key, resource, second as ReferenceQueue<Any>)
        val jobs: HashMap<Any?, Any?> = first as HashMap<Any?, Any?>
        val previous = jobs.put(key, reference) as ResourceReference?
        if (previous != null) {
            previous.resource = null
            previous.clear()
        }
    }

    /**
     * This is true only for a node with a lookahead root that is already in `first` or `second`.
     * The lookahead set in `third` is not consulted.
     */
    fun isFilteredOut(node: NodeEntry):Boolean{
        val isRoot = node.lookaheadRoot == null
        val isQueued = ((first as DepthSet).items as NodeSortedSet).contains(node)
                || ((second as DepthSet).items as NodeSortedSet).contains(node)
        return !isRoot && isQueued
    }

    @Suppress("UNCHECKED_CAST")
    fun onEngineJobComplete(reference: ResourceReference){
        val resource = synchronized(this) {
            (first as HashMap<Any?, Any?>).remove(reference.key)
            if (!reference.isCacheable) {
                return
            }
            reference.resource ?: return
        }
        val engine = third as ImageEngine
        val cached = CachedResource(resource, true, false, reference.key, engine)
        engine.onResourceReleased(reference.key, cached)
    }

    /**
     * For the same key, generated values win over plain integers. Unknown keys and other element
     * types yield 0.
     */
    fun getNumericValue(element: Element):Float{
        if (element is KeyElement) {
            val key = element.content()
            val generated = second as HashMap<*, *>
            if (generated.containsKey(key)) {
                return (generated[key] as GeneratedValue).value()
            }
            val numbers = first as HashMap<*, *>
            if (numbers.containsKey(key)) {
                return (numbers[key] as Int).toFloat()
            }
        } else if (element is NumberElement) {
            return element.floatValue()
        }
        return 0.0f
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun getCampaignPage(
        page: Int,
        pageSize: Int,
        sortType: SortType?,
        gender: UserGender?,
        campaignId: String?,
        token: String?,
        filterState: FilterState
    ): CatalogPage {
        // A null sort falls back to the first SortType entry. A null body throws
        // IllegalArgumentException. The total is null when no usable content-range header is
        // present.
        applyFilters(filterState)
        val sort = sortType ?: SortType.entries.first()
        val queryParams = (first as FilterQueryBuilder).build(filterState)
        val request = (second as CatalogDataSource).getCampaignCatalog(
            campaignId, sort, page, pageSize, gender, queryParams, true, token, null
        )
        val response = request.await()
        val body = requireNotNull(response.body)
        val articles = body as List<ArticleResponse>
        val total = parseContentRangeTotal(response)
        return CatalogPage(articles, total, "", CatalogResponseOrigin.CAMPAIGN_CATALOG_PAGING)
    }

    suspend fun getCampaignCursorPage(
        campaignId: String,
        filterState: FilterState,
        sortType: SortType?,
        page: Int,
        gender: UserGender?,
        pageSize: Int,
        token: String?,
        cursor: String
    ): CatalogPage {
        applyFilters(filterState)
        val sort: SortType
        if (sortType == null) {
            sort = SortType.entries.first()
        } else {
            sort = sortType
        }
        val queryParams = (first as FilterQueryBuilder).build(filterState)
        val dataSource = second as CatalogDataSource
        // The query map is copied, so addQueryParams adds paging and sort keys without touching
        // the builder's map.
        val params = LinkedHashMap(queryParams)
        dataSource.addQueryParams(params, sort, page, pageSize, gender, null)
        val apiContext = dataSource.apiContext
        val service = apiContext.catalogService.value
        val endpoints = apiContext.configRepository.appConfig.endpoints()
        val request = service.getCursorCatalog(
            "${endpoints.baseUrl}/events/$campaignId/articles",
            params,
            true,
            token,
            Cursor(cursor),
            CatalogTraceOp.GET_CURSOR_CATALOG
        )
        // checkResponse runs on success before await returns, so its checks apply before the body
        // is read.
        val response = request.doOnSuccess { dataSource.checkResponse(it) }.await()
        val total = parseContentRangeTotal(response)
        val body = response.body as CatalogResponse?
        val articles = requireNotNull(body?.articles)
        val nextCursor = body?.nextCursor
        return CatalogPage(articles, total, nextCursor, CatalogResponseOrigin.CAMPAIGN_CATALOG_CURSOR)
    }

    suspend fun getCcfCursorPage(
        page: Int,
        pageSize: Int,
        sortType: SortType?,
        gender: UserGender?,
        cursor: String?,
        token: String?,
        filterState: FilterState
    ): CatalogPage {
        // This applies the same sort fallback and null-body rule as getCampaignPage, but goes
        // through the cursor request helper.
        applyFilters(filterState)
        val sort = sortType ?: SortType.entries.first()
        val queryParams = (first as FilterQueryBuilder).build(filterState)
        val request = CatalogRequests.loadCursorCatalog(
            second as CatalogDataSource, sort, page, pageSize, gender, queryParams, cursor, token, 64
        )
        val response = request.await()
        val total = parseContentRangeTotal(response)
        val body = requireNotNull(response.body)
        val catalog = body as CatalogResponse
        return CatalogPage(catalog.articles, total, catalog.nextCursor, CatalogResponseOrigin.CCF_CATALOG_CURSOR)
    }

        @JvmStatic
        fun parseContentRangeTotal(response: ApiResponse<*>): Int? {
            val contentRange = response.raw.headers.get("content-range")
            if (contentRange != null) {
                val total = contentRange.split("/").getOrNull(1)
                if (total != null) {
                    return total.toIntOrNull()
                }
            }
            return null
        }
}
