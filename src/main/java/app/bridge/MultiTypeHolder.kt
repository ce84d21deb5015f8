package app.bridge

import app.accessibility.LegacyNodeProvider
import app.accessibility.NodeInfo
import app.accessibility.NodeProvider26
import app.accessibility.ViewCommand
import app.anim.AnimationStates
import app.anim.DecaySpec
import app.cart.CartService
import app.clock.Clocks
import app.compat.ContentInfoCalls
import app.content.PlatformContentInfo
import app.crypto.EngineFactory
import app.crypto.EngineWrapper
import app.db.SqlArgs
import app.display.ScreenInfo
import app.fling.AnimationListener
import app.fling.AnimationResult
import app.fling.FlingApproach
import app.fling.Flings
import app.input.InputContentApi25
import app.json.JsonEncoderConfig
import app.json.JsonValueWriter
import app.layout.CoordinatorParams
import app.locale.LocaleAwareResourceProviderFactory
import app.network.FetchOptions
import app.scroll.ScrollHost
import app.shared.TripleHolder
import app.sql.SqlBindable
import app.sql.SqlStatement
import app.support.TaskFactory
import app.tasks.CompletableTask
import app.tasks.PendingTask
import app.tasks.TaskContinuation
import app.time.TimedCache
import app.timing.TaskChain
import app.timing.TaskChainState
import app.timing.TaskChainUtil
import app.timing.TimeSignal
import app.view.tree.ContentInfoBuilder
import app.view.tree.ContentInfoHolder
import app.view.tree.InsetsSnapshot
import app.view.tree.ViewListener
import de.fenrorel.lounge.authentication.data.AuthenticationDataSource
import de.fenrorel.lounge.solnomex.ui.model.SolnoMexBlockType
import de.fenrorel.lounge.tracing.watchdog.Watchdog
import com.google.firebase.messaging.s_2
import android.content.ClipData
import android.content.ClipDescription
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.ContentInfo
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.viewpager2.widget.ViewPager2
import java.io.IOException
import java.io.StringWriter
import java.security.NoSuchAlgorithmException
import java.util.concurrent.ConcurrentHashMap
import javax.crypto.NoSuchPaddingException
import kotlin.math.abs
import kotlin.reflect.KProperty

/**
 * Multi-purpose holder: [kind] selects which role the instance plays and
 * [value] holds the object that role works on.
 */
open class MultiTypeHolder : ContentInfoBuilder, SqlBindable, FlingApproach, ViewListener, TaskContinuation,
    EngineFactory, ViewCommand {

    val kind: Int
    var value: Any? = null

    /**
     * These builder calls expect value to be the ContentInfo.Builder set by the (ClipData, source)
     * constructor, kind 13.
     */
    override fun setExtras(bundle: Bundle) {
        ContentInfoCalls.setExtras(value as ContentInfo.Builder, bundle)
    }

    override fun perform(view: View): Boolean {
        // This targets the item before the given pager's current one and always reports the
        // command as handled.
        val item = (view as ViewPager2).currentItem - 1
        val pager = (value as s_2).d as ViewPager2
        if (pager.r) {
            pager.d(item, true)
        }
        return true
    }

    override fun build(): ContentInfoHolder {
        return ContentInfoHolder(PlatformContentInfo((value as ContentInfo.Builder).build()))
    }

    override fun setLinkUri(uri: Uri) {
        ContentInfoCalls.setLinkUri(value as ContentInfo.Builder, uri)
    }

    override suspend fun approach(
        scope: ScrollHost,
        offset: Float,
        velocity: Float,
        listener: AnimationListener
    ): AnimationResult {
        val state = AnimationStates.create(0.0f, velocity, 28)
        val distance = abs(offset)
        // The target keeps the magnitude of offset but takes the sign of velocity. For example,
        // offset -40 and velocity 300 give 40, and zero velocity gives 0.
        return Flings.animateApproach(scope, Math.signum(velocity) * distance, offset, state, value as DecaySpec, listener)
    }

    /**
     * Kind 14 gets a TaskChain and, on success, checks the resulting state under the chain lock.
     * Any other kind treats value as the TaskChainState itself.
     */
    override fun then(task: PendingTask): Any {
        when (kind) {
            14 -> {
                val chain = value as TaskChain
                val result: CompletableTask
                if (task.isSuccessful()) {
                    val state = task.getResult() as TaskChainState
                    // Taking chain.lock means the disposed check is consistent with whatever sets
                    // it under the same lock. Both failure paths release the state before failing.
                    result = synchronized(chain.lock) {
                        val supplier = state.timeSignalSupplier
                        if (supplier == null) {
                            state.release()
                            TaskFactory.failed(IllegalStateException("taskChainState.timeSignalSupplier unexpectedly null"))
                        } else if (chain.disposed) {
                            state.release()
                            TaskFactory.failed(IllegalStateException("dispose() called"))
                        } else {
                            TaskFactory.completed(supplier)
                        }
                    }
                } else {
                    result = TaskChainUtil.failedFrom(task)
                }
                return result
            }
            else -> {
                val successful = task.isSuccessful()
                val state = value as TaskChainState
                val result: CompletableTask
                if (successful) {
                    state.timeSignal = task.getResult() as TimeSignal
                    result = TaskFactory.completed(state)
                } else {
                    // On failure the state is released here, because nothing downstream receives
                    // it.
                    state.release()
                    result = TaskChainUtil.failedFrom(task)
                }
                return result
            }
        }
    }

    /**
     * Statement positions are 1-based, so slot 0 of each args array is never read. Type codes 1 to
     * 5 bind long, double, string, blob and null. Any other code leaves that position unbound.
     */
    override fun bindTo(statement: SqlStatement) {
        val args = value as SqlArgs
        val length = args.argTypes.size
        for (index in 1 until length) {
            when (args.argTypes[index]) {
                1 -> statement.bindLong(index, args.longArgs[index])
                2 -> statement.bindDouble(args.doubleArgs[index], index)
                // A null string or blob in a slot typed 3 or 4 throws NullPointerException.
                3 -> statement.bindString(index, args.stringArgs[index]!!)
                4 -> statement.bindBlob(index, args.blobArgs[index]!!)
                5 -> statement.bindNull(index)
            }
        }
    }

    override fun setFlags(flags: Int) {
        ContentInfoCalls.setFlags(value as ContentInfo.Builder, flags)
    }

    override fun onApplyInsets(insets: InsetsSnapshot, view: View): InsetsSnapshot {
        val layout = value as CoordinatorLayout
        // Work is only done when the insets differ from the stored ones. The same snapshot is
        // returned either way.
        if (layout.n != insets) {
            layout.n = insets
            val hasTopInset = insets.getTopInset() > 0
            layout.o = hasTopInset
            // The layout keeps drawing if there is a top inset or a background.
            layout.setWillNotDraw(!hasTopInset && layout.background == null)
            val impl = insets.impl
            if (!impl.isConsumed()) {
                val childCount = layout.childCount
                for (i in 0 until childCount) {
                    val child = layout.getChildAt(i)
                    if (child.fitsSystemWindows && (child.layoutParams as CoordinatorParams).behavior != null && impl.isConsumed()) {
                        break
                    }
                }
            }
            layout.requestLayout()
        }
        return insets
    }

    override fun getSql(): String {
        return (value as SqlArgs).sql
    }

    @Throws(NoSuchAlgorithmException::class, NoSuchPaddingException::class)
    override fun getInstance(algorithm: String): Any {
        return (value as EngineWrapper).getInstance(algorithm, null)
    }

    /**
     * An IOException is swallowed, and whatever was written before it is returned, which may be
     * empty.
     */
    fun encode(source: Any?): String {
        val writer = StringWriter()
        try {
            val config = value as JsonEncoderConfig
            val jsonWriter = JsonValueWriter(
                writer,
                config.objectEncoders,
                config.valueEncoders,
                config.fallbackEncoder,
                config.ignoreNullValues
            )
            jsonWriter.add(source)
            jsonWriter.close()
            jsonWriter.jsonWriter.flush()
        } catch (e: IOException) {
        }
        return writer.toString()
    }

    fun findFocus(focus: Int): NodeInfo? {
        return null
    }

    fun getSpanSize(viewType: Int): Int {
        // The absolute view type indexes SolnoMexBlockType. An index outside the entries throws
        // IllegalArgumentException.
        val type = SolnoMexBlockType.entries.getOrNull(abs(viewType))
            ?: throw IllegalArgumentException("Wrong view type $this")
        val screen = value as ScreenInfo
        // Most types span 6. Types 6 and 7 span 3. Types 3, 4, 13 and 14 span 2 on tablets and 3
        // otherwise.
        return when (type.ordinal) {
            0, 1, 9, 11, 12, 17, 10, 5, 15, 16, 2, 18, 19, 8, 20 -> 6
            6, 7 -> 3
            3, 4 -> if (screen.isTablet()) 2 else 3
            13, 14 -> if (screen.isTablet()) 2 else 3
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * This is a delegate getter. It throws until value has been set to a non-null Boolean.
     */
    operator fun getValue(thisRef: Any?, property: KProperty<*>): Boolean {
        val current = value as Boolean?
        if (current == null) {
            throw IllegalStateException("Property " + property.name + " should be initialized before get.")
        }
        return current
    }

    fun performAction(virtualViewId: Int, action: Int, arguments: Bundle?): Boolean {
        return false
    }

    /**
     * For kind 24 the text reports the delegate value or that it is not yet set.
     */
    override fun toString(): String {
        return when (kind) {
            24 -> {
                val current = value as Boolean?
                "NotNullProperty(" + (if (current != null) "value=$current" else "value not initialized yet") + ')'
            }
            else -> super.toString()
        }
    }

    constructor(kind: Int, value: Any?) {
        this.kind = kind
        this.value = value
    }

    /**
     * Here value starts as null, so a delegate getter throws until it is assigned.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    constructor(cartService: CartService) {
        kind = 8
        value = cartService
    }

    constructor(localeAwareResourceProviderFactory: LocaleAwareResourceProviderFactory) {
        kind = 11
        value = localeAwareResourceProviderFactory
    }

    constructor(authenticationDataSource: AuthenticationDataSource) {
        kind = 9
        value = authenticationDataSource
    }

    constructor(watchdog: Watchdog) {
        kind = 27
        value = watchdog
    }

    /**
     * Kind 16 gets a timed cache and kind 17 an SDK-specific node provider. Every other kind gets
     * an empty concurrent map with initial capacity 16.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            16 -> value = TimedCache(Clocks.DEFAULT)
            17 -> value = if (Build.VERSION.SDK_INT >= 26) {
                NodeProvider26(this)
            } else {
                LegacyNodeProvider(this)
            }
            else -> value = ConcurrentHashMap<Any, Any>(16)
        }
    }

    /**
     * Kind 0 keeps the cache store that fetchComposition casts value to.
     */
    constructor(cache: LottieCacheStore, options: FetchOptions) {
        kind = 0
        value = cache
    }

    constructor(contentUri: Uri, description: ClipDescription, linkUri: Uri?) {
        kind = 18
        // Below SDK 25 the three arguments are held in a plain holder instead.
        value = if (Build.VERSION.SDK_INT >= 25) {
            InputContentApi25(contentUri, description, linkUri)
        } else {
            TripleHolder(contentUri, description, linkUri, 5)
        }
    }

    constructor(clip: ClipData, source: Int) {
        kind = 13
        value = ContentInfoCalls.newBuilder(clip, source)
    }
}
