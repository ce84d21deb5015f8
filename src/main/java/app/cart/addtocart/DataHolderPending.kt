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
    var kind: Int = 0
    var first: Any? = null
    var second: Any? = null
    var third: Any? = null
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


// Session 5 (cartc): the kinds nothing constructs (the (Int), (Int, Boolean), asset links, GET request,
// lifecycle, analytics event, catalog filter and image decoding constructors) with the members only they
// serve; DataHolder dropped the supertypes ContentInfoSource, UserInfoCallback, HttpRequest that they implement.
 /**
  * Only `kind` is set here, so all three slots stay null.
  */
 constructor(data:Int,flag:Boolean){
     kind = data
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
// kind 29's constructor (cart10: nothing builds it; analyticsevents.AnalyticsEvent is declared nowhere)
    /**
     * `second` starts as a separate clone, so later changes to `first` do not show up in it.
     */
    constructor(event: AnalyticsEvent) {
        kind = 29
        first = event
        second = event.clone()
        third = ArrayList<Any>()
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
    }
}
