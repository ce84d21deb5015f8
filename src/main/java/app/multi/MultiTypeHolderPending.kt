package app.multi

import android.os.Bundle
import android.text.Layout
import carousel.CarouselUpdateTask
import carouselmodel.CarouselSection
import com.google.android.gms.internal.measurement.A1_2
import com.google.crypto.tink.proto.KeyStatusType
import com.google.crypto.tink.proto.OutputPrefixType
import config.AppBuildInfo
import de.fenrorel.lounge.appdomain.CountryFilter
import de.fenrorel.lounge.appdomain.model.Country
import de.fenrorel.sso.security.AssetlinksJsonItem
import dispatch.AppDispatchers
import errors.ErrorReporter
import errors.ErrorReports
import httpcore.RequestPayload
import immutable.ImmutableLists
import keyserialization.KeyParsers
import keyserialization.ProtoKeyRecord
import keyset.KeysetEntry
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import kotlinx.serialization.SerializationException
import layoututil.BidiRun
import layoututil.LayoutLines
import legacyhttp.LegacyRequestBody
import app.coroutines3.AppDomainPreferences as AppDomainStorage
import locale.LocaleChangeTask
import locale.LocaleProviderImpl
import logging.AppLog
import merged.DependencyBundle
import merged.DependencyPair
import prefs.PreferenceStore
import primitives.ParsedKey
import primitives.PrefixKey
import primitives.PrimitiveEntry
import recommendations.RecommendationsLoader
import resources.ResourceProvider
import rest.AdapterSource
import rest.BodyConverter
import rest.ConverterSource
import rest.ResponseAdapter
import selectors.CountrySortKey
import sorting.SelectorComparator
import ssoapps.AllowedAppsStore
import ssofetch.AssetLinksClient
import ssoparse.AssetLinksParser
import support.MiscUtils
import textlayout.IntrinsicsSource
import de.fenrorel.lounge.tracking.TrackingBus
import trackingevents.ScreenEvent
import java.io.BufferedInputStream
import java.io.IOException
import java.lang.reflect.Type
import java.nio.ByteBuffer
import java.security.GeneralSecurityException
import java.text.Bidi
import java.util.Collections
import java.util.Objects
import java.util.concurrent.ConcurrentHashMap
import account.AccountService
import account.RegistrationHandler
import android.content.Context
import android.content.SharedPreferences
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.Log
import android.view.View
import appconfig.AppConfigService
import app.consent.ConsentManager
import consentcore.ConsentController
import de.fenrorel.lounge.authentication.data.TokenStorageImpl
import de.fenrorel.lounge.customer.data.CustomerProfileProvider
import features.FeatureFlags
import lottielog.LottieLog
import marketing.BrazeClient
import merged.ServiceGroup
import monitoring.KeysetAnnotations
import pairs.ReusablePair
import pushconfig.PushSettings
import savedstate.StateSnapshotProvider
import session.SessionStore
import webcheckout.CheckoutSettings
import java.util.concurrent.ScheduledThreadPoolExecutor
import aeadparams.CtrHmacParameters
import aeadparams.ParamOption
import tortemex.okhttp3.t_2
import checks.Failures
import filters.SpanFilter
import fonts.FontResolver
import httpcore.CallFactory
import httpcore.HttpClient
import httpcore.ParsedUrl
import httpcore.UrlBuilder
import lightheaders.LegacyHeaderBuilder
import okheaders.HeaderListBuilder
import paragraphs.PlatformParagraphMeasures
import pdp.PdpBundleFactory
import proxy.ServiceInvocationHandler
import rest.BuiltInConverterSource
import rest.DefaultAdapterSource
import rest.FutureAdapterSource
import rest.OptionalConverterSource
import rest.PlatformInfo
import scheduling.DefaultEventScheduler
import stateflow.MutableState
import stateflow.MutableStateImpl
import tasks.ScheduleTask
import textlayout.IntrinsicWidthFn
import textlayout.ParagraphAttributes
import textlayout.ParagraphEntry
import textlayout.Range
import textlayout.RangeComparator
import textlayout.StyledText
import textlayout.StyledTexts
import textlayout.TextStyleSpec
import transport.PayloadEncoding
import transport.PayloadTransformer
import transport.ScheduleCallback
import transport.TransportEvent
import transportevents.EventRecordBuilder
import transportimpl.DeliveryContext
import transportimpl.DeliveryRuntime
import transportimpl.EncodedBytes
import units.DensityInfo
import java.lang.reflect.Proxy
import java.util.ArrayDeque

// Members of MultiTypeHolder that no file calls under these names (and no kept member of MultiTypeHolder calls): mostly
// copies of library code that the decompiler merged in, the rest project code whose callers are not
// in the sources. They name classes that exist nowhere; each returns to MultiTypeHolder once a caller needs it.
@Suppress("UNCHECKED_CAST")
abstract class MultiTypeHolderPending {
        @JvmStatic
        suspend fun runCarouselUpdate(holder: MultiTypeHolder, id: String?) {
            val dispatchers = holder.fourth as AppDispatchers
            withContext(dispatchers.background, CarouselUpdateTask(holder, id, null))
        }

        @JvmStatic
        suspend fun loadCarouselSection(holder: MultiTypeHolder, id: String?): CarouselSection {
            // The title is resolved in the caller's context, before the load switches to the
            // background dispatcher.
            val title = (holder.third as ResourceProvider).getString(2131952332)
            val dispatchers = holder.fourth as AppDispatchers
            val items = withContext(dispatchers.background, RecommendationsLoader(holder, id, null))
            return CarouselSection(title, ImmutableLists.from(items as Iterable<*>))
        }

    /**
     * The method must be non-null and non-empty. POST, PUT, PATCH, PROPPATCH and REPORT need a
     * body, and a body is allowed only when A1_2.u accepts the method. The method goes to second
     * and the body to fourth.
     */
    fun setLegacyMethod(method: String?, body: LegacyRequestBody?) {
        if (method == null) {
            throw NullPointerException("method == null")
        }
        if (method.length == 0) {
            throw IllegalArgumentException("method.length() == 0")
        }
        if (body != null && !A1_2.u(method)) {
            throw IllegalArgumentException("method $method must not have a request body.")
        }
        if (body == null && (method == "POST" || method == "PUT" || method == "PATCH" || method == "PROPPATCH" ||
                method == "REPORT")
        ) {
            throw IllegalArgumentException("method $method must have a request body.")
        }
        second = method
        fourth = body
    }

    /**
     * Same rules as setLegacyMethod, with MiscUtils.permitsBody deciding which methods may carry a
     * body.
     */
    fun setMethod(method: String, body: RequestPayload?) {
        if (method.length <= 0) {
            throw IllegalArgumentException("method.isEmpty() == true")
        }
        if (body == null) {
            if (method == "POST" || method == "PUT" || method == "PATCH" || method == "PROPPATCH" ||
                method == "REPORT"
            ) {
                throw IllegalArgumentException("method $method must have a request body.")
            }
        } else if (!MiscUtils.permitsBody(method)) {
            throw IllegalArgumentException("method $method must not have a request body.")
        }
        second = method
        fourth = body
    }

    /**
     * Fetches the allowed-apps list and saves it when non-empty; otherwise falls back to the
     * stored list. Empty responses, IO errors and JSON errors are reported. Any other exception
     * propagates and leaves the map unchanged.
     */
    fun refreshAllowedApps() {
        val errorReporter = third as ErrorReporter
        val store = second as AllowedAppsStore
        AppLog.tree.info("Refreshing SSO allowed apps")
        var items: List<AssetlinksJsonItem>
        try {
            val input = (first as AssetLinksClient).openStream()
            val stream = if (input is BufferedInputStream) input else BufferedInputStream(input, 8192)
            // use closes the stream whether or not parsing succeeds.
            items = stream.use {
                var parsed = AssetLinksParser.parse(it)
                if (!parsed.isEmpty()) {
                    store.save(parsed)
                } else {
                    ErrorReports.report(
                        errorReporter,
                        "assetlinks.json response contained empty array",
                        IllegalStateException(),
                    )
                    parsed = store.load()
                }
                parsed
            }
        } catch (e: IOException) {
            ErrorReports.report(errorReporter, "Failed to fetch assetlinks.json from the server", e)
            items = store.load()
        } catch (e: SerializationException) {
            ErrorReports.report(errorReporter, "Failed to deserialize assetlinks JSON", e)
            items = store.load()
        }
        // Keeps only android_app targets that have a non-empty package name and at least one
        // fingerprint.
        val androidApps = ArrayList<AssetlinksJsonItem>()
        for (item in items) {
            if (item.target.namespace == "android_app") {
                val target = item.target
                val packageName = target.packageName
                if (packageName != null && packageName.length != 0) {
                    val fingerprints = target.fingerprints
                    if (fingerprints != null && !fingerprints.isEmpty()) {
                        androidApps.add(item)
                    }
                }
            }
        }
        val validApps = ArrayList<AssetlinksJsonItem>()
        for (item in androidApps) {
            val target = item.target
            if (target.packageName != null) {
                val fingerprints = target.fingerprints
                if (fingerprints != null && !fingerprints.isEmpty()) {
                    validApps.add(item)
                }
            }
        }
        // Fingerprints from all items for one package are merged into one set, e.g. two items for
        // "p" with [A, B] and [B, C] give p -> {A, B, C}.
        val grouped = LinkedHashMap<String, MutableList<List<String>>>()
        for (item in validApps) {
            val packageName = item.target.packageName!!
            grouped.getOrPut(packageName) { ArrayList() }.add(item.target.fingerprints!!)
        }
        val allowedApps = grouped.mapValues { it.value.flatten().toSet() }
        AppLog.tree.info("Updating allowed apps map")
        // Cleared and refilled in place rather than replaced, because kind 14 puts the same map in
        // fourth and fifth.
        val allowed = fourth as LinkedHashMap<String, Set<String>>
        allowed.clear()
        allowed.putAll(allowedApps)
    }

    /**
     * Searches the converter sources that follow the first null entry. With no null, indexOf gives
     * -1 and the whole list is searched. Example: [A, null, B] tries only B. The first non-null
     * converter wins, so list order decides precedence. The failure message names every source
     * tried.
     */
    fun requestBodyConverter(
        type: Type?,
        parameterAnnotations: Array<Annotation>?,
        methodAnnotations: Array<Annotation>?,
    ): BodyConverter {
        Objects.requireNonNull(type, "type == null")
        Objects.requireNonNull(methodAnnotations, "methodAnnotations == null")
        val factories = fourth as List<Any?>
        val start = factories.indexOf(null) + 1
        val size = factories.size
        for (i in start until size) {
            val converter = (factories[i] as ConverterSource).requestConverter(type, parameterAnnotations)
            if (converter != null) {
                return converter
            }
        }
        val builder = StringBuilder("Could not locate RequestBody converter for ")
        builder.append(type)
        builder.append(".\n  Tried:")
        for (i in start until factories.size) {
            builder.append("\n   * ")
            builder.append((factories[i] as ConverterSource).javaClass.name)
        }
        throw IllegalArgumentException(builder.toString())
    }

    /**
     * Same lookup as requestBodyConverter, with this holder passed to each source.
     */
    fun responseBodyConverter(type: Type?, annotations: Array<Annotation>?): BodyConverter {
        Objects.requireNonNull(type, "type == null")
        Objects.requireNonNull(annotations, "annotations == null")
        val factories = fourth as List<Any?>
        val start = factories.indexOf(null) + 1
        val size = factories.size
        for (i in start until size) {
            val converter = (factories[i] as ConverterSource).responseConverter(type, annotations, this)
            if (converter != null) {
                return converter
            }
        }
        val builder = StringBuilder("Could not locate ResponseBody converter for ")
        builder.append(type)
        builder.append(".\n  Tried:")
        for (i in start until factories.size) {
            builder.append("\n   * ")
            builder.append((factories[i] as ConverterSource).javaClass.name)
        }
        throw IllegalArgumentException(builder.toString())
    }

    /**
     * coroutineScope returns only after LocaleChangeTask completes. third must be the
     * LocaleProviderImpl.
     */
    suspend fun changeCountry(appDomainId: Int, countryCode: String) {
        val storage = second as DependencyPair
        (storage.second as AppDomainStorage).preferences.putInt(appDomainId, "pref_app_domain_id")
        (storage.first as PreferenceStore).putString("pref_country_code", countryCode)
        (third as LocaleProviderImpl).refresh()
        coroutineScope(LocaleChangeTask(this, null))
    }

    fun stringConverter(type: Type?, annotations: Array<Annotation>?) {
        Objects.requireNonNull(type, "type == null")
        val factories = fourth as List<Any?>
        val size = factories.size
        for (i in 0 until size) {
            // No factory supplies a string converter; each entry still has to be present.
            factories[i] as ConverterSource
        }
    }

    fun trackPdpEvent(eventName: String) {
        val event = ScreenEvent(eventName, "app.screen.pdp", (fifth as Lazy<*>).value as Bundle)
        (first as TrackingBus).trackEvent(event)
    }

    /**
     * Adds one key's primitive. A null second means building is over, so adding is refused. Only
     * ENABLED keys are accepted, and at least one of the two primitives must be given.
     */
    @Throws(GeneralSecurityException::class)
    fun addPrimitive(fullPrimitive: Any?, primitive: Any?, key: KeysetEntry, asPrimary: Boolean) {
        if (second == null) {
            throw IllegalStateException("addPrimitive cannot be called after build")
        }
        if (fullPrimitive == null && primitive == null) {
            throw GeneralSecurityException("at least one of the `fullPrimitive` or `primitive` must be set")
        }
        if (key.getStatus() != KeyStatusType.ENABLED) {
            throw GeneralSecurityException("only ENABLED key is allowed")
        }
        val keyId: Int? = key.getKeyId()
        // RAW keys carry no id requirement, so they are parsed without a key id.
        val idRequirement = if (key.getOutputPrefixType() == OutputPrefixType.RAW) null else keyId
        val parsedKey = KeyParsers.GLOBAL.parseKey(
            ProtoKeyRecord.create(
                key.getKeyData().getTypeUrl(),
                key.getKeyData().getValue(),
                key.getKeyData().getKeyMaterialType(),
                key.getOutputPrefixType(),
                idRequirement,
            ),
        )
        // The prefix is five bytes: a marker byte followed by the big-endian key id. Example: key
        // id 0x01020304 gives 01 01 02 03 04 for TINK and 00 01 02 03 04 for LEGACY and CRUNCHY.
        // RAW keys get the empty prefix.
        val identifier: ByteArray = when (key.getOutputPrefixType()) {
            OutputPrefixType.LEGACY, OutputPrefixType.CRUNCHY ->
                ByteBuffer.allocate(5).put(0.toByte()).putInt(key.getKeyId()).array()
            OutputPrefixType.TINK ->
                ByteBuffer.allocate(5).put(1.toByte()).putInt(key.getKeyId()).array()
            OutputPrefixType.RAW -> ParsedKey.EMPTY_PREFIX
            else -> throw GeneralSecurityException("unknown output prefix type")
        }
        val entry = PrimitiveEntry(
            fullPrimitive,
            primitive,
            identifier,
            key.getStatus(),
            key.getOutputPrefixType(),
            key.getKeyId(),
            key.getKeyData().getTypeUrl(),
            parsedKey,
        )
        val primitives = second as ConcurrentHashMap<PrefixKey, List<PrimitiveEntry>>
        val entries = third as ArrayList<PrimitiveEntry>
        val single = ArrayList<PrimitiveEntry>()
        single.add(entry)
        val entryIdentifier = entry.identifier
        // The map key holds its own copy of the identifier, so changes to the entry's array can't
        // alter the key.
        val prefix = PrefixKey(entryIdentifier?.copyOf())
        // Lists in the map are unmodifiable and replaced as a whole, so a reader of the concurrent
        // map never sees a list mid-change. Entries that share a prefix keep their insertion
        // order.
        val previous = primitives.put(prefix, Collections.unmodifiableList(single))
        if (previous != null) {
            val combined = ArrayList<PrimitiveEntry>()
            combined.addAll(previous)
            combined.add(entry)
            primitives[prefix] = Collections.unmodifiableList(combined)
        }
        entries.add(entry)
        if (asPrimary) {
            // At most one primitive can be primary; a second one throws.
            if (fourth != null) {
                throw IllegalStateException("you cannot set two primary primitives")
            }
            fourth = entry
        }
    }

    /**
     * Same search rule, applied to the adapter sources in fifth.
     */
    fun callAdapter(returnType: Type?, annotations: Array<Annotation>?): ResponseAdapter {
        Objects.requireNonNull(returnType, "returnType == null")
        Objects.requireNonNull(annotations, "annotations == null")
        val factories = fifth as List<Any?>
        val start = factories.indexOf(null) + 1
        val size = factories.size
        for (i in start until size) {
            val adapter = (factories[i] as AdapterSource).adapter(returnType, annotations)
            if (adapter != null) {
                return adapter
            }
        }
        val builder = StringBuilder("Could not locate call adapter for ")
        builder.append(returnType)
        builder.append(".\n  Tried:")
        for (i in start until factories.size) {
            builder.append("\n   * ")
            builder.append((factories[i] as AdapterSource).javaClass.name)
        }
        throw IllegalArgumentException(builder.toString())
    }

    /**
     * Only offsets that sit exactly on a line start or end with after set, and that are not the
     * first or last offset of the text, take the bidi-aware path below. All other cases use
     * getHorizontalOffset.
     */
    fun getCursorHorizontal(horizontal: Int, trailing: Boolean, after: Boolean): Float {
        if (!after) {
            return getHorizontalOffset(horizontal, trailing)
        }
        val layout = first as Layout
        val line = LayoutLines.lineForOffset(layout, horizontal, after)
        val lineStart = layout.getLineStart(line)
        val lineEnd = layout.getLineEnd(line)
        if (horizontal != lineStart && horizontal != lineEnd) {
            return getHorizontalOffset(horizontal, trailing)
        }
        if (horizontal == 0 || horizontal == layout.text.length) {
            return getHorizontalOffset(horizontal, trailing)
        }
        val paragraph = findRunIndex(horizontal, after)
        var isRtl = layout.getParagraphDirection(layout.getLineForOffset(getRunStart(paragraph))) == -1
        // Trailing whitespace is left out, so the line Bidi covers only visible characters.
        val visibleEnd = findWordBoundary(lineEnd, lineStart)
        val paragraphStart = getRunStart(paragraph)
        // createLineBidi takes offsets relative to the paragraph start; the runs built below are
        // shifted back by lineStart.
        val lineBidi = getBidiRun(paragraph)?.createLineBidi(lineStart - paragraphStart, visibleEnd - paragraphStart)
        if (lineBidi != null && lineBidi.runCount != 1) {
            val runCount = lineBidi.runCount
            val runs = Array(runCount) {
                BidiRun(
                    lineBidi.getRunStart(it) + lineStart,
                    lineBidi.getRunLimit(it) + lineStart,
                    lineBidi.getRunLevel(it) % 2 == 1,
                )
            }
            val levels = ByteArray(lineBidi.runCount) { lineBidi.getRunLevel(it).toByte() }
            // Puts the runs in visual order, left to right, so index 0 is the leftmost run and
            // runCount - 1 the rightmost.
            Bidi.reorderVisually(levels, 0, runs, 0, runCount)
            if (horizontal == lineStart) {
                val index = runs.indexOfFirst { it.start == horizontal }
                val run = runs[index]
                if (trailing || isRtl == run.isRtl) {
                    isRtl = !isRtl
                }
                if (index == 0 && isRtl) {
                    return layout.getLineLeft(line)
                }
                if (index == runCount - 1 && !isRtl) {
                    return layout.getLineRight(line)
                }
                if (isRtl) {
                    return layout.getPrimaryHorizontal(runs[index - 1].start)
                }
                return layout.getPrimaryHorizontal(runs[index + 1].start)
            }
            // An offset inside trailing whitespace is moved back to the visible end so it matches
            // a run end.
            var offset = horizontal
            if (offset > visibleEnd) {
                offset = findWordBoundary(offset, lineStart)
            }
            val index = runs.indexOfFirst { it.end == offset }
            val run = runs[index]
            if (!trailing && isRtl != run.isRtl) {
                isRtl = !isRtl
            }
            if (index == 0 && isRtl) {
                return layout.getLineLeft(line)
            }
            if (index == runCount - 1 && !isRtl) {
                return layout.getLineRight(line)
            }
            if (isRtl) {
                return layout.getPrimaryHorizontal(runs[index - 1].end)
            }
            return layout.getPrimaryHorizontal(runs[index + 1].end)
        }
        // On a single-direction line the caret goes to the left or right edge of the line,
        // depending on the resolved direction and whether the offset is the line start.
        val rtlCharAt = layout.isRtlCharAt(lineStart)
        if (trailing || isRtl == rtlCharAt) {
            isRtl = !isRtl
        }
        val useLeft = if (horizontal == lineStart) isRtl else !isRtl
        if (useLeft) {
            return layout.getLineLeft(line)
        }
        return layout.getLineRight(line)
    }

    /**
     * Fixed list of supported country codes, filtered by CountryFilter except when the build
     * variant contains "prive". Codes without a matching Country are dropped. The result is
     * sorted, so the order of the list doesn't matter.
     */
    fun availableCountries(): List<Country> {
        val availability = first as DependencyBundle
        val buildInfo = availability.first as AppBuildInfo
        val codes = "DE,DK,CH,AT,FI,PL,BE,NL,GB,SE,CZ,LT,SK,RO".split(",")
        val allowed = if (!buildInfo.variant().contains("prive")) {
            (availability.second as CountryFilter).filter(codes)
        } else {
            codes
        }
        val countries = ArrayList<Country>()
        for (code in allowed) {
            val matching = ArrayList<Country>()
            for (country in Country.entries) {
                if (country.countryCode == code) {
                    matching.add(country)
                }
            }
            countries.addAll(matching)
        }
        return countries.sortedWith(SelectorComparator(2, CountrySortKey(19)))
    }

    // The companion's popular-near-you load (carousel.PopularNearYouLoader and the cache package's MemoryCache/CachePolicy exist
    // nowhere; no file calls it: the order overview calls a member of that name) and the data store delegate (storage.StoreInstance
    // exists nowhere; no property is delegated to a MultiTypeHolder). Parked text.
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
}

// Constructors of MultiTypeHolder that no file calls (checked by the argument lists of every
// MultiTypeHolder(...) call of the files that import app.multi.MultiTypeHolder). Text unchanged.
private class MultiTypeHolderPendingConstructors {

    constructor(
        countryAvailability: DependencyBundle?,
        countryStorage: DependencyPair?,
        localeProvider: LocaleProvider,
        appConfigService: AppConfigService,
        consentManager: ConsentManager,
    ) {
        this.kind = 9
        this.first = countryAvailability
        this.second = countryStorage
        this.third = localeProvider
        this.fourth = appConfigService
        this.fifth = consentManager
    }

    constructor(
        dispatchers: AppDispatchers?,
        customerProfileProvider: CustomerProfileProvider,
        services: ServiceGroup?,
        tokenStorage: TokenStorageImpl?,
        sessionStore: SessionStore?,
    ) {
        this.kind = 24
        this.first = dispatchers
        this.second = customerProfileProvider
        this.third = services
        this.fourth = tokenStorage
        this.fifth = sessionStore
    }

    /**
     * fourth and fifth point to the same map, so refreshAllowedApps updates both.
     */
    constructor(assetLinksClient: AssetLinksClient?, allowedAppsStore: AllowedAppsStore?, errorReporter: ErrorReporter) {
        this.kind = 14
        this.first = assetLinksClient
        this.second = allowedAppsStore
        this.third = errorReporter
        val allowedApps = LinkedHashMap<String, Set<String>>()
        this.fourth = allowedApps
        this.fifth = allowedApps
    }

    constructor(
        viewModels: com.google.firebase.messaging.s_2?,
        articleSource: ArticleSource?,
        resourceProvider: ResourceProvider,
        dispatchers: AppDispatchers?,
        cache: Cache,
    ) {
        this.kind = 10
        this.first = viewModels
        this.second = articleSource
        this.third = resourceProvider
        this.fourth = dispatchers
        this.fifth = cache
    }

    constructor(
        accountService: AccountService?,
        checkoutSettings: CheckoutSettings?,
        buildInfo: AppBuildInfo?,
        jsonParser: JsonParser?,
        watchdog: Watchdog,
    ) {
        this.kind = 26
        this.first = accountService
        this.second = checkoutSettings
        this.third = buildInfo
        this.fourth = jsonParser
        this.fifth = watchdog
    }

    /**
     * The initial map is copied, so later writes don't reach the caller's map.
     */
    constructor(initialState: Map<String, Any?>) {
        this.kind = 23
        this.first = initialState.toMutableMap()
        this.second = LinkedHashMap<Any?, Any?>()
        this.third = LinkedHashMap<Any?, Any?>()
        this.fourth = LinkedHashMap<Any?, Any?>()
        this.fifth = StateSnapshotProvider(2, this)
    }

    constructor(
        context: Context,
        featureFlags: FeatureFlags?,
        pushSettings: PushSettings?,
        consentManager: ConsentController,
        storage: DependencyPair?,
    ) {
        this.kind = 21
        this.first = context
        this.second = featureFlags
        this.third = pushSettings
        this.fourth = consentManager
        this.fifth = storage
    }

    /**
     * Assets are available only through a View callback; otherwise fourth stays null and a warning
     * is logged.
     */
    constructor(callback: Drawable.Callback?) {
        this.kind = 27
        this.first = ReusablePair(5)
        this.second = HashMap<Any?, Any?>()
        this.third = HashMap<Any?, Any?>()
        this.fifth = ".ttf"
        if (callback !is View) {
            LottieLog.warning("LottieDrawable must be inside of a view for images to work.")
            this.fourth = null
        } else {
            this.fourth = callback.context.assets
        }
    }

    /**
     * Example: text "ab\ncd" gives paragraph ends [3, 5], "ab\n" gives [3], and empty text gives
     * [0], so there is always at least one paragraph.
     */
    constructor(layout: Layout) {
        this.kind = 16
        this.first = layout
        // End offset of every paragraph, including its trailing newline.
        val paragraphEnds = ArrayList<Int>()
        var index = 0
        var end = 0
        do {
            end = (first as Layout).text.indexOf('\n', end)
            if (end < 0) {
                end = (first as Layout).text.length
            } else {
                end++
            }
            paragraphEnds.add(end)
        } while (end < (first as Layout).text.length)
        this.second = paragraphEnds
        val size = paragraphEnds.size
        val bidis = ArrayList<Bidi?>(size)
        while (index < size) {
            bidis.add(null)
            index++
        }
        this.third = bidis
        // All false: no paragraph has its Bidi computed yet. getBidiRun fills these in lazily.
        this.fourth = BooleanArray((second as ArrayList<*>).size)
        (second as ArrayList<*>).size
    }

    constructor(
        modelClass: KClass<*>?,
        storeProducer: (() -> Any?)?,
        factoryProducer: (() -> Any?)?,
        extrasProducer: (() -> Any?)?,
    ) {
        this.kind = 15
        this.first = modelClass
        this.second = storeProducer
        this.third = factoryProducer
        this.fourth = extrasProducer
    }

    constructor(
        registrationHandler: RegistrationHandler,
        featureFlags: FeatureFlags?,
        braze: BrazeClient,
        watchdog: Watchdog,
        dispatchers: AppDispatchers?,
    ) {
        this.kind = 2
        this.first = registrationHandler
        this.second = featureFlags
        this.third = braze
        this.fourth = watchdog
        this.fifth = dispatchers
    }

    /**
     * fourth is a private lock object used only by getValue.
     */
    constructor(
        fileProducer: (() -> Any?)?,
        initialize: (Any?) -> Any?,
        migrations: ((Any?) -> Any?)?,
    ) {
        this.kind = 8
        this.first = fileProducer
        this.second = initialize
        this.third = migrations
        this.fourth = Any()
    }

    /**
     * Kinds 7 and 22 start with GET and an empty header builder. Kind 19 starts with empty
     * converter and adapter lists and the current platform. Any other kind leaves every slot null.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            7 -> {
                this.fifth = emptyMap<Any?, Any?>()
                this.second = "GET"
                this.third = HeaderListBuilder(17, 0.toByte())
            }
            19 -> {
                val platform = PlatformInfo.CURRENT
                this.fourth = ArrayList<Any?>()
                this.fifth = ArrayList<Any?>()
                this.first = platform
            }
            22 -> {
                this.second = "GET"
                this.third = LegacyHeaderBuilder(2, false)
            }
            else -> {}
        }
    }

    /**
     * Kind 4: second maps prefixes to entries, third lists entries in insertion order, and fourth
     * later receives the primary.
     */
    constructor(primitiveClass: Class<*>?) {
        this.kind = 4
        this.second = ConcurrentHashMap<Any, Any>()
        this.third = ArrayList<Any?>()
        this.first = primitiveClass
        this.fifth = KeysetAnnotations.EMPTY
    }

        /**
         * Builds a kind 17 holder and reloads its deque from preferences while holding the deque's
         * lock. A stored value without the separator, even a single item, leaves the queue empty.
         */
        @JvmStatic
        fun createTopicQueue(preferences: SharedPreferences, executor: ScheduledThreadPoolExecutor): MultiTypeHolder {
            val queue = MultiTypeHolder(preferences, executor)
            synchronized(queue.fourth as ArrayDeque<String>) {
                (queue.fourth as ArrayDeque<String>).clear()
                val stored = (queue.first as SharedPreferences).getString(queue.second as String, "")
                if (TextUtils.isEmpty(stored) || !stored!!.contains(queue.third as String)) {
                    return queue
                }
                // The separator is applied as a regular expression, keeping trailing empty items.
                val items = stored.split((queue.third as String).toRegex())
                if (items.isEmpty()) {
                    Log.e(
                        "FirebaseMessaging",
                        "Corrupted queue. Please check the queue contents and item separator provided",
                    )
                }
                // Empty items are dropped, e.g. "a,,b," yields a and b.
                for (item in items) {
                    if (!TextUtils.isEmpty(item)) {
                        (queue.fourth as ArrayDeque<String>).add(item)
                    }
                }
            }
            return queue
        }

        @JvmStatic
        fun stringAt(index: Int, list: List<*>?): String {
            if (list != null && index < list.size) {
                return list[index] as String
            }
            return ""
        }

    /**
     * Steps back from trailing over whitespace and returns the offset just after the last visible
     * character, never below leading. Skipped characters are space, newline, U+1680, U+2000 to
     * U+200A except U+2007, U+205F and U+3000. Example: text "ab  " with trailing 4 and leading 0
     * gives 2.
     */
    fun findWordBoundary(trailing: Int, leading: Int): Int {
        var offset = trailing
        while (offset > leading) {
            val charAt = (first as Layout).text[offset - 1]
            if (charAt != ' ' && charAt != '\n' && charAt != '\u1680' &&
                (charAt < '\u2000' || charAt > '\u200a' || charAt == '\u2007') &&
                charAt != '\u205f' && charAt != '\u3000'
            ) {
                return offset
            }
            offset--
        }
        return offset
    }

    /**
     * Returns the Bidi for one paragraph, or null when the paragraph needs no reordering or has a
     * single run. Both outcomes are cached, and resolved tells a cached null apart from a value
     * not yet computed.
     */
    fun getBidiRun(runIndex: Int): Bidi? {
        val resolved = fourth as BooleanArray
        val cache = third as ArrayList<Bidi?>
        if (resolved[runIndex]) {
            return cache[runIndex]
        }
        val paragraphEnds = second as ArrayList<*>
        // Paragraph i runs from the end of paragraph i-1 (or 0) to its own end, e.g. ends [3, 5]
        // make paragraph 1 span 3 to 5.
        val start = if (runIndex == 0) 0 else (paragraphEnds[runIndex - 1] as Number).toInt()
        val end = (paragraphEnds[runIndex] as Number).toInt()
        val length = end - start
        val cachedChars = fifth as CharArray?
        var chars: CharArray? = if (cachedChars == null || cachedChars.size < length) CharArray(length) else cachedChars
        val layout = first as Layout
        TextUtils.getChars(layout.text, start, end, chars, 0)
        var bidi: Bidi?
        if (Bidi.requiresBidi(chars, 0, length)) {
            // Layout reports -1 for a right-to-left paragraph. That is passed to Bidi as 1
            // (right-to-left), and anything else as 0 (left-to-right).
            val flags = if (layout.getParagraphDirection(layout.getLineForOffset(getRunStart(runIndex))) == -1) 1 else 0
            bidi = Bidi(chars, 0, null, 0, length, flags)
            // A single run means uniform direction, which callers handle the same way as the
            // no-Bidi case.
            if (bidi.runCount == 1) {
                bidi = null
            }
        } else {
            bidi = null
        }
        cache[runIndex] = bidi
        resolved[runIndex] = true
        // The buffer can be reused only when no Bidi instance keeps referring to it.
        if (bidi != null) {
            val current = fifth as CharArray?
            chars = if (chars === current) null else current
        }
        fifth = chars
        return bidi
    }

    /**
     * An offset past the end of its line is clamped to the line end. trailing selects the primary
     * horizontal position; otherwise the secondary one is used.
     */
    fun getHorizontalOffset(horizontal: Int, trailing: Boolean): Float {
        val layout = first as Layout
        var offset = horizontal
        val lineEnd = layout.getLineEnd(layout.getLineForOffset(offset))
        if (offset > lineEnd) {
            offset = lineEnd
        }
        if (trailing) {
            return layout.getPrimaryHorizontal(offset)
        }
        return layout.getSecondaryHorizontal(offset)
    }

    /**
     * Maps a text offset to a paragraph index using the sorted paragraph ends. An offset equal to
     * an end belongs to the next paragraph unless trailing is set. Example with ends [4, 9]:
     * offset 2 gives 0, offset 6 gives 1, and offset 4 gives 1, or 0 when trailing.
     */
    fun findRunIndex(horizontal: Int, trailing: Boolean): Int {
        val paragraphEnds = second as ArrayList<Int>
        var index = paragraphEnds.binarySearch(horizontal)
        index = if (index < 0) -(index + 1) else index + 1
        if (trailing && index > 0) {
            val previous = index - 1
            if (horizontal == paragraphEnds[previous]) {
                return previous
            }
        }
        return index
    }

    /**
     * The index is a paragraph index as returned by findRunIndex, and that paragraph starts where
     * the previous one ends.
     */
    fun getRunStart(lineIndex: Int): Int {
        if (lineIndex == 0) {
            return 0
        }
        return ((second as ArrayList<*>)[lineIndex - 1] as Number).toInt()
    }
}

// Constructors of MultiTypeHolder that no file calls (checked by the argument lists of every
// MultiTypeHolder(...) call of the files that import app.multi.MultiTypeHolder). Text unchanged.
private class MultiTypeHolderPendingQueueConstructors {

    /**
     * Queue items are stored under "topic_operation_queue", joined with ",".
     */
    constructor(preferences: SharedPreferences?, executor: ScheduledThreadPoolExecutor?) {
        this.kind = 17
        this.fourth = ArrayDeque<String>()
        this.first = preferences
        this.second = "topic_operation_queue"
        this.third = ","
        this.fifth = executor
    }
}

// Members of MultiTypeHolder that no call reaches: buildParameters() and buildRequest() (the only
// calls of these names take arguments or are another class's own), removeHeader (called only on
// OkHttp's Request.Builder). Text unchanged.
private class MultiTypeHolderPendingMembers {

    /**
     * All five settings are required. The tag size is capped at the digest length of the hash: 20
     * bytes for SHA1, 28 for SHA224, 32 for SHA256, 48 for SHA384 and 64 for SHA512. No lower
     * bound is checked here.
     */
    @Throws(GeneralSecurityException::class)
    fun buildParameters(): CtrHmacParameters {
        if (first == null) {
            throw GeneralSecurityException("AES key size is not set")
        }
        if (second == null) {
            throw GeneralSecurityException("HMAC key size is not set")
        }
        val tagSize = third as Int? ?: throw GeneralSecurityException("tag size is not set")
        if (fourth == null) {
            throw GeneralSecurityException("hash type is not set")
        }
        if (fifth == null) {
            throw GeneralSecurityException("variant is not set")
        }
        val hashType = fourth as ParamOption
        if (hashType === ParamOption.SHA1) {
            if (tagSize > 20) {
                throw GeneralSecurityException(
                    String.format("Invalid tag size in bytes %d; can be at most 20 bytes for SHA1", tagSize),
                )
            }
        } else if (hashType === ParamOption.SHA224) {
            if (tagSize > 28) {
                throw GeneralSecurityException(
                    String.format("Invalid tag size in bytes %d; can be at most 28 bytes for SHA224", tagSize),
                )
            }
        } else if (hashType === ParamOption.SHA256) {
            if (tagSize > 32) {
                throw GeneralSecurityException(
                    String.format("Invalid tag size in bytes %d; can be at most 32 bytes for SHA256", tagSize),
                )
            }
        } else if (hashType === ParamOption.SHA384) {
            if (tagSize > 48) {
                throw GeneralSecurityException(
                    String.format("Invalid tag size in bytes %d; can be at most 48 bytes for SHA384", tagSize),
                )
            }
        } else {
            if (hashType !== ParamOption.SHA512) {
                throw GeneralSecurityException("unknown hash type; must be SHA1, SHA224, SHA256, SHA384 or SHA512")
            }
            if (tagSize > 64) {
                throw GeneralSecurityException(
                    String.format("Invalid tag size in bytes %d; can be at most 64 bytes for SHA512", tagSize),
                )
            }
        }
        // fifth (variant) is passed before fourth (hash type); the slots are not in constructor
        // order.
        return CtrHmacParameters(
            first as Int,
            second as Int,
            third as Int,
            fifth as ParamOption,
            fourth as ParamOption,
        )
    }

    /**
     * A URL in first is required before building.
     */
    fun buildRequest(): t_2 {
        if (first == null) {
            throw IllegalStateException("url == null")
        }
        return t_2(this)
    }

    /**
     * Kind 7 holds a HeaderListBuilder in third; every other kind is expected to hold a
     * LegacyHeaderBuilder.
     */
    fun removeHeader(name: String) {
        when (kind) {
            7 -> (third as HeaderListBuilder).removeAll(name)
            else -> (third as LegacyHeaderBuilder).removeAll(name)
        }
    }

    // session 5: kinds nothing in the sources builds, with the members that read them: Firebase transport's schedule, SavedStateHandle's set, OkHttp's request builder (tag/url/header, kind 7), Retrofit's builder (baseUrl/build/create and the kind-20 constructor), the PDP bundle (kind 25) and Compose's paragraph intrinsics (kind 13 with hasStaleFonts/minWidth/maxWidth; supertype IntrinsicsSource), which only app.auth.sso.AuthRequestRunnable kind 0 builds, itself built only by TextLayoutUtils.measureTextInBackground, which nothing calls. MultiTypeHolder's supertype list was: IntrinsicsSource, Lazy<Any?>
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

}
