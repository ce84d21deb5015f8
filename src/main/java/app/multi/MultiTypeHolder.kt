package app.multi

import abtesting.assignment.AbTestController
import account.AccountTracker
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import articles.ArticleSource
import bytes.TextBuffer
import cache.Cache
import cache.CachePolicy
import cache.MemoryCache
import carousel.PopularNearYouLoader
import checks.Failures
import clients.ServiceClient
import config.ImpressionTrackerFactory
import de.fenrorel.lounge.solnomex.data.SemanticArticlesCarouselApi
import de.fenrorel.lounge.tracing.watchdog.Watchdog
import de.fenrorel.lounge.tracking.checkout.WebViewEcommerceData
import de.fenrorel.lounge.tracking.ga.ScreenNames
import dispatchers.DispatcherProvider as AppDispatchers
import features.ArticleStore
import feeds.FeedConfig
import filters.SpanFilter
import fonts.FontResolver
import httpcore.CallFactory
import httpcore.HttpClient
import httpcore.ParsedUrl
import httpcore.UrlBuilder
import json.JsonParser
import kotlin.reflect.KClass
import kotlin.reflect.KProperty
import lightheaders.LegacyHeaderBuilder
import de.fenrorel.lounge.ui.util.LocaleProvider
import locale.LocaleProviderImpl
import merged.DependencyPair
import merged.ServiceBundle
import modelextras.ModelExtras
import okheaders.HeaderListBuilder
import paragraphs.PlatformParagraphMeasures
import pdp.PdpBundleFactory
import proxy.ServiceInvocationHandler
import rest.AdapterSource
import rest.BuiltInConverterSource
import rest.DefaultAdapterSource
import rest.FutureAdapterSource
import rest.OptionalConverterSource
import rest.PlatformInfo
import scheduling.DefaultEventScheduler
import stateflow.MutableState
import stateflow.MutableStateImpl
import storage.StoreInstance
import support.MiscUtils
import tasks.ScheduleTask
import textlayout.IntrinsicWidthFn
import textlayout.IntrinsicsSource
import textlayout.ParagraphAttributes
import textlayout.ParagraphEntry
import textlayout.Range
import textlayout.RangeComparator
import textlayout.StyledText
import textlayout.StyledTexts
import textlayout.TextStyleSpec
import de.fenrorel.lounge.tracking.TrackingBus
import trackingevents.CheckoutStepEvent
import trackingevents.TrackedProduct
import transport.PayloadEncoding
import transport.PayloadTransformer
import transport.ScheduleCallback
import transport.TransportEvent
import transportevents.EventRecordBuilder
import transportimpl.DeliveryContext
import transportimpl.DeliveryRuntime
import transportimpl.EncodedBytes
import units.DensityInfo
import uriutil.UriStrings
import java.io.UnsupportedEncodingException
import java.lang.reflect.Proxy
import java.lang.reflect.Type
import java.net.URLDecoder
import java.util.ArrayDeque
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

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
open class MultiTypeHolder : IntrinsicsSource, Lazy<Any?> {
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

    companion object {
        @JvmStatic
        suspend fun loadPopularNearYou(holder: MultiTypeHolder): Any? {
            val loader = PopularNearYouLoader(holder, null, null, 4)
            // fifth must be a MemoryCache. The result is cached under a fixed key with a default
            // CachePolicy.
            val cache = holder.fifth as MemoryCache
            return cache.getOrLoad("POPULAR_NEAR_YOU_CAROUSEL_KEY", loader, CachePolicy())
        }

    }

    /**
     * Both clocks are read when scheduling, not at delivery. The task is handed to the scheduler's
     * executor. A null transport name or transformer throws NullPointerException; a null encoding
     * is passed on.
     */
    fun schedule(event: TransportEvent, callback: ScheduleCallback) {
        val context = first as DeliveryContext
        val transportName = second as String? ?: throw NullPointerException("Null transportName")
        val transformer = fourth as PayloadTransformer? ?: throw NullPointerException("Null transformer")
        val encoding = third as PayloadEncoding?
        val runtime = fifth as DeliveryRuntime
        val prioritized = context.withPriority(event.priority)
        val builder = EventRecordBuilder()
        builder.metadata = HashMap()
        builder.eventMillis = runtime.eventClock.getTime()
        builder.uptimeMillis = runtime.uptimeClock.getTime()
        builder.transportName = transportName
        builder.payload = EncodedBytes(encoding, transformer.apply(event.payload) as ByteArray)
        builder.code = null
        val productInfo = event.productInfo
        if (productInfo != null) {
            builder.productId = productInfo.productId
        }
        val record = builder.build()
        val scheduler = runtime.scheduler as DefaultEventScheduler
        val task = ScheduleTask(scheduler, prioritized, callback, record, 2)
        scheduler.executor.execute(task)
    }

    /**
     * Writes the value to the map, then pushes it to any state objects registered under key in
     * third and fourth. Keys without a registered state object only change the map.
     */
    fun set(key: String, value: Any?) {
        (first as LinkedHashMap<String, Any?>)[key] = value
        val flow = (third as LinkedHashMap<*, *>)[key] as MutableState?
        if (flow != null) {
            (flow as MutableStateImpl).update(value)
        }
        val state = (fourth as LinkedHashMap<*, *>)[key] as MutableState?
        if (state != null) {
            (state as MutableStateImpl).update(value)
        }
    }

    /**
     * A null tag removes the entry for type. Kind 7 starts with an immutable empty map, so the
     * first non-null tag swaps in a LinkedHashMap, and removal is skipped while the map is empty.
     */
    fun tag(type: Class<*>, tag: Any?) {
        val key = type.kotlin
        if (tag == null) {
            if (!(fifth as Map<*, *>).isEmpty()) {
                (fifth as MutableMap<KClass<*>, Any>).remove(key)
            }
            return
        }
        val tags: MutableMap<KClass<*>, Any>
        if ((fifth as Map<*, *>).isEmpty()) {
            tags = LinkedHashMap()
            fifth = tags
        } else {
            tags = fifth as MutableMap<KClass<*>, Any>
        }
        tags[key] = tag
    }

    fun url(url: String) {
        var target = url
        // Web socket schemes are stored with their HTTP equivalents.
        if (target.startsWith("ws:", ignoreCase = true)) {
            target = "http:" + target.substring(3)
        } else if (target.startsWith("wss:", ignoreCase = true)) {
            target = "https:" + target.substring(4)
        }
        val builder = UrlBuilder(0)
        builder.parse(null, target)
        first = builder.build()
    }

    override fun hasStaleFonts(): Boolean {
        val paragraphs = fifth as ArrayList<ParagraphEntry>
        val size = paragraphs.size
        for (i in 0 until size) {
            if (paragraphs[i].intrinsics.hasStaleFonts()) {
                return true
            }
        }
        return false
    }

    /**
     * Computed on first read and then cached by the Lazy in third (fourth for maxWidth).
     */
    override fun minWidth(): Float {
        return ((third as Lazy<*>).value as Number).toFloat()
    }

    override fun maxWidth(): Float {
        return ((fourth as Lazy<*>).value as Number).toFloat()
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
                val extras = (fourth as () -> Any?).invoke() as ModelExtras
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

    fun baseUrl(baseUrl: String) {
        val builder = UrlBuilder(0)
        builder.parse(null, baseUrl)
        val parsed = builder.build()
        val segments = parsed.pathSegments
        if ("" != segments[segments.size - 1]) {
            throw IllegalArgumentException("baseUrl must end in /: $parsed")
        }
        third = parsed
    }

    override fun isInitialized(): Boolean {
        return fifth != null
    }

    /**
     * A base URL is required. Without a client, a new HttpClient is created.
     */
    fun build(): MultiTypeHolder {
        if (third == null) {
            throw IllegalStateException("Base URL required.")
        }
        val client = second as HttpClient?
        val callFactory = client ?: HttpClient()
        val callbackExecutor = (first as PlatformInfo).callbackExecutor()
        // Added adapters come first, then FutureAdapterSource, then the default adapter bound to
        // the platform callback executor.
        val adapters = ArrayList<Any?>(fifth as ArrayList<*>)
        val defaultAdapter = DefaultAdapterSource(callbackExecutor)
        adapters.addAll(listOf<AdapterSource>(FutureAdapterSource.INSTANCE, defaultAdapter))
        val converters = fourth as ArrayList<*>
        // Built-in converters come first and OptionalConverterSource comes last. Because lookups
        // take the first match, built-ins take precedence over added converters.
        val allConverters = ArrayList<Any?>(converters.size + 2)
        val builtIns = BuiltInConverterSource()
        builtIns.unitAware = true
        allConverters.add(builtIns)
        allConverters.addAll(converters)
        allConverters.addAll(Collections.singletonList(OptionalConverterSource.INSTANCE))
        return MultiTypeHolder(
            callFactory,
            third as ParsedUrl,
            Collections.unmodifiableList(allConverters),
            Collections.unmodifiableList(adapters),
        )
    }

    /**
     * All query parameters are optional. products stays null when eCommerceData is missing, can't
     * be decoded or has no checkout data. Decode failures are sent to the watchdog; errors from
     * the JSON parser are not caught here.
     */
    fun checkoutStepEvent(stepNumber: Int, url: String?, stepName: String?): CheckoutStepEvent {
        val uri = MiscUtils.parseUri(url)
        var products: List<TrackedProduct>? = null
        val generatedUrl = uri?.getQueryParameter("generatedUrl")
        val paymentUsed = uri?.getQueryParameter("paymentUsed")
        val locale = (second as LocaleProviderImpl).currentLocale()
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
                        "http.url" to UriStrings.describe(uri),
                        "stepNumber" to stepNumber.toString(),
                    )
                    (fourth as Watchdog).error("URL decode problem", e, attributes)
                    null
                }
                data = if (decoded != null) {
                    val buffer = TextBuffer()
                    buffer.writeText(decoded)
                    (third as JsonParser).parse(WebViewEcommerceData::class.java, buffer) as WebViewEcommerceData?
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

    /**
     * Only interfaces are accepted. Neither the service nor any interface it extends, directly or
     * indirectly, may declare type parameters; the hierarchy is walked breadth first. Calls are
     * routed to a ServiceInvocationHandler built on this holder.
     */
    fun create(service: Class<*>): Any {
        if (!service.isInterface) {
            throw IllegalArgumentException("API declarations must be interfaces.")
        }
        val queue = ArrayDeque<Class<*>>(1)
        queue.add(service)
        while (!queue.isEmpty()) {
            val candidate = queue.removeFirst()
            if (candidate.typeParameters.size != 0) {
                val builder = StringBuilder("Type parameters are unsupported on ")
                builder.append(candidate.name)
                if (candidate !== service) {
                    builder.append(" which is an interface of ")
                    builder.append(service.name)
                }
                throw IllegalArgumentException(builder.toString())
            }
            Collections.addAll(queue, *candidate.interfaces)
        }
        return Proxy.newProxyInstance(service.classLoader, arrayOf(service), ServiceInvocationHandler(this, service))
    }

    /**
     * Double-checked lazy creation: the store is built at most once, under the lock object in
     * fourth, by passing the file producer's result to initialize.
     */
    operator fun getValue(thisRef: Any?, property: KProperty<*>): StoreInstance {
        val instance = fifth as StoreInstance?
        if (instance == null) {
            synchronized(fourth!!) {
                var created = fifth as StoreInstance?
                if (created == null) {
                    created = (second as (Any?) -> Any?).invoke((first as () -> Any?).invoke()) as StoreInstance
                    fifth = created
                }
                return created
            }
        }
        return instance
    }

    /**
     * Validates name and value, then replaces all earlier values of the header with this one.
     */
    fun header(name: String, value: String) {
        when (kind) {
            7 -> {
                val headers = third as HeaderListBuilder
                com.bumptech.glide.c_2.w(name)
                com.bumptech.glide.c_2.x(value, name)
                headers.removeAll(name)
                com.bumptech.glide.c_2.p(headers, name, value)
            }
            else -> {
                val headers = third as LegacyHeaderBuilder
                LegacyHeaderBuilder.checkNameAndValue(name, value)
                headers.removeAll(name)
                headers.add(name, value)
            }
        }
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
     * The bundle is built on the first tracked event and reused for every later one.
     */
    constructor(trackingBus: TrackingBus, productSKU: String, productName: String?, campaignId: String) {
        this.kind = 25
        this.first = trackingBus
        this.second = productSKU
        this.third = productName
        this.fourth = campaignId
        this.fifth = lazy(PdpBundleFactory(0, this))
    }

    /**
     * Both impression trackers are created eagerly, when the holder is constructed.
     */
    constructor(
        trackingBus: TrackingBus,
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

    /**
     * Kind 13 splits the text into paragraphs by its paragraph styles, merges each style with the
     * base paragraph style and creates one measure per paragraph. Widths are computed lazily with
     * LazyThreadSafetyMode.NONE, so they must not be read for the first time from two threads at
     * once.
     */
    constructor(
        text: StyledText,
        style: TextStyleSpec,
        placeholders: List<*>,
        density: DensityInfo?,
        fontResolver: FontResolver?,
    ) {
        this.kind = 13
        this.first = text
        this.second = placeholders
        val mode = LazyThreadSafetyMode.NONE
        this.third = lazy(mode, IntrinsicWidthFn(this, 0))
        this.fourth = lazy(mode, IntrinsicWidthFn(this, 1))
        val emptyText = StyledTexts.EMPTY
        val paragraphRanges = text.paragraphStyles
        val empty = emptyList<Any?>()
        val sorted: List<*> = if (paragraphRanges != null) {
            paragraphRanges.sortedWith(RangeComparator(1))
        } else {
            empty
        }
        // Split the text into non-overlapping ranges, each carrying its merged paragraph attributes.
        val normalized = ArrayList<Range>()
        // Stack of open ranges, innermost last. A later range must either lie inside the range on
        // top or share its exact bounds. A range that crosses the top's end throws
        // IllegalArgumentException.
        val open = kotlin.collections.ArrayDeque<Range>()
        val size = sorted.size
        var i = 0
        var cursor = 0
        val base = style.paragraphStyle
        while (i < size) {
            val range = sorted[i] as Range
            val merged = range.copy(item = base.merge(range.item as ParagraphAttributes))
            var start: Int
            while (true) {
                start = merged.start
                // Before the next range opens, the parts of open ranges up to its start are
                // emitted, and every open range that has ended by then is popped.
                if (cursor >= start || open.isEmpty()) {
                    break
                }
                val top = open.last()
                val topEnd = top.end
                val topItem = top.item
                if (start < topEnd) {
                    normalized.add(Range(cursor, start, topItem))
                    cursor = start
                    continue
                }
                normalized.add(Range(cursor, topEnd, topItem))
                while (true) {
                    val isEmpty = open.isEmpty()
                    cursor = top.end
                    // All stacked ranges that share this end close together, so they are popped
                    // together.
                    if (isEmpty || cursor != open.last().end) {
                        break
                    }
                    open.removeLast()
                }
            }
            // Text not covered by any style gets the base attributes.
            if (cursor < start) {
                normalized.add(Range(cursor, start, base))
                cursor = start
            }
            val top = open.lastOrNull()
            val item = merged.item
            val end = merged.end
            if (top != null) {
                val topEnd = top.end
                val topItem = top.item
                val topStart = top.start
                // When both ranges have the same bounds, their attribute sets are merged into one
                // range.
                if (topStart == start && topEnd == end) {
                    open.removeLast()
                    val combined = (topItem as ParagraphAttributes).merge(item as ParagraphAttributes)
                    open.addLast(Range(start, end, combined))
                } else if (topStart == topEnd) {
                    normalized.add(Range(topStart, topEnd, topItem))
                    open.removeLast()
                    open.addLast(Range(start, end, item))
                } else {
                    if (topEnd < end) {
                        throw IllegalArgumentException()
                    }
                    val combined = (topItem as ParagraphAttributes).merge(item as ParagraphAttributes)
                    open.addLast(Range(start, end, combined))
                }
            } else {
                open.addLast(Range(start, end, item))
            }
            i++
        }
        val fullText = text.text
        // Flushes the remaining open ranges, innermost first. Example with text length 10 and one
        // style [2, 5): the result is [0, 2) base, [2, 5) merged, [5, 10) base.
        while (cursor <= fullText.length && !open.isEmpty()) {
            val top = open.last()
            val topItem = top.item
            val topEnd = top.end
            normalized.add(Range(cursor, topEnd, topItem))
            while (!open.isEmpty() && topEnd == open.last().end) {
                open.removeLast()
            }
            cursor = topEnd
        }
        if (cursor < fullText.length) {
            normalized.add(Range(cursor, fullText.length, base))
        }
        // Empty text with no styles still yields one empty paragraph, so fifth is never empty.
        if (normalized.isEmpty()) {
            normalized.add(Range(0, 0, base))
        }
        val entries = ArrayList<ParagraphEntry>(normalized.size)
        for (j in 0 until normalized.size) {
            val range = normalized[j]
            val start = range.start
            val end = range.end
            val paragraphText = if (start != end) fullText.substring(start, end) else ""
            var spans = StyledTexts.localSpans(text, start, end, SpanFilter(10))
            if (spans == null) {
                spans = empty
            }
            val paragraph = StyledText(paragraphText, spans)
            var attributes = range.item as ParagraphAttributes
            // Int.MIN_VALUE marks an unset direction, which is then taken from the base style.
            if (attributes.textDirection == Int.MIN_VALUE) {
                attributes = ParagraphAttributes(
                    attributes.textAlign,
                    base.textDirection,
                    attributes.lineHeight,
                    attributes.textIndent,
                    attributes.platformStyle,
                    attributes.lineHeightStyle,
                    attributes.lineBreak,
                    attributes.hyphens,
                    attributes.textMotion,
                )
            }
            val styleDefaults = TextStyleSpec.DEFAULT
            val mergedAttributes = base.merge(attributes)
            val paragraphStyle = TextStyleSpec(style.spanStyle, mergedAttributes)
            val paragraphSpans = paragraph.spanStyles ?: empty
            val allPlaceholders = second as List<*>
            val localPlaceholders = ArrayList<Range>(allPlaceholders.size)
            for (k in 0 until allPlaceholders.size) {
                val placeholder = allPlaceholders[k] as Range
                if (StyledTexts.intersect(start, end, placeholder.start, placeholder.end)) {
                    // A placeholder that touches a paragraph must lie wholly inside it; otherwise
                    // it is reported through Failures.illegalArgument. Its bounds are made
                    // relative to the paragraph start, e.g. [7, 8) in a paragraph starting at 5
                    // becomes [2, 3).
                    if (start > placeholder.start || placeholder.end > end) {
                        Failures.illegalArgument("placeholder can not overlap with paragraph.")
                    }
                    localPlaceholders.add(Range(placeholder.start - start, placeholder.end - start, placeholder.item))
                }
            }
            val intrinsics = PlatformParagraphMeasures(
                paragraphText,
                paragraphStyle,
                paragraphSpans,
                localPlaceholders,
                fontResolver,
                density,
            )
            entries.add(ParagraphEntry(intrinsics, start, end))
        }
        this.fifth = entries
    }

    constructor(callFactory: CallFactory?, baseUrl: ParsedUrl?, converters: List<*>?, adapters: List<*>?) {
        this.kind = 20
        this.first = ConcurrentHashMap<Any, Any>()
        this.second = callFactory
        this.third = baseUrl
        this.fourth = converters
        this.fifth = adapters
    }

    constructor(trackingBus: TrackingBus, localeProvider: LocaleProvider, jsonParser: JsonParser?, watchdog: Watchdog) {
        this.kind = 28
        this.first = trackingBus
        this.second = localeProvider
        this.third = jsonParser
        this.fourth = watchdog
        this.fifth = lazy(androidx.compose.runtime.tooling.c_2(23))
    }

}
