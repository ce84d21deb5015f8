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
}
