/*
 * Bundles many unrelated small helpers in one class: each constructor stores a pair of objects in
 * target and delegate and sets a numeric tag, and each method casts those two fields to the types
 * it needs. A method therefore works only on an instance built by the constructor that put
 * matching types there. The tag-21 kind is a grouped linked map. Its sentinel head sits in target,
 * its key-to-entry map sits in delegate, and get, put and removeLast keep the two in step. Other
 * methods build error texts, launch activities, format date ranges, merge recent-article pages,
 * combine pager insets and forward decode, font and tag callbacks.
 */
package app.helpers

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Rect
import android.net.Uri
import android.view.View
import android.widget.EditText
import androidx.compose.runtime.F0_2
import androidx.compose.runtime.d0_2
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.viewbinding.ViewBinding
import androidx.viewpager.widget.ViewPager
import app.coroutines3.AppDomainPreferences as AppDomainStorage
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.Downsampler
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream
import com.bumptech.glide.util.ExceptionPassthroughInputStream
import com.google.android.gms.internal.measurement.A1_2
import com.google.android.gms.internal.measurement.a2
import com.squareup.moshi.JsonDataException
import app.config.AppConfig
import dates.DateParser as ISO8601DateParser
import de.fenrorel.lounge.appdomain.model.AppDomain
import de.fenrorel.lounge.authentication.OnBoardingActivity
import de.fenrorel.lounge.diagnostics.BusinessOperationException
import de.fenrorel.lounge.diagnostics.ErrorCodes
import de.fenrorel.lounge.solnomex.ui.SolnoMexActivity
import de.fenrorel.lounge.network.data.model.AkamaiErrorBody
import de.fenrorel.lounge.network.exception.ExtendedHttpException
import emoji.EditableFactory
import emoji.EmojiInputWatcher
import errors.HasLocalizedMessage as LocalizedException
import fontloading.FontCallback
import fontloading.TypefaceResult
import java.time.format.DateTimeFormatter
import java.util.Locale
import java.util.concurrent.Executor
import java.util.concurrent.ScheduledExecutorService
import tortemex.com.google.protobuf.N2_2
import lookup.KeyedListSource
import navigation.ContextProvider
import com.google.firebase.FirebaseApp
import com.google.firebase.installations.FirebaseInstallationsApi
import pool.GroupEntry
import pool.PoolableKey
import com.google.firebase.remoteconfig.ConfigUpdateListener
import com.google.firebase.remoteconfig.internal.ConfigCacheClient
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.google.firebase.remoteconfig.internal.ConfigMetadataClient
import com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient
import resources.ResourceProvider
import retrofit2.HttpException
import de.fenrorel.lounge.data.SessionStorage
import spans.TagCollector
import spans.TagSink
import app.account.ui.StringResolver
import app.cart.loadRecentArticleGroup
import de.fenrorel.lounge.recent.RecentArticlesRepositoryImpl
import kotlinx.coroutines.rx3.await
import app.recent.RecentArticleGroup
import app.recent.list.RecentArticleGroupUiModel
import app.recent.list.RecentArticleUiModel
import app.uistate.RecentArticlesUiModel
import kotlinx.collections.immutable.toImmutableList
import app.tracing.SpanAttributeEnricher as Tagger
import app.tracing.TorteMexTracer as Tracer

// Holds two values whose meaning depends on [tag].
@Suppress("UNCHECKED_CAST")
class TaggedWrapper :
    OnApplyWindowInsetsListener,
    Downsampler.DecodeCallbacks,
    TagSink,
    KeyedListSource {

    /**
     * Set once by each constructor. The value identifies which constructor built the instance, and
     * toString only branches on it for 21.
     */
    val tag: Int
    /**
     * Its real type depends on the constructor. Methods cast it with as, so calling a method on
     * the wrong kind throws ClassCastException.
     */
    val target: Any?
    var delegate: Any? = null

    /**
     * Generic form that takes the tag and both objects as given, with no check that they fit the
     * methods later called.
     */
    constructor(target: Any?, tag: Int, delegate: Any?) {
        this.tag = tag
        this.target = target
        this.delegate = delegate
    }

    /**
     * Starts SolnoMexActivity from the Context held in target; each extra is only set when its
     * argument is non-null.
     */
    fun openSolnoMex(successMessage: String? = null, uri: Uri? = null) {
        // Any Context is accepted. NEW_TASK is added below because starting an activity from a
        // non-Activity Context requires it, and CLEAR_TASK only works together with NEW_TASK.
        val context = target as Context
        val intent = Intent(context, SolnoMexActivity::class.java)
        // The combination clears whatever task the activity lands in, so it becomes the task's
        // only activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        if (successMessage != null) {
            intent.putExtra("successMessage", successMessage)
        }
        if (uri != null) {
            intent.data = uri
        }
        context.startActivity(intent)
    }



    fun openOnBoarding(redirect: Uri?, errorMessage: String?) {
        // The Context comes from the ContextProvider in delegate, not from target, as in the tag-4
        // constructor's pairing.
        val provider = delegate as ContextProvider
        val context = provider.context
        val intent = Intent(context, OnBoardingActivity::class.java)
        // Both extras are put even when null, so the receiver sees the keys present with null
        // values.
        intent.putExtra("intent_redirect_extra", redirect)
        intent.putExtra("intent_error_message_extra", errorMessage)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        context.startActivity(intent)
    }

    /**
     * Builds a user-facing text for an exception, walking down the cause chain. Depth 0, 1 and 2
     * are examined, and at depth 3 the method returns null. Call it through errorMessage, which
     * supplies the fallback text.
     */
    fun describeError(throwable: Throwable, depth: Int): String? {
        var suffix: String? = null
        if (depth < 3) {
            val resolver = target as StringResolver
            // A BusinessOperationException always yields its resolved message plus its own code in
            // brackets. Only its direct cause is inspected, to add a second code after " - ".
            if (throwable is BusinessOperationException) {
                val message = throwable.resolveMessage(resolver)
                val cause = throwable.cause
                if (cause != null) {
                    val causeCode: Any? = when {
                        cause is BusinessOperationException -> cause.code
                        cause is HttpException -> {
                            // An edge-error code from the response body takes precedence.
                            // Otherwise the status is added to HTTP_STATUS_CODE_OFFSET.code and
                            // passed with "#" to N2_2.k.
                            val akamaiCode = (cause as? ExtendedHttpException)?.let { akamaiErrorCode(it) }
                            akamaiCode ?: N2_2.k(ErrorCodes.HTTP_STATUS_CODE_OFFSET.code + cause.code(), "#")
                        }
                        cause is JsonDataException -> ErrorCodes.JSON_DATA_PARSING
                        A1_2.r(cause) -> ErrorCodes.NETWORK_CONNECTIVITY
                        else -> null
                    }
                    // With no recognised cause the brackets hold only the exception's code, for
                    // example "message (CODE)". A JSON cause gives "message (CODE -
                    // JSON_DATA_PARSING)".
                    if (causeCode != null) {
                        suffix = " - $causeCode"
                    }
                }
                val details = suffix ?: ""
                return N2_2.s(message, " (").append(throwable.code).append(details).append(")").toString()
            }
            // Localized exceptions supply their complete text, with no code appended.
            if (throwable is LocalizedException) {
                return throwable.resolveMessage(resolver)
            }
            val resources = delegate as ResourceProvider
            // For HTTP errors the resource text chosen depends on whether the body carried an
            // edge-error code. Either way a code is appended in brackets.
            if (throwable is HttpException) {
                if (throwable is ExtendedHttpException) {
                    suffix = akamaiErrorCode(throwable)
                }
                if (suffix != null) {
                    return resources.getString(2131952064) + " (" + suffix + ")"
                }
                return resources.getString(2131952062) + " (" +
                    N2_2.k(ErrorCodes.HTTP_STATUS_CODE_OFFSET.code + throwable.code(), "#") + ")"
            }
            if (throwable is JsonDataException) {
                return resources.getString(2131952064) + " (" + ErrorCodes.JSON_DATA_PARSING + ")"
            }
            // This branch returns the resource text alone, with no bracketed code.
            if (A1_2.r(throwable)) {
                return resources.getString(2131952062)
            }
            // Unrecognised wrappers defer to their cause one level deeper. An exception without a
            // cause falls through to null.
            val cause = throwable.cause
            if (cause != null) {
                return describeError(cause, depth + 1)
            }
        }
        return null
    }

    /**
     * Called after a decode. If the passthrough stream recorded an exception, the already
     * downsampled bitmap is handed back to the pool before the exception is rethrown, so it is not
     * dropped while the decode fails.
     */
    override fun onDecodeComplete(bitmapPool: BitmapPool, downsampled: Bitmap?) {
        val exception = (delegate as ExceptionPassthroughInputStream).exception
        if (exception != null) {
            if (downsampled != null) {
                bitmapPool.put(downsampled)
            }
            throw exception
        }
    }

    override fun listFor(key: Int?): List<Any?> {
        // The parent's list is always fetched with a null key, whatever key was asked for here.
        val parentList = (target as KeyedListSource).listFor(null)
        val slots = delegate as F0_2
        val index = slots.v_3
        // When slots.v_3 is negative, nothing is appended and the parent's list is returned as is.
        if (index < 0) {
            return parentList
        }
        val extra = a2.h(slots, key, index, slots.D(slots.b, index)) as Collection<Any?>
        // A new list is built by concatenation, so neither source collection is changed.
        return parentList + extra
    }

    override fun onObtainBounds() {
        (target as RecyclableBufferedInputStream).fixMarkLimit()
    }

    /**
     * Boolean and Int values go straight into the tags map. String values go through
     * TagCollector.setTag instead.
     */
    override fun setTag(tag: String, value: Boolean) {
        (target as TagCollector).tags[tag] = value
    }

    override fun setTag(tag: String, value: String) {
        (target as TagCollector).setTag(tag, value)
    }


    /**
     * Gives every pager child the same insets rather than letting one child consume them for its
     * siblings. The pager then reports, per side, the smallest inset any child left.
     */
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val applied = ViewCompat.onApplyWindowInsets(v, insets)
        // If the pager's own handling consumed the insets, the children are not visited.
        if (applied.isConsumed) {
            return applied
        }
        // The Rect was made once in the tag-13 constructor and is reused on every call. It starts
        // from the pager's own insets.
        val bounds = target as Rect
        bounds.left = applied.systemWindowInsetLeft
        bounds.top = applied.systemWindowInsetTop
        bounds.right = applied.systemWindowInsetRight
        bounds.bottom = applied.systemWindowInsetBottom
        val pager = delegate as ViewPager
        val childCount = pager.childCount
        for (i in 0 until childCount) {
            // Each child receives the unchanged applied insets. For example, a top of 50 with
            // children returning 0 and 50 ends at 0.
            val childInsets = ViewCompat.dispatchApplyWindowInsets(pager.getChildAt(i), applied)
            bounds.left = Math.min(childInsets.systemWindowInsetLeft, bounds.left)
            bounds.top = Math.min(childInsets.systemWindowInsetTop, bounds.top)
            bounds.right = Math.min(childInsets.systemWindowInsetRight, bounds.right)
            bounds.bottom = Math.min(childInsets.systemWindowInsetBottom, bounds.bottom)
        }
        return applied.replaceSystemWindowInsets(bounds.left, bounds.top, bounds.right, bounds.bottom)
    }

    override fun setTag(tag: String, value: Int?) {
        (target as TagCollector).tags[tag] = value
    }

    /**
     * Never returns null. When describeError finds nothing, resource 2131952064 is used.
     */
    fun errorMessage(throwable: Throwable): String {
        val message = describeError(throwable, 0)
        return message ?: (delegate as ResourceProvider).getString(2131952064)
    }

    /**
     * The expired-cart group (loadRecent; order 0) from the repository's current rows. Takes the
     * single current result, so later updates are not observed here.
     */
    internal suspend fun loadRecentItems(): RecentArticleGroupUiModel? {
        val page = (target as RecentArticlesRepositoryImpl).observeArticles().await()
        // The group is built with order 0 and takes the page's count and seen range directly.
        return RecentArticleGroupUiModel(page.articles.toImmutableList(), 0, page.count, page.includesSeenUntil, page.includesSeenFrom)
    }

    /**
     * The recent history's next page (resolveState's RetryState; target is the
     * RecentArticlesRepositoryImpl): only a selected group of order 1 (all articles) is reloaded
     * from where it ends, and it replaces that group; any other selection is returned unchanged.
     */
    internal suspend fun loadSortedPage(state: RecentArticlesUiModel): RecentArticlesUiModel {
        if (state.selectedGroup?.order != 1) return state
        // A null group from loadRecentArticleGroup leaves the whole state unchanged.
        val group = loadRecentArticleGroup(state, false, this) ?: return state
        // Only the group with order 1 is swapped, and the order of the other groups is kept.
        return state.copy(groups = state.groups.map { if (it.order == 1) group else it }.toImmutableList())
    }

    /**
     * Returns one value stored under an equal key, or null. In both cases the entry is marked as
     * most recently used by moving it to head.next.
     */
    fun get(key: PoolableKey): Any? {
        val keyToEntry = delegate as HashMap<PoolableKey, GroupEntry>
        var entry = keyToEntry[key]
        // A missing key gets an empty entry that is kept in the map and list even though nothing
        // is returned.
        if (entry == null) {
            entry = GroupEntry(key)
            keyToEntry[key] = entry
        } else {
            // The passed key is not stored when an entry already exists, so it is offered.
            key.offer()
        }
        // Move the entry right behind the head.
        val previous = entry.prev
        previous.next = entry.next
        entry.next.prev = previous
        val head = target as GroupEntry
        entry.prev = head
        entry.next = head.next
        entry.next.prev = entry
        entry.prev.next = entry
        val values = entry.values
        val size = values?.size ?: 0
        // Values come off the end of the entry's list, so the most recently put value under a key
        // is returned first.
        if (size > 0) {
            return entry.values!!.removeAt(size - 1)
        }
        return null
    }

    /**
     * Returns an empty string when either side is null or fails to parse.
     */
    fun formatDateRange(start: String?, end: String?): String {
        val startText = start ?: ""
        val endText = end ?: ""
        val dependencies = delegate as DateRangeDependencies
        val parser = dependencies.dateParser
        val startDate = parser.parseZonedDateTime(startText)
        if (startDate != null) {
            val endDate = parser.parseZonedDateTime(endText)
            if (endDate != null) {
                // Dates within one year use "dd MMMM" for both ends. Dates in different years use
                // "dd MMM yyyy" so the years show.
                val pattern = if (startDate.year != endDate.year) "dd MMM yyyy" else "dd MMMM"
                val locale = dependencies.localeProvider.displayLocale
                // Without a display locale, month names use Locale.ROOT.
                val formatter = DateTimeFormatter.ofPattern(pattern, locale ?: Locale.ROOT)
                // The two formatted dates and " - " are passed to d0_2.j.
                return d0_2.j(startDate.format(formatter), " - ", endDate.format(formatter))
            }
        }
        return ""
    }


    override fun toString(): String {
        when (tag) {
            // Prints the tag-21 map from most to least recently used as {key:count} pairs. For
            // example, two entries print as "GroupedLinkedMap( {a:2}, {b:0} )", and an empty map
            // prints "GroupedLinkedMap(  )".
            21 -> {
                val builder = StringBuilder("GroupedLinkedMap( ")
                val head = target as GroupEntry
                var current = head.next
                var hasEntries = false
                while (current != head) {
                    builder.append('{')
                    builder.append(current.key)
                    builder.append(':')
                    builder.append(current.values?.size ?: 0)
                    builder.append("}, ")
                    current = current.next
                    hasEntries = true
                }
                if (hasEntries) {
                    // Drops the trailing ", " after the last pair.
                    builder.delete(builder.length - 2, builder.length)
                }
                return builder.append(" )").toString()
            }
            else -> return super.toString()
        }
    }

    /**
     * Both outcomes run on the delegate executor, never on the caller's thread. Result code 0
     * means success. Any other code is passed to onTypefaceFailed.
     */
    fun deliverTypefaceResult(result: TypefaceResult) {
        val resultCode = result.resultCode
        val executor = delegate as Executor
        val callback = target as FontCallback
        if (resultCode == 0) {
            val typeface = result.typeface
            executor.execute { callback.onTypefaceLoaded(typeface) }
            return
        }
        executor.execute { callback.onTypefaceFailed(resultCode) }
    }

    /**
     * Adds a value under the key. New entries are linked just before the head, the least recently
     * used end, so removeLast reaches them first until a get moves them.
     */
    fun put(key: PoolableKey, value: Any?) {
        val keyToEntry = delegate as HashMap<PoolableKey, GroupEntry>
        var entry = keyToEntry[key]
        if (entry == null) {
            entry = GroupEntry(key)
            entry.prev = entry
            // Link the new entry in front of the head, at the tail of the list.
            val head = target as GroupEntry
            entry.prev = head.prev
            entry.next = head
            head.prev = entry
            entry.prev.next = entry
            keyToEntry[key] = entry
        } else {
            // The stored entry keeps its original key, so the passed duplicate is offered.
            key.offer()
        }
        if (entry.values == null) {
            entry.values = ArrayList()
        }
        // Values append to the end, matching get and removeLast, which take from the end.
        entry.values!!.add(value)
    }

    /**
     * Removes one value from the least recently used entry that still holds any, starting at
     * head.prev. Entries found empty on the way are removed from the list and the map.
     */
    fun removeLast(): Any? {
        val head = target as GroupEntry
        var last = head.prev
        while (true) {
            // Reaching the head again means every entry is empty, and the method returns null.
            if (last == head) {
                return null
            }
            var removed: Any? = null
            val values = last.values
            val size = values?.size ?: 0
            if (size > 0) {
                removed = last.values!!.removeAt(size - 1)
            }
            if (removed != null) {
                return removed
            }
            // The empty entry is unlinked from both neighbours, then removed from the map, and its
            // key is offered.
            val previous = last.prev
            previous.next = last.next
            last.next.prev = previous
            val keyToEntry = delegate as HashMap<PoolableKey, GroupEntry>
            val key = last.key
            keyToEntry.remove(key)
            key!!.offer()
            // The unlinked entry still points at its former predecessor, so the walk continues
            // toward the head.
            last = last.prev
        }
    }

    /**
     * Tag 20: a fresh TagCollector in target and the error, possibly null, in delegate.
     */
    constructor(error: Throwable?) {
        this.tag = 20
        target = TagCollector(1)
        delegate = error
    }

    constructor(resourceProvider: ResourceProvider, dependencies: DateRangeDependencies?) {
        this.tag = 26
        target = resourceProvider
        delegate = dependencies
    }

    /**
     * Tag 12 pairs a price binding with its formatter, read back through binding and formatter.
     */
    constructor(price: ViewBinding?, priceTextFormatter: AppRepository) {
        this.tag = 12
        target = price
        delegate = priceTextFormatter
    }

    /** Kind 12: the price card's binding and the price formatter (CatalogItemTextViewHolder). */
    val binding: Any? get() = target
    val formatter: Any? get() = delegate

    constructor(sessionStorage: SessionStorage, resourceProvider: ResourceProvider) {
        this.tag = 14
        target = sessionStorage
        delegate = resourceProvider
    }

    constructor(text: String, onClick: () -> Unit) {
        this.tag = 3
        target = text
        delegate = onClick
    }

    /**
     * Tag 29 keeps the parser and the resource provider.
     */
    constructor(isO8601DateParser: ISO8601DateParser, resourceProvider: ResourceProvider, appConfig: AppConfig?) {
        this.tag = 29
        target = isO8601DateParser
        delegate = resourceProvider
    }

    constructor(tracer: Tracer, tagger: Tagger) {
        this.tag = 6
        target = tracer
        delegate = tagger
    }

    constructor(resolver: StringResolver?, resources: ResourceProvider) {
        this.tag = 25
        target = resolver
        delegate = resources
    }

    /**
     * Tag 4: the Context in target serves openSolnoMex, and the ContextProvider in delegate serves
     * openOnBoarding.
     */
    constructor(context: Context, contextProvider: ContextProvider?) {
        this.tag = 4
        target = context
        delegate = contextProvider
    }

    /**
     * Tag 27: the storage in target, and a fixed list of twelve AppDomain values in delegate.
     */
    constructor(appDomainStorage: AppDomainStorage) {
        this.tag = 27
        target = appDomainStorage
        delegate = listOf(
            AppDomain.NO, AppDomain.RO, AppDomain.SK, AppDomain.LT, AppDomain.PT, AppDomain.HR,
            AppDomain.EE, AppDomain.HU, AppDomain.LV, AppDomain.SI, AppDomain.LUFR, AppDomain.LUDE
        )
    }


    constructor(
        app: FirebaseApp,
        installations: FirebaseInstallationsApi,
        fetchHandler: ConfigFetchHandler,
        activatedCache: ConfigCacheClient,
        context: Context,
        namespace: String,
        metadataClient: ConfigMetadataClient,
        executor: ScheduledExecutorService
    ) {
        this.tag = 17
        // Insertion-ordered set. The same instance is held in target and passed to the realtime
        // client's constructor.
        val listeners = LinkedHashSet<ConfigUpdateListener>()
        target = listeners
        delegate = ConfigRealtimeHttpClient(
            app, installations, fetchHandler, activatedCache, context, namespace, listeners, metadataClient, executor
        )
    }


    /**
     * Tags 19 and 21 get their own container pairs. Tag 21 uses target as the head of a
     * circular list and delegate as the key-to-entry map. Every other tag gets two empty lists.
     */
    constructor(tag: Int) {
        this.tag = tag
        when (tag) {
            19 -> {
                target = LinkedHashMap<Any?, Any?>()
                delegate = LinkedHashMap<Any?, Any?>()
            }
            21 -> {
                target = GroupEntry(null)
                delegate = HashMap<PoolableKey, GroupEntry>()
            }
            else -> {
                target = ArrayList<Any?>()
                delegate = ArrayList<Any?>()
            }
        }
    }

    /**
     * Tag 22: attaches an EmojiInputWatcher to the field and installs the shared EditableFactory
     * on it.
     */
    constructor(editText: EditText) {
        this.tag = 22
        target = editText
        val watcher = EmojiInputWatcher(editText)
        delegate = watcher
        editText.addTextChangedListener(watcher)
        // Double-checked locking, so the shared factory is created at most once even when several
        // fields are built on different threads.
        if (EditableFactory.instance == null) {
            val lock = EditableFactory.lock
            synchronized(lock) {
                if (EditableFactory.instance == null) {
                    val factory = EditableFactory()
                    try {
                        // The class is loaded without running its initialisers, because the
                        // initialize argument is false.
                        EditableFactory.watcherClass = Class.forName(
                            "android.text.DynamicLayout\$ChangeWatcher",
                            false,
                            EditableFactory::class.java.classLoader
                        )
                    } catch (e: Throwable) {
                        // The watcher class stays unset when it cannot be loaded.
                    }
                    EditableFactory.instance = factory
                }
            }
        }
        // This runs after the watcher is added, so the field's editables come from the shared
        // factory.
        editText.setEditableFactory(EditableFactory.instance)
    }


    /**
     * Tag 13 is the pager-inset kind. The Rect is allocated here once and reused by
     * onApplyWindowInsets.
     */
    constructor(pager: ViewPager) {
        this.tag = 13
        delegate = pager
        target = Rect()
    }

    companion object {
        /**
         * Joins a loaded page of the recent history into its group (loadRecentArticleGroup). When
         * the page holds more than 10 articles beyond the group's count, the group's articles are
         * replaced by the page's. For example, totals 25 against 12 give 13, which triggers
         * replacement. Articles are ordered newest seen first.
         */
        @JvmStatic
        fun mergePage(group: RecentArticleGroupUiModel, page: RecentArticleGroup): RecentArticleGroupUiModel {
            val newCount = page.count - group.totalCount
            val pageArticles = page.articles
            if (newCount > 10) {
                // On replacement, the group's earlier articles are discarded and the page's seen
                // range is taken whole.
                val articles = pageArticles.sortedByDescending { it.article.timeSeen }.toImmutableList()
                return group.copy(
                    articles = articles,
                    totalCount = page.count,
                    includesSeenUntil = page.includesSeenUntil,
                    includesSeenFrom = page.includesSeenFrom
                )
            }
            val combined = pageArticles + group.articles.filterIsInstance<RecentArticleUiModel>()
            // associateBy keeps the last element per sku, and the group's articles come after the
            // page's, so the group's copy wins for duplicates.
            val bySku = combined.associateBy { it.article.sku }
            // Deduplicated articles are sorted by timeSeen, newest first, regardless of which
            // source they came from.
            val articles = bySku.values.toList().sortedByDescending { it.article.timeSeen }.toImmutableList()
            // The merged range reaches from the older start to the newer end of the two.
            return group.copy(
                articles = articles,
                totalCount = page.count,
                includesSeenUntil = Math.max(group.includesSeenUntil, page.includesSeenUntil),
                includesSeenFrom = Math.min(group.includesSeenFrom, page.includesSeenFrom)
            )
        }

        @JvmStatic
        fun akamaiErrorCode(exception: ExtendedHttpException): String? {
            val body = exception.body as? AkamaiErrorBody
            if (body != null) {
                val code = when (body.edgeError) {
                    "halt" -> ErrorCodes.AKAMAI_BLOCKED
                    "fail" -> ErrorCodes.AKAMAI_UNREACHABLE
                    else -> return null
                }
                // A missing reference id leaves the code with a trailing dot, for example
                // "AKAMAI_BLOCKED.".
                val referenceId = body.referenceId ?: ""
                return "$code.$referenceId"
            }
            return null
        }
    }
}
