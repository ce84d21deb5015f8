/*
 * Several unrelated groups of members that share one holder shape: each constructor sets kind and
 * stores its arguments in the six generic slots first to sixth, and each method casts those slots
 * back to the types it expects. The methods therefore work only on a holder built by the
 * constructor with the matching slot layout. Kind 10 turns a component definition into sets of
 * declared keys, and every lookup checks the matching set before forwarding to the delegate in
 * sixth. Kind 0 holds key data that create validates first, kind 5 holds a request that can be
 * copied back into a builder or printed, and kind 12 holds drawable id groups for tint lookup. The
 * suspend helpers run repository, filter and migration work on the background dispatcher stored in
 * one of the slots.
 */
package app.compose6

import abtesting.assignment.AbTestController
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.PorterDuff
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import app.bridge.MultiTypeHolder
import app.cache.CacheProvider
import app.cart.addtocart.DataHolder
import cart.support.AuthToken2
import app.cart4.CampaignRepository
import app.cart4.SizeAdviceMapper
import app.config.ConfigService
import app.consent2.EventDispatcher
import app.featureconfig.FeatureConfigService
import app.resources2.ResourceText
import app.attribution.AttributionResolver
import app.attribution.AttributionAgeChecker
import attributionprovider.AttributionProvider
import campaigns.CampaignMapper
import cartapi.CartApi
import carttracking.CartTracker
import androidx.core.graphics.ColorUtils
import com.google.crypto.tink.proto.KeyData
import com.google.crypto.tink.proto.OutputPrefixType
import com.google.crypto.tink.shaded.protobuf.i_2
import com.google.firebase.components.DependencyException
import components.ComponentDefinition
import components.DeferredValue
import components.DependencyContainer
import components.DependencyDeclaration
import components.DependencyKey
import components.RestrictedEventPublisher
import connection.ConnectionListeners
import androidx.appcompat.content.res.AppCompatResources
import de.fenrorel.lounge.authentication.data.TokenStorageImpl
import de.fenrorel.lounge.filters.data.converter.FilterConverter
import de.fenrorel.lounge.solnomex.data.SolnoMexDataSourceImpl
import de.fenrorel.lounge.tracing.watchdog.Watchdog
import dispatchers.DispatcherProvider as AppDispatchers
import events.EventPublisher
import filterprefs.FilterPreferences
import filterrequest.FilterQuery
import filters.FilterApi
import headers.HeaderListBuilder
import immutable.ImmutableLists
import inject.ValueProvider
import kotlinx.coroutines.withContext
import tortemex.com.google.protobuf.D_2
import tortemex.com.google.protobuf.WireFormat
import tortemex.com.google.protobuf.p1_2
import tortemex.com.google.protobuf.q1_2
import network.ListHeaders
import network.RequestPayload
import network.RequestUrl
import networkutil.isSensitiveHeader
import notification.permission.ObserverAdapter
import notifyme.NotifyMeStore
import app.notification2.PushFeatureChecker
import pushsettings.PushSettings
import reminder.MigrationTracing
import reminder.ReminderMigrationApi
import reminder.ReminderSettings
import scopes.SpanScope
import sections.CampaignSection
import session.SessionInfo
import de.fenrorel.lounge.data.SessionStorage
import tabs.TabConfig
import tabs.TabPreferences
import tasks.TaskScheduler
import tracing.SpanFactory
import tracing.SpanReporter
import widget.DrawableStore
import widget.DrawableTints
import widget.ThemeColors
import java.security.GeneralSecurityException
import java.util.Collections
import java.util.concurrent.CancellationException

// Members of this class that no file calls under these names (and no kept member calls): mostly copies of
// library code that the decompiler merged in (WorkManager set-up, Compose text and selection internals,
// futures, the feedback SDK), the rest project code whose callers are not in the sources. They name classes
// that exist nowhere; each returns to its class once a caller needs it. Out of the build.
@Suppress("UNCHECKED_CAST")
abstract class ComponentHolderPending {
    /**
     * Wraps the class in a DependencyKey and goes through getDeferredFor, so the same declared-key
     * check applies as for a direct key lookup.
     */
    fun getDeferred(c: Class<*>?): DeferredValue? {
        return getDeferredFor(DependencyKey.of(c))
    }

    /**
     * Uses the slot layout of the kind 2 constructor: dispatchers from sixth and the campaign
     * repository from first. The caller suspends until loadCampaigns finishes on the background
     * dispatcher, and the result comes back in the caller's context.
     */
    suspend fun fetchInBackground(): Any {
        val dispatchers = sixth as AppDispatchers
        return withContext(dispatchers.background) {
            (first as CampaignRepository).loadCampaigns()
        }
    }

        /**
         * Reads dispatchers from third, the data source from first and the resource text from
         * fourth of the given holder. Open campaigns load on the background dispatcher, are copied
         * into an immutable list and are paired with a title string taken from a resource.
         */
        @JvmStatic
        suspend fun loadSection(holder: ComponentHolder): CampaignSection {
            val dispatchers = holder.third as AppDispatchers
            val list = withContext(dispatchers.background) {
                (holder.first as SolnoMexDataSourceImpl).getOpenCampaigns()
            }
            return CampaignSection((holder.fourth as ResourceText).getString(2131952653), ImmutableLists.copyOf(list))
        }

        /**
         * Builds a three-layer drawable: background, secondary progress and progress. Each source
         * is reused only when it is already a BitmapDrawable of exactly the requested square size;
         * anything else is drawn into a new ARGB_8888 bitmap of that size. For example, a 24 px
         * dimension and a non-bitmap source give a 24 x 24 bitmap.
         */
        @JvmStatic
        fun createLayerDrawable(drawableStore: DrawableStore, context: Context, dimenRes: Int): LayerDrawable {
            val dimensionPixelSize = context.resources.getDimensionPixelSize(dimenRes)
            val progressSource = drawableStore.getDrawable(context, 2131230836)
            val secondarySource = drawableStore.getDrawable(context, 2131230837)
            val backgroundLayer: BitmapDrawable
            val progressLayer: BitmapDrawable
            if (progressSource is BitmapDrawable && progressSource.intrinsicWidth == dimensionPixelSize &&
                progressSource.intrinsicHeight == dimensionPixelSize
            ) {
                // When the source is reused, the progress layer is a separate drawable over the
                // same bitmap, so the tile mode set below changes only the progress layer and not
                // the background.
                backgroundLayer = progressSource
                progressLayer = BitmapDrawable(backgroundLayer.bitmap)
            } else {
                val bitmap = Bitmap.createBitmap(dimensionPixelSize, dimensionPixelSize, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(bitmap)
                progressSource.setBounds(0, 0, dimensionPixelSize, dimensionPixelSize)
                progressSource.draw(canvas)
                // Both layers wrap one rasterized bitmap, but they are distinct drawables, so each
                // keeps its own tile mode and bounds.
                backgroundLayer = BitmapDrawable(bitmap)
                progressLayer = BitmapDrawable(bitmap)
            }
            // With REPEAT on x, the progress layer tiles the square horizontally whenever its
            // bounds are wider than the bitmap.
            progressLayer.setTileModeX(Shader.TileMode.REPEAT)
            val secondaryLayer: BitmapDrawable
            if (secondarySource is BitmapDrawable && secondarySource.intrinsicWidth == dimensionPixelSize &&
                secondarySource.intrinsicHeight == dimensionPixelSize
            ) {
                secondaryLayer = secondarySource
            } else {
                val bitmap = Bitmap.createBitmap(dimensionPixelSize, dimensionPixelSize, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(bitmap)
                secondarySource.setBounds(0, 0, dimensionPixelSize, dimensionPixelSize)
                secondarySource.draw(canvas)
                secondaryLayer = BitmapDrawable(bitmap)
            }
            val layerDrawable = LayerDrawable(arrayOf<Drawable>(backgroundLayer, secondaryLayer, progressLayer))
            // These are the platform's background, secondaryProgress and progress ids, which lets
            // a progress widget find each layer by id instead of by position.
            layerDrawable.setId(0, android.R.id.background)
            layerDrawable.setId(1, android.R.id.secondaryProgress)
            layerDrawable.setId(2, android.R.id.progress)
            return layerDrawable
        }

    /**
     * Sorts every declaration into exactly one of five key sets. Injection 0 goes to direct, or to
     * sets when the type is 2. Injection 2 goes to deferred. Any other injection goes to
     * providers, or to setProviders when the type is 2. For example, injection 1 with type 2 lands
     * in setProviders. Duplicate keys collapse because the sets are hash sets.
     */
    constructor(definition: ComponentDefinition, delegate: DependencyContainer?) {
        kind = 10
        val direct = HashSet<DependencyKey>()
        val providers = HashSet<DependencyKey>()
        val deferred = HashSet<DependencyKey>()
        val sets = HashSet<DependencyKey>()
        val setProviders = HashSet<DependencyKey>()
        @Suppress("UNCHECKED_CAST")
        for (dependency in definition.dependencies as Set<DependencyDeclaration>) {
            val injection = dependency.injection
            val isDirect = injection == 0
            val type = dependency.type
            val key = dependency.key
            if (isDirect) {
                // type 2 marks a set dependency
                if (type == 2) {
                    sets.add(key)
                    continue
                }
                direct.add(key)
                continue
            }
            // injection 2 marks a deferred dependency
            if (injection == 2) {
                deferred.add(key)
                continue
            }
            if (type == 2) {
                setProviders.add(key)
                continue
            }
            providers.add(key)
        }
        // Declaring EventPublisher as a direct key whenever the definition publishes events lets
        // get pass its declared-key check for that class.
        if (!definition.publishedEvents.isEmpty()) {
            direct.add(DependencyKey.of(EventPublisher::class.java))
        }
        // Each slot holds an unmodifiable view, so the declared keys cannot be changed through
        // this holder after construction.
        first = Collections.unmodifiableSet(direct)
        second = Collections.unmodifiableSet(providers)
        third = Collections.unmodifiableSet(deferred)
        fourth = Collections.unmodifiableSet(sets)
        fifth = Collections.unmodifiableSet(setProviders)
        sixth = delegate
    }

    /**
     * Throws DependencyException for any class whose key is not in the direct set. Every other
     * class returns the delegate's value unchanged, while EventPublisher returns a new
     * RestrictedEventPublisher on each call.
     */
    override fun get(c: Class<*>?): Any? {
        val key = DependencyKey.of(c)
        if (!(first as Set<*>).contains(key)) {
            throw DependencyException("Attempting to request an undeclared dependency $c.")
        }
        val value = (sixth as DependencyContainer).get(c)
        if (c != EventPublisher::class.java) {
            return value
        }
        val publisher = value as EventPublisher?
        return RestrictedEventPublisher()
    }

    /**
     * Each lookup below checks its own set (fifth for set providers, first for required values,
     * third for deferred values, second for providers, fourth for sets) and only then forwards to
     * the delegate with the same key.
     */
    override fun getSetProvider(key: DependencyKey?): ValueProvider? {
        if (!(fifth as Set<*>).contains(key)) {
            throw DependencyException("Attempting to request an undeclared dependency Provider<Set<$key>>.")
        }
        return (sixth as DependencyContainer).getSetProvider(key)
    }

    override fun getRequired(key: DependencyKey?): Any? {
        if (!(first as Set<*>).contains(key)) {
            throw DependencyException("Attempting to request an undeclared dependency $key.")
        }
        return (sixth as DependencyContainer).getRequired(key)
    }

    /**
     * Converts the class to a key and reuses getProvider, so it is checked against the provider
     * set and not the direct set.
     */
    override fun getProviderFor(c: Class<*>?): ValueProvider? {
        return getProvider(DependencyKey.of(c))
    }

    override fun getDeferredFor(key: DependencyKey?): DeferredValue? {
        if (!(third as Set<*>).contains(key)) {
            throw DependencyException("Attempting to request an undeclared dependency Deferred<$key>.")
        }
        return (sixth as DependencyContainer).getDeferredFor(key)
    }

    override fun getProvider(key: DependencyKey?): ValueProvider? {
        if (!(second as Set<*>).contains(key)) {
            throw DependencyException("Attempting to request an undeclared dependency Provider<$key>.")
        }
        return (sixth as DependencyContainer).getProvider(key)
    }

    override fun getSetOf(key: DependencyKey?): Set<*>? {
        if (!(fourth as Set<*>).contains(key)) {
            throw DependencyException("Attempting to request an undeclared dependency Set<$key>.")
        }
        return (sixth as DependencyContainer).getSetOf(key)
    }

    constructor(
        typeUrl: String,
        value: i_2?,
        keyMaterialType: KeyData.KeyMaterialType?,
        outputPrefixType: OutputPrefixType?,
        idRequirement: Int?,
    ) {
        // Stores the type URL twice, as the string and as its ASCII byte form. Nothing is
        // validated here, because create performs the checks before calling this constructor.
        kind = 0
        first = typeUrl
        second = AsciiBytes.fromPrintableAscii(typeUrl)
        third = value
        fourth = keyMaterialType
        fifth = outputPrefixType
        sixth = idRequirement
    }

    constructor(
        descriptor: D_2?,
        defaultEntry: q1_2,
        keyType: WireFormat.FieldType?,
        valueType: WireFormat.FieldType?,
    ) {
        // Keeps the key type, default key, value type, default value and descriptor. The last slot
        // is built from this only after the other five slots are assigned.
        kind = 11
        val defaultKey = defaultEntry.a
        first = keyType
        second = defaultKey
        third = valueType
        fourth = defaultEntry.b
        fifth = descriptor
        sixth = p1_2(this)
    }

        /**
         * A RAW prefix type must come without an id requirement, and every other prefix type must
         * have one. For example, RAW with 5 throws, and a non-RAW type with null throws. Only
         * valid pairs reach the constructor.
         */
        @JvmStatic
        @Throws(GeneralSecurityException::class)
        fun create(
            typeUrl: String,
            value: i_2?,
            keyMaterialType: KeyData.KeyMaterialType?,
            outputPrefixType: OutputPrefixType?,
            idRequirement: Int?,
        ): ComponentHolder {
            if (outputPrefixType == OutputPrefixType.RAW) {
                if (idRequirement != null) {
                    throw GeneralSecurityException("Keys with output prefix type raw should not have an id requirement.")
                }
            } else if (idRequirement == null) {
                throw GeneralSecurityException("Keys with output prefix type different from raw should have an id requirement.")
            }
            return ComponentHolder(typeUrl, value, keyMaterialType, outputPrefixType, idRequirement)
        }

    // ComponentHolder's kinds that nothing constructs (only 8 and 9 are built, by SwitchingViewModelProvider's
    // search carousel sources, and 3, by the graph's linkTracker): their constructors, and the members of kinds 5 (a network request: getHeader,
    // toBuilder, toString) and 12 (drawable tints: getTintList).

    constructor(
        holder: MultiTypeHolder?,
        authToken: AuthToken2?,
        session: SessionInfo?,
        dispatchers: AppDispatchers?,
        appConfigService: ConfigService,
        watchdog: Watchdog,
    ) {
        kind = 4
        first = holder
        second = authToken
        third = session
        fourth = dispatchers
        fifth = appConfigService
        sixth = watchdog
    }

    constructor(
        migrationApi: ReminderMigrationApi?,
        store: com.google.android.gms.measurement.internal.j?,
        notifyMeStore: NotifyMeStore?,
        dispatchers: AppDispatchers?,
        tracing: MigrationTracing?,
        watchdog: Watchdog,
    ) {
        // This layout is the one runOnBackground and migrateBatch read: the migration API in
        // first, the store of pending ids in third, dispatchers in fourth and tracing in fifth.
        kind = 1
        first = migrationApi
        second = store
        third = notifyMeStore
        fourth = dispatchers
        fifth = tracing
        sixth = watchdog
    }

    constructor(
        campaignRepository: CampaignRepository?,
        messaging: com.google.firebase.messaging.s_2?,
        sizeAdviceMapper: SizeAdviceMapper?,
        pushFeatureChecker: PushFeatureChecker?,
        pushSettings: PushSettings?,
        dispatchers: AppDispatchers?,
    ) {
        // This layout is the one fetchInBackground reads: the campaign repository in first and
        // dispatchers in sixth.
        kind = 2
        first = campaignRepository
        second = messaging
        third = sizeAdviceMapper
        fourth = pushFeatureChecker
        fifth = pushSettings
        sixth = dispatchers
    }

    constructor(
        observerAdapter: ObserverAdapter?,
        sessionStorage: SessionStorage,
        tokenStorage: TokenStorageImpl?,
        watchdog: Watchdog,
        measurement: com.google.android.gms.measurement.internal.E_2?,
        dispatchers: AppDispatchers?,
    ) {
        kind = 14
        first = observerAdapter
        second = sessionStorage
        third = tokenStorage
        fourth = watchdog
        fifth = measurement
        sixth = dispatchers
    }


    constructor(builder: MultiTypeHolder) {
        kind = 5
        // A builder without a URL fails here with IllegalStateException "url == null". The URL is
        // stored in second and the method in first, the same order that toBuilder and the string
        // form read.
        second = checkNotNull(builder.first as RequestUrl?) { "url == null" }
        first = builder.second as String?
        third = (builder.third as HeaderListBuilder).build()
        // toMap copies the tags into a new map, so later changes to the builder's map do not reach
        // this request.
        fourth = builder.fourth as RequestPayload?
        fifth = (builder.fifth as Map<*, *>).toMap()
    }

    constructor() {
        kind = 12
        // Because second and sixth are empty arrays, getTintList's array checks can match only the
        // two ids in fifth.
        first = intArrayOf(2131230849, 2131230847, 2131230773)
        second = intArrayOf()
        third = intArrayOf()
        fourth = intArrayOf(2131230822, 2131230788, 2131230821)
        fifth = intArrayOf(2131230840, 2131230850)
        sixth = intArrayOf()
    }

    constructor(taskRunner: TaskScheduler) {
        // Starts with the task scheduler in second and the no-op connection listeners in sixth.
        kind = 6
        second = taskRunner
        sixth = ConnectionListeners.NONE
    }

    /**
     * Checks the ids in a fixed order, and the first match wins. Each single id maps to a fixed
     * color list or to one built from theme attributes, and the two ids at the last check share
     * one list. An id that matches nothing returns null.
     */
    fun getTintList(context: Context, resId: Int): ColorStateList? {
        if (resId == 2131230793) {
            return AppCompatResources.getColorStateList(context, 2131099669)
        }
        if (resId == 2131230839) {
            return AppCompatResources.getColorStateList(context, 2131099672)
        }
        if (resId == 2131230838) {
            // ColorStateList picks the first state set that fits the current state, so the empty
            // set must stay last as the catch-all after disabled and checked.
            val states = arrayOfNulls<IntArray>(3)
            val colors = IntArray(3)
            val thumbColors = ThemeColors.getThemeAttrColorStateList(context, 2130968884)
            // A stateful themed list supplies its own disabled color and default color. Otherwise,
            // the disabled color comes from the disabled variant of the same theme attribute.
            if (thumbColors != null && thumbColors.isStateful) {
                states[0] = ThemeColors.DISABLED_STATE_SET
                colors[0] = thumbColors.getColorForState(states[0], 0)
                states[1] = ThemeColors.CHECKED_STATE_SET
                colors[1] = ThemeColors.getThemeAttrColor(context, 2130968832)
                states[2] = ThemeColors.EMPTY_STATE_SET
                colors[2] = thumbColors.defaultColor
            } else {
                states[0] = ThemeColors.DISABLED_STATE_SET
                colors[0] = ThemeColors.getDisabledThemeAttrColor(context, 2130968884)
                states[1] = ThemeColors.CHECKED_STATE_SET
                colors[1] = ThemeColors.getThemeAttrColor(context, 2130968832)
                states[2] = ThemeColors.EMPTY_STATE_SET
                colors[2] = ThemeColors.getThemeAttrColor(context, 2130968884)
            }
            return ColorStateList(states, colors)
        }
        if (resId == 2131230781) {
            return createColorStateList(context, ThemeColors.getThemeAttrColor(context, 2130968830))
        }
        if (resId == 2131230775) {
            return createColorStateList(context, 0)
        }
        if (resId == 2131230780) {
            return createColorStateList(context, ThemeColors.getThemeAttrColor(context, 2130968828))
        }
        if (resId != 2131230834 && resId != 2131230835) {
            if (arrayContains(second as IntArray, resId)) {
                return ThemeColors.getThemeAttrColorStateList(context, 2130968834)
            }
            if (arrayContains(fifth as IntArray, resId)) {
                return AppCompatResources.getColorStateList(context, 2131099668)
            }
            if (arrayContains(sixth as IntArray, resId)) {
                return AppCompatResources.getColorStateList(context, 2131099667)
            }
            if (resId == 2131230831) {
                return AppCompatResources.getColorStateList(context, 2131099670)
            }
            return null
        }
        return AppCompatResources.getColorStateList(context, 2131099671)
    }

    /**
     * Valid only on the request kind, whose third slot holds the header list.
     */
    fun getHeader(name: String): String? {
        return (third as ListHeaders).get(name)
    }

    /**
     * Rebuilds a builder from the request slots, reversing the kind 5 constructor: the URL comes
     * from second, the method from first and the headers through newBuilder.
     */
    fun toBuilder(): MultiTypeHolder {
        val builder = MultiTypeHolder(7, false)
        val emptyTags = emptyMap<Any?, Any?>()
        builder.fifth = emptyTags
        builder.first = second as RequestUrl?
        builder.second = first as String?
        builder.fourth = fourth as RequestPayload?
        val tags = fifth as Map<*, *>
        // No tags share one empty map. Otherwise the builder gets a mutable copy, so adding tags
        // to it leaves this request's map unchanged.
        builder.fifth = if (!tags.isEmpty()) tags.toMutableMap() else emptyTags
        builder.third = (third as ListHeaders).newBuilder()
        return builder
    }

    // from: override fun toString(): String {
    fun part1(p1: Any?, p2: Any?, p3: Any?): Any? = when (kind) {
            // Prints the method and URL, then the headers only when there are any, as name:value
            // pairs joined by ", ", with a fixed mask in place of sensitive values, then the tags
            // only when non-empty. For example, GET to u with one header Accept:json (if
            // isSensitiveHeader returns false for it) gives Request{method=GET, url=u,
            // headers=[Accept:json]}.
            5 -> {
                val builder = StringBuilder("Request{method=")
                builder.append(first as String?)
                builder.append(", url=")
                builder.append(second as RequestUrl?)
                val headers = third as ListHeaders
                if (headers.size != 0) {
                    builder.append(", headers=[")
                    headers.forEachIndexed { index, (name, value) ->
                        if (index > 0) {
                            builder.append(", ")
                        }
                        builder.append(name)
                        builder.append(':')
                        builder.append(if (isSensitiveHeader(name)) "\u2588\u2588" else value)
                    }
                    builder.append(']')
                }
                val tags = fifth as Map<*, *>
                if (!tags.isEmpty()) {
                    builder.append(", tags=")
                    builder.append(tags)
                }
                builder.append('}').toString()
            }
        else -> Unit
    }

        /**
         * Linear scan that returns true at the first equal element and false for an empty array.
         */
        @JvmStatic
        fun arrayContains(array: IntArray, value: Int): Boolean {
            for (item in array) {
                if (item == value) {
                    return true
                }
            }
            return false
        }

        /**
         * Builds four states in the order disabled, pressed, focused, default. Pressed and focused
         * both composite the highlight color over the base, so they are equal. With base 0 (fully
         * transparent), the compositing returns the highlight color itself.
         */
        @JvmStatic
        fun createColorStateList(context: Context, baseColor: Int): ColorStateList {
            val colors = IntArray(4)
            val highlightColor = ThemeColors.getThemeAttrColor(context, 2130968833)
            colors[0] = ThemeColors.getDisabledThemeAttrColor(context, 2130968830)
            val states = arrayOfNulls<IntArray>(4)
            states[0] = ThemeColors.DISABLED_STATE_SET
            states[1] = ThemeColors.PRESSED_STATE_SET
            val pressedColor = ColorUtils.compositeColors(highlightColor, baseColor)
            states[2] = ThemeColors.FOCUSED_STATE_SET
            val focusedColor = ColorUtils.compositeColors(highlightColor, baseColor)
            states[3] = ThemeColors.EMPTY_STATE_SET
            colors[1] = pressedColor
            colors[2] = focusedColor
            colors[3] = baseColor
            return ColorStateList(states, colors)
        }

        @JvmStatic
        fun setPorterDuffColorFilter(drawable: Drawable, color: Int, mode: PorterDuff.Mode?) {
            // mutate comes before the filter is set so the filter does not reach other drawables
            // that share the same constant state. A null mode falls back to DEFAULT_MODE.
            drawable.mutate().colorFilter =
                DrawableTints.getPorterDuffColorFilter(color, mode ?: DrawableTints.DEFAULT_MODE)
        }

    // ComponentHolder kinds 1 (the notifyme reminders migration) and 13 (the filter loader): their members, parked
    // with their constructors above (only kinds 3, 7, 8 and 9 are built).
    suspend fun runOnBackground() {
        // Reads the pending subscription ids and migrates them in one batch, both on the
        // background dispatcher.
        val dispatchers = fourth as AppDispatchers
        return withContext(dispatchers.background) {
            migrateBatch(this@ComponentHolder, (third as NotifyMeStore).getPendingSubscriptionIds())
        }
    }

    suspend fun runWithRequest(requestKey: String?, query: FilterQuery?): Any {
        // Loads the filters for the request key and query, then converts them. Both steps run on
        // the background dispatcher from fifth.
        val dispatchers = fifth as AppDispatchers
        return withContext(dispatchers.background) {
            (second as FilterConverter).convert((first as FilterApi).loadFilters(requestKey, query))
        }
    }

    companion object {

        @JvmStatic
        suspend fun migrateBatch(holder: ComponentHolder, set: Set<String>) {
            val tracing = holder.fifth as MigrationTracing
            // A span is started and reported for every call, even with an empty set, which skips
            // the migration call and the required tag.
            val span = SpanFactory.buildSpan("notifyme_batch_migration", tracing.tracer as SpanFactory).start()
            (tracing.reporter as SpanReporter).onStart(span)
            // use closes the scope on every exit, including the rethrow below.
            SpanScope(tracing, span).use { scope ->
                val result = runCatching {
                    if (!set.isEmpty()) {
                        span.setTag("notifyme.batch_migration.required", true)
                        (holder.first as ReminderMigrationApi).migrate(set)
                    }
                }
                val error = result.exceptionOrNull()
                if (error != null) {
                    // Cancellation is tagged on the span and rethrown so coroutine cancellation
                    // still propagates. Any other error is reported to the span reporter and not
                    // rethrown, so the caller returns normally.
                    if (error is CancellationException) {
                        scope.span.setTag("trace.cancelled", true)
                        throw error
                    }
                    (scope.tracing.reporter as SpanReporter).onError(scope.span, error)
                }
            }
        }
    }
}
