/*
 * Packs many unrelated behaviours into one object: an integer kind plus three untyped slots,
 * first, second and third, which each constructor fills with the collaborators that one behaviour
 * needs. Each method casts the slots to the types it expects, so a method only works on an
 * instance built by the matching constructor; otherwise a cast fails at runtime. The behaviours
 * include object-pool acquire and release, an HTTPS GET with encoded query parameters, campaign,
 * top-pick and filter-count loading, constraint-layout measuring, deep-link attribution parsing,
 * Rx observer callbacks and tracking calls. Only onError and onSubscribe branch on kind;
 * everywhere else the constructor used decides which methods apply.
 */
package app.internal

import app.filter.coroutine.FilterRepository
import de.fenrorel.lounge.search.data.converter.FilterUiModelToSearchQueryMapConverter
import filter.ui.model.FilterUiModel2
import kotlinx.coroutines.rx2.await
import android.content.Context
import android.net.Uri
import android.os.Build
import android.util.Log
import android.view.View
import androidx.constraintlayout.core.widgets.ConstraintWidget.DimensionBehaviour
import animations.ShapeKeyframeAnimation
import app.checkout.AnalyticsTracker
import app.customer.sync.GaEvent
import app.customer.sync.ScreenViewEvent
import app.solnomex.campaigns.CampaignListMapper
import app.support3.ObjectAdapter
import tracking.adjust.AdjustEvent as AdjustEvent2
import com.google.android.material.motion.MaterialBackHandler
import de.fenrorel.lounge.data.AppPreferences
import app.cache.CacheManager as CoroutineObjectCacheImpl
import app.cache.CoalescingCache as CoroutineObjectCache
import app.cache.TimedCachingPolicy as CacheOptions
import de.fenrorel.lounge.authentication.data.AuthenticationTrackingStorageImpl
import de.fenrorel.lounge.ccf.data.CrossCampaignApi
import de.fenrorel.lounge.customer.data.CustomerProfileStorageImpl
import de.fenrorel.lounge.customer.data.FashionPreference
import de.fenrorel.lounge.customer.data.SocialChannel
import de.fenrorel.lounge.solnomex.data.SolnoMexDataSourceImpl
import de.fenrorel.lounge.solnomex.data.TopPicksApi
import de.fenrorel.lounge.solnomex.ui.model.SolnoMexBlockType
import de.fenrorel.lounge.notificationpermission.NotificationPermissionManager.NotificationPermission
import de.fenrorel.lounge.tracing.watchdog.Watchdog
import de.fenrorel.lounge.tracking.adjust.AdjustEventName
import de.fenrorel.lounge.tracking.attribution.Attribution
import de.fenrorel.lounge.tracking.ga.AuthMethod
import de.fenrorel.lounge.tracking.ga.ContentType
import de.fenrorel.lounge.tracking.ga.ScreenNames
import de.fenrorel.lounge.util.data.TimeFactory
import dispatchers.DispatcherProvider
import disposablerefs.DisposableSlot
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import emissions.DelayedEmission
import io.reactivex.internal.disposables.DisposableHelper
import androidx.constraintlayout.core.widgets.ConstraintWidget
import androidx.constraintlayout.core.widgets.ConstraintWidgetContainer
import zloungex.getQueryParameters
import com.airbnb.lottie.model.content.Mask
import androidx.constraintlayout.core.widgets.analyzer.BasicMeasure.Measure
import androidx.constraintlayout.core.widgets.analyzer.BasicMeasure.Measurer
import de.fenrorel.lounge.tracing.Bucketer
import network.HttpResponse
import operators.DelayedSingle
import app.permission.NotificationPermissionRequester
import pooling.InstancePool
import pools.ObjectFactory
import pools.Poolable
import pools.Resetter
import resources.ResourceProvider
import rx.CompletionObserver
import rx.SingleResultObserver
import rx.TaskScheduler
import io.reactivex.plugins.RxJavaPlugins
import scheduling.PendingTaskRegistry
import tasks.BackgroundTask
import tasks.TaskCompletionListener
import threading.Threads
import app.consent2.EventDispatcher as TrackingBus
import app.config.ConfigHolder as WebViewLinksProvider
import de.fenrorel.lounge.R
import kotlinx.collections.immutable.toImmutableList
import ui.miravio.MiraVioCampaignItem
import ui.miravio.MiraVioFooterItem
import ui.miravio.MiraVioUiModel
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.Reader
import java.io.UnsupportedEncodingException
import java.net.URL
import java.net.URLEncoder
import java.util.concurrent.Future
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong
import java.util.regex.Pattern
import javax.net.ssl.HttpsURLConnection
import javax.inject.Provider
import startup.LoginBrowserHelper as PrivacySdk
import app.lounge.support.SwitchSupplier as LazyInitializer
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.withContext

/**
 * The observer interfaces are served by instances whose first slot holds a CompositeDisposable
 * (kind 1) or a DisposableSlot; the other kinds never receive these callbacks meaningfully.
 */
class SharedTaskHolder : CompletionObserver, SingleResultObserver, TaskCompletionListener {

    // Selects which of the behaviours sharing this class is active.
    @JvmField
    val kind: Int

    /**
     * The slot types vary by constructor: for example kind 5 keeps the URL here, kind 20 a widget
     * list and kind 12 a Watchdog.
     */
    @JvmField
    var first: Any? = null

    @JvmField
    var second: Any? = null

    @JvmField
    var third: Any? = null

    /**
     * Leaves all three slots null, so any method that casts a slot fails unless the public slots
     * are assigned afterwards.
     */
    constructor(kind: Int) {
        this.kind = kind
    }

    companion object {
        @JvmStatic
        @Throws(UnsupportedEncodingException::class)
        fun appendQueryParams(url: String, params: HashMap<String, String?>): String {
            val builder = StringBuilder()
            val iterator = params.entries.iterator()
            // An empty map returns the URL untouched, with no "?" appended.
            if (!iterator.hasNext()) {
                return url
            }
            val entry = iterator.next()
            builder.append(entry.key)
            builder.append("=")
            builder.append(entry.value?.let { URLEncoder.encode(it, "UTF-8") } ?: "")
            while (iterator.hasNext()) {
                val next = iterator.next()
                builder.append("&")
                builder.append(next.key)
                builder.append("=")
                builder.append(next.value?.let { URLEncoder.encode(it, "UTF-8") } ?: "")
            }
            val query = builder.toString()
            if (query.isEmpty()) {
                return url
            }
            if (url.contains("?")) {
                return url + if (!url.endsWith("&")) "&$query" else query
            }
            return "$url?$query"
        }
    }

    /**
     * Reuses a pooled instance from the InstancePool in third when one is free, and only otherwise
     * builds a new one with the factory in first. Pairs with release, which sets the verifier flag
     * back to true.
     */
    fun acquire(): Any? {
        var instance = (third as InstancePool).acquire()
        if (instance == null) {
            instance = (first as ObjectFactory).create()
            if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
                Log.v("FactoryPools", "Created new " + instance!!.javaClass)
            }
        }
        if (instance is Poolable) {
            // Clears the released flag so the Poolable's verifier treats the handed-out instance
            // as live until release is called.
            instance.getVerifier().isReleased = false
        }
        return instance
    }

    /**
     * Kind 5 request: first is the base URL, second the query parameters and third the request
     * headers added through putParam. It must run off the main thread, because
     * checkBackgroundThread is called first.
     */
    @Throws(IOException::class)
    fun executeGet(): HttpResponse {
        Threads.checkBackgroundThread()
        var body: String? = null
        var stream: InputStream? = null
        var connection: HttpsURLConnection? = null
        try {
            val getUrl = appendQueryParams(first as String, second as HashMap<String, String?>)
            val message = "GET Request URL: $getUrl"
            if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
                Log.v("FirebaseCrashlytics", message, null)
            }
            connection = URL(getUrl).openConnection() as HttpsURLConnection
            // Both timeouts are 10 seconds, in milliseconds, so a stalled connect or read throws
            // an IOException instead of blocking indefinitely.
            connection.readTimeout = 10000
            connection.connectTimeout = 10000
            connection.requestMethod = "GET"
            for ((key, value) in third as HashMap<String, String>) {
                connection.addRequestProperty(key, value)
            }
            connection.connect()
            // For HttpsURLConnection, reading inputStream throws an IOException on error status
            // codes, so such responses leave this method as exceptions rather than as an
            // HttpResponse.
            val responseCode = connection.responseCode
            stream = connection.inputStream
            if (stream != null) {
                val reader: Reader = BufferedReader(InputStreamReader(stream, "UTF-8"))
                // Reads the UTF-8 body in 8192-character chunks until read returns -1; the body
                // stays null when no stream is returned.
                val buffer = CharArray(8192)
                val builder = StringBuilder()
                while (true) {
                    val read = reader.read(buffer)
                    if (read == -1) {
                        break
                    }
                    builder.append(buffer, 0, read)
                }
                body = builder.toString()
            }
            return HttpResponse(responseCode, body)
        } finally {
            stream?.close()
            connection?.disconnect()
        }
    }

    /**
     * Adds a request header for kind 5; it must be called before executeGet, which copies this map
     * into the connection.
     */
    fun putParam(key: String, value: String) {
        (third as HashMap<String, String>).put(key, value)
    }

    /**
     * Kind 4: a null openCampaigns list becomes empty, passes through the adapter's filter, and is
     * mapped as OPEN_CAMPAIGN blocks. Kind 3's buildItems calls this on the holder kept in its
     * first slot.
     */
    suspend fun loadOpenCampaigns(forceRefresh: Boolean) =
        (first as SolnoMexDataSourceImpl).getPersonalizedCampaigns(forceRefresh).let { response ->
            val openCampaigns = response.openCampaigns ?: emptyList()
            val campaigns = (second as ObjectAdapter).filterCampaigns(openCampaigns)
            (third as CampaignListMapper).mapCampaigns(campaigns, SolnoMexBlockType.OPEN_CAMPAIGN)
        }

    /**
     * Kind 3 (the new deals service): today's open campaigns of the kind-4 source in [first], then
     * the price footer from [second]'s strings and [third]'s help link.
     */
    suspend fun buildItems(forceRefresh: Boolean): MiraVioUiModel {
        val campaigns = (first as SharedTaskHolder).loadOpenCampaigns(forceRefresh)
        val resources = second as ResourceProvider
        val footer = MiraVioFooterItem(
            resources.getString(R.string.solnomex_price_footer_header),
            resources.getString(R.string.solnomex_price_footer_body),
            (third as WebViewLinksProvider).getConfig().retailPriceRecommendationHelp
        )
        // The footer always comes last, after one item per campaign, so an empty campaign list
        // still yields a one-item model containing only the footer.
        return MiraVioUiModel((campaigns.map { MiraVioCampaignItem(it) } + footer).toImmutableList())
    }

    /**
     * Kind 8 (the filter pages' use case, first = FilterRepository): how many articles the
     * selection in [filterModel] leaves in the campaign [campaignId] (across campaigns when null),
     * or among the results of the search [query].
     */
    suspend fun runSuspended(campaignId: String?, query: String?, filterModel: FilterUiModel2): Int {
        val repository = first as FilterRepository
        // Without a search query, the campaign filter-count endpoint is used with the repository's
        // converter; with a query, the search endpoint receives a fresh converter's map, copied
        // into a LinkedHashMap that keeps insertion order.
        val request = if (query == null) {
            repository.api.getFilterCounts(campaignId, repository.queryMapConverter.toQueryMap(filterModel, false, true))
        } else {
            repository.api.getSearchFilters(LinkedHashMap(FilterUiModelToSearchQueryMapConverter().buildQueryMap(query, filterModel, false)))
        }
        // await suspends until the Rx request emits and rethrows its error; a missing count is
        // reported as 0.
        return request.await().count ?: 0
    }

    /**
     * Drops the task name from the registry's pending map, under the map's own lock, before
     * cancelling the future. cancel(false) lets an already running task finish instead of
     * interrupting it.
     */
    override fun cancelScheduled(task: BackgroundTask) {
        val registry = first as PendingTaskRegistry
        val taskName = second as String
        val future: Future<*> = third as ScheduledFuture<*>
        synchronized(registry.pending) {
            registry.pending.remove(taskName)
        }
        future.cancel(false)
    }

    /**
     * Kind 20: the single Measure in second is reused and overwritten on every call. The widget's
     * current behaviours and size are copied in, the Measurer fills in the measured values, and
     * these are written back to the widget. Returns whether the measurer asked for a solver pass.
     */
    fun measureWidget(strategy: Int, widget: ConstraintWidget, measurer: Measurer): Boolean {
        val behaviors = widget.mListDimensionBehaviors
        val measure = second as Measure
        measure.horizontalBehavior = behaviors[0]
        measure.verticalBehavior = behaviors[1]
        measure.horizontalDimension = widget.getWidth()
        measure.verticalDimension = widget.getHeight()
        measure.measuredNeedsSolverPass = false
        measure.measureStrategy = strategy
        val horizontalMatchConstraints = measure.horizontalBehavior == DimensionBehaviour.MATCH_CONSTRAINT
        val verticalMatchConstraints = measure.verticalBehavior == DimensionBehaviour.MATCH_CONSTRAINT
        val horizontalUseRatio = horizontalMatchConstraints && widget.dimensionRatio > 0.0f
        val verticalUseRatio = verticalMatchConstraints && widget.dimensionRatio > 0.0f
        val matchConstraintDefaults = widget.mResolvedMatchConstraintDefault
        // A match-constraint axis that has a positive dimension ratio and a resolved default equal
        // to 4 is handed to the measurer as FIXED instead.
        if (horizontalUseRatio && matchConstraintDefaults[0] == 4) {
            measure.horizontalBehavior = DimensionBehaviour.FIXED
        }
        if (verticalUseRatio && matchConstraintDefaults[1] == 4) {
            measure.verticalBehavior = DimensionBehaviour.FIXED
        }
        measurer.measure(widget, measure)
        widget.setWidth(measure.measuredWidth)
        widget.setHeight(measure.measuredHeight)
        widget.hasBaseline = measure.measuredHasBaseline
        widget.setBaselineDistance(measure.measuredBaseline)
        // Resets the strategy after the measure so the shared Measure does not carry it into the
        // next call.
        measure.measureStrategy = 0
        return measure.measuredNeedsSolverPass
    }

    /**
     * The link is first normalised by stripAdjustParams, which renames some utm keys, and only
     * then parsed. An Attribution is returned when at least one of the five utm keys is present,
     * with absent ones left null; otherwise the result is null.
     */
    fun parseAttribution(uri: Uri): Attribution? {
        val parsed = Uri.parse(stripAdjustParams(uri.toString()))
        val parameters = parsed.getQueryParameters()
        val keys = listOf("utm_campaign", "utm_content", "utm_source", "utm_medium", "utm_term")
        if (keys.any { parameters.containsKey(it) }) {
            return Attribution(
                parameters["utm_campaign"],
                parameters["utm_content"],
                parameters["utm_source"],
                parameters["utm_medium"],
                parameters["utm_term"]
            )
        }
        return null
    }

    // Rebuilds the query, renaming keys found in the key map.
    fun stripAdjustParams(url: String): String {
        // Links without adjust_reftag or adjust_tracker are returned exactly as given.
        if (!url.contains("adjust_reftag") && !url.contains("adjust_tracker")) {
            return url
        }
        val matcher = (second as Pattern).matcher(url)
        // A string the pattern rejects is reported to the Watchdog and returned unchanged rather
        // than throwing.
        if (!matcher.matches()) {
            (first as Watchdog).error(IllegalArgumentException("Couldn't parse string $url"))
            return url
        }
        // With no prefix, group 1 is null and the rebuilt string starts with the first pair.
        var result = matcher.group(1) ?: ""
        val query = matcher.group(2)
        val pairs = query?.split("&")
        var isFirst = true
        for (pair in pairs ?: emptyList()) {
            if (pair.contains("=")) {
                // Empty pieces are dropped, so "utm_term=" and "=x" vanish entirely, and "a=b=c"
                // keeps only "a=b".
                val parts = pair.split("=").filter { it.isNotEmpty() }
                if (parts.size > 1) {
                    val key = (third as HashMap<String, String>)[parts[0]] ?: parts[0]
                    val value = parts[1]
                    val separator = if (isFirst) "" else "&"
                    result = result + separator + key + "=" + value
                    isFirst = false
                }
            }
        }
        return result
    }

    /**
     * Sets the Poolable's released flag, then resets the instance with the Resetter in second, and
     * only then hands it back to the pool. An instance is therefore already reset by the time
     * acquire can return it again; the pool's answer is passed through.
     */
    fun release(instance: Any?): Boolean {
        if (instance is Poolable) {
            instance.getVerifier().isReleased = true
        }
        (second as Resetter).reset(instance)
        return (third as InstancePool).release(instance)
    }

    /**
     * Tracks the permission screen view before the prompt suspends, then tracks one banner event
     * for the outcome. Returns true only for Granted; Skipped and Denied both yield false.
     */
    suspend fun requestNotificationPermission(): Boolean {
        val tracker = third as AnalyticsTracker
        tracker.trackingBus.track(ScreenViewEvent(ScreenNames.NOTIFICATION_PERMISSION))
        val permission = (first as NotificationPermissionRequester).requestNotificationPermission()
        when (permission) {
            NotificationPermission.Granted -> tracker.trackNotificationBanner(ContentType.ALLOW)
            NotificationPermission.Skipped -> tracker.trackNotificationBanner(ContentType.SKIP)
            NotificationPermission.Denied -> tracker.trackNotificationBanner(ContentType.DONT_ALLOW)
        }
        return permission == NotificationPermission.Granted
    }

    /**
     * The minimums are zeroed before the size is set so they cannot override the requested width
     * and height. They are then restored, with negative values clamped to 0, before the container
     * in third is laid out for the given pass.
     */
    fun setWidgetSize(container: ConstraintWidgetContainer, pass: Int, width: Int, height: Int) {
        val minWidth = container.minWidth
        val minHeight = container.minHeight
        container.minWidth = 0
        container.minHeight = 0
        container.setWidth(width)
        container.setHeight(height)
        container.minWidth = if (minWidth < 0) 0 else minWidth
        container.minHeight = if (minHeight < 0) 0 else minHeight
        val layout = third as ConstraintWidgetContainer
        layout.setPass(pass)
        layout.layout()
    }

    /**
     * Kind 1: the AtomicBoolean lets only the first terminal event through. That event disposes
     * every subscription gathered in the composite and forwards to the downstream observer in
     * third.
     */
    override fun onComplete() {
        if ((second as AtomicBoolean).compareAndSet(false, true)) {
            (first as CompositeDisposable).dispose()
            (third as CompletionObserver).onComplete()
        }
    }

    override fun onError(e: Throwable) {
        when (kind) {
            1 -> {
                if ((second as AtomicBoolean).compareAndSet(false, true)) {
                    (first as CompositeDisposable).dispose()
                    (third as CompletionObserver).onError(e)
                } else {
                    // A terminal event that arrives after the first goes to RxJavaPlugins' global
                    // error handler instead of being dropped.
                    RxJavaPlugins.onError(e)
                }
            }
            else -> {
                // For other kinds, the error is re-emitted through the DelayedSingle's scheduler
                // with code 16 and no delay. DisposableHelper.replace stores the scheduled task in
                // the slot without disposing the one it replaces, and disposes the new task if the
                // slot is already disposed.
                val scheduler = (third as DelayedSingle).scheduler as TaskScheduler
                val task = scheduler.scheduleDelayed(DelayedEmission(this, 16, e), 0L, TimeUnit.SECONDS)
                DisposableHelper.replace(first as DisposableSlot, task)
            }
        }
    }

    /**
     * Kind 1 collects every upstream disposable for a later dispose of all of them; other kinds
     * keep a single current one in the slot.
     */
    override fun onSubscribe(d: Disposable) {
        when (kind) {
            1 -> (first as CompositeDisposable).add(d)
            else -> DisposableHelper.replace(first as DisposableSlot, d)
        }
    }

    /**
     * The success value is emitted with code 17 after a 1-second delay, whereas errors are emitted
     * at once.
     */
    override fun onSuccess(value: Any?) {
        val scheduler = (third as DelayedSingle).scheduler as TaskScheduler
        val task = scheduler.scheduleDelayed(DelayedEmission(this, 17, value), 1L, TimeUnit.SECONDS)
        DisposableHelper.replace(first as DisposableSlot, task)
    }

    /**
     * Kind 18: third holds the start time in milliseconds and second a once-only flag. The
     * threshold is 600 seconds, so a start recorded 700 seconds ago reports a bucketed 700. While
     * the start time is still Long.MAX_VALUE the elapsed time is negative, so only a forced call
     * reports.
     */
    fun reportOnReadyDeviation(force: Boolean) {
        val elapsed = (System.currentTimeMillis() - (third as AtomicLong).get()).toDuration(DurationUnit.MILLISECONDS)
        val elapsedSeconds = elapsed.toLong(DurationUnit.SECONDS)
        val thresholdSeconds = 10.toDuration(DurationUnit.MINUTES).toLong(DurationUnit.SECONDS)
        val reported = second as AtomicBoolean
        if (!reported.get() && (force || elapsedSeconds >= thresholdSeconds)) {
            reported.set(true)
            val extras = mapOf(
                "on_ready_deviation" to Bucketer().bucket(elapsedSeconds, 10, thresholdSeconds.toInt(), 0)
            )
            (first as Watchdog).info("HeadlessWebView: onReady callback deviation", extras)
        }
    }

    fun trackFashionPreference(screenName: ScreenNames, fashionPreference: FashionPreference) {
        (third as AnalyticsTracker).trackFashionPreference(screenName, fashionPreference)
    }

    /**
     * Dispatches the Adjust registration event first, then a GA event whose auth method follows
     * the social channel, where null means SSO.
     */
    fun trackRegistrationCompleted(channel: SocialChannel?) {
        val bus = first as TrackingBus
        bus.dispatch(AdjustEvent2(AdjustEventName.AUTH_REGISTRATION_COMPLETED))
        val authMethod = when (channel) {
            null -> AuthMethod.SSO
            SocialChannel.GOOGLE -> AuthMethod.GOOGLE
            SocialChannel.FACEBOOK -> AuthMethod.FACEBOOK
            SocialChannel.APPLE -> AuthMethod.APPLE
        }
        bus.dispatch(GaEvent(ScreenNames.SOLNOMEX, authMethod))
    }

    /**
     * Kind 20: rebuilds the list in first from scratch, keeping children that are MATCH_CONSTRAINT
     * on either axis. The container's dependency graph is then invalidated so it is rebuilt from
     * the changed state.
     */
    fun collectMatchConstraintWidgets(container: ConstraintWidgetContainer) {
        val widgets = first as ArrayList<ConstraintWidget>
        widgets.clear()
        val count = container.children.size
        for (i in 0 until count) {
            val widget = container.children[i] as ConstraintWidget
            val behaviors = widget.mListDimensionBehaviors
            val matchConstraint = DimensionBehaviour.MATCH_CONSTRAINT
            if (behaviors[0] == matchConstraint || behaviors[1] == matchConstraint) {
                widgets.add(widget)
            }
        }
        container.mDependencyGraph.invalidateGraph()
    }

    constructor(first: Any?, second: Any?, third: Any?, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * Takes the slots in the order third, first, second; marker only selects this overload and is
     * not stored.
     */
    constructor(third: Any?, first: Any?, second: Any?, marker: Boolean, kind: Int) {
        this.kind = kind
        this.third = third
        this.first = first
        this.second = second
    }

    /**
     * Kind 4, the campaign source that loadOpenCampaigns reads.
     */
    constructor(solnoMexDataSource: SolnoMexDataSourceImpl, adapter: ObjectAdapter, mapper: CampaignListMapper) {
        kind = 4
        first = solnoMexDataSource
        second = adapter
        third = mapper
    }

    /**
     * Kind 23, used by loadTopPicks: the API, the customer profile read for the key and the
     * gender, and the cache that stores the result.
     */
    constructor(topPicksApi: TopPicksApi, customerProfileStorage: CustomerProfileStorageImpl, cacheStore: CoroutineObjectCache) {
        kind = 23
        first = topPicksApi
        second = customerProfileStorage
        third = cacheStore
    }

    /** Kind 23's top picks of the home carousel: eleven articles for the stored gender, cached per fashion preference. */
    suspend fun loadTopPicks(): List<de.fenrorel.lounge.article.data.model.ArticleResponse> {
        val key = "new_toppicks_" + (second as CustomerProfileStorageImpl).getFashionPreference().name
        return (third as CoroutineObjectCache).getOrFetch(key, {
            (first as TopPicksApi).getTopPicks(11, (second as CustomerProfileStorageImpl).getUserGenderOrDefault().name,
                "tp4u-carousel", de.fenrorel.lounge.solnomex.tracing.network.operations.CampaignsTraceOp.GET_TOP_PICKS_CAROUSEL)
        }, CacheOptions())
    }

    /**
     * The my-filter page's loader (MyFilterViewModel.repository): LoadMyFiltersAction reads the repository in [first],
     * the page loads on the io dispatcher of [third]. No method branches on its kind.
     */
    constructor(repository: app.myfilter.MyFilterRepository, resourceProvider: ResourceProvider, dispatchers: DispatcherProvider) {
        kind = 13
        first = repository
        second = resourceProvider
        third = dispatchers
    }

    /**
     * Kind 3: first must be a kind-4 holder, because buildItems calls loadOpenCampaigns on it.
     */
    constructor(campaignsSource: SharedTaskHolder, resourceProvider: ResourceProvider, webViewLinksProvider: WebViewLinksProvider) {
        kind = 3
        first = campaignsSource
        second = resourceProvider
        third = webViewLinksProvider
    }

    constructor(watchdog: Watchdog) {
        kind = 12
        first = watchdog
        // Slots read by stripAdjustParams. Renames are applied once per pair and are not chained,
        // so "utm_term=a&utm_content=b" becomes "utm_content=a&utm_campaign=b".
        second = Pattern.compile("^([^=]+[?\\/&])?(.+=.+)$")
        third = hashMapOf(
            "utm_term" to "utm_content",
            "utm_content" to "utm_campaign",
            "utm_campaign" to "utm_medium"
        )
    }

    constructor(privacySdk: PrivacySdk, watchdog: Watchdog) {
        kind = 17
        first = privacySdk
        second = watchdog
        // The lazy captures this and is only computed on first access to formatted, after
        // construction has finished.
        third = lazy(LazyInitializer(16, this))
    }

    constructor(consentSdk: Provider<*>, watchdog: Watchdog) {
        kind = 15
        first = consentSdk
        second = watchdog
        third = lazy(LazyInitializer(15, this))
    }

    /** Kinds 15 and 17 (the consent and install days that CustomerSessionManager hands on): the source. */
    val dependency: Any?
        get() = first

    /** Kinds 15 and 17: where a failed read is reported. */
    val watchdog: Any?
        get() = second

    /** Kinds 15 and 17: the day as yyyy-MM-dd, or null, read once. */
    @Suppress("UNCHECKED_CAST")
    val formatted: Lazy<String?>
        get() = third as Lazy<String?>

    /**
     * Starts unreported, with the start time at Long.MAX_VALUE, until something stores a real
     * start time in third.
     */
    constructor(timeFactory: TimeFactory, watchdog: Watchdog) {
        kind = 18
        first = watchdog
        second = AtomicBoolean(false)
        third = AtomicLong(Long.MAX_VALUE)
    }

    /**
     * Builds, for each mask, a shape animation from its path keyframes in first and an opacity
     * animation in second at the same index; third keeps the masks themselves.
     */
    constructor(masks: List<*>) {
        kind = 10
        third = masks
        first = ArrayList<Any>(masks.size)
        second = ArrayList<Any>(masks.size)
        for (i in 0 until masks.size) {
            val maskAnimations = first as ArrayList<Any>
            val maskPath = (masks[i] as Mask).maskPath
            maskAnimations.add(ShapeKeyframeAnimation(maskPath.keyframes as List<*>))
            val opacity = (masks[i] as Mask).opacity
            (second as ArrayList<Any>).add(opacity.createAnimation())
        }
    }

    /**
     * Kind 6: the bus used by trackRegistrationCompleted and the tracker used by
     * trackFashionPreference.
     */
    constructor(trackingBus: TrackingBus, trackingStorage: AuthenticationTrackingStorageImpl, tracker: AnalyticsTracker) {
        kind = 6
        first = trackingBus
        second = trackingStorage
        third = tracker
    }

    /**
     * Kind 5 starts with an empty header map that putParam fills before executeGet.
     */
    constructor(url: String, queryParams: HashMap<String, String?>) {
        kind = 5
        first = url
        second = queryParams
        third = HashMap<String, String>()
    }

    constructor(callback: MaterialBackHandler, view: View) {
        kind = 0
        val sdkInt = Build.VERSION.SDK_INT
        // API 34 and above gets Api34Callback, API 33 gets Api33Callback, and older versions leave
        // first null.
        first = if (sdkInt >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) Api34Callback() else if (sdkInt >= Build.VERSION_CODES.TIRAMISU) Api33Callback() else null
        second = callback
        third = view
    }

    /**
     * Kind 20: one widget list and one Measure, reused across collectMatchConstraintWidgets and
     * measureWidget calls, plus the container laid out by setWidgetSize.
     */
    constructor(container: ConstraintWidgetContainer) {
        kind = 20
        first = ArrayList<ConstraintWidget>()
        second = Measure()
        third = container
    }
}
