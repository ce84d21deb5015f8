package app.bridge

import app.accessibility.ViewCommand
import app.crypto.EngineFactory
import app.fling.FlingApproach
import app.sql.SqlBindable
import app.tasks.TaskContinuation
import app.view.tree.ContentInfoBuilder
import app.view.tree.ViewListener
import app.accessibility.NodeInfo
import app.cart.CartFunction
import app.cart.CartService
import app.collections.ActionLambda
import app.common.SharedLambda
import app.logging.LottieLog
import app.lottie.CompositionLoader
import app.lottie.CompositionResult
import app.reactive.RxSingle
import app.rx.SingleOperator
import app.support.awaitSingle
import com.airbnb.lottie.network.FileExtension
import android.content.Context
import android.os.Bundle
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.util.zip.ZipInputStream
import app.accessibility.LegacyNodeProvider
import app.accessibility.NodeProvider26
import app.anim.AnimationStates
import app.anim.DecaySpec
import app.clock.Clocks
import app.compat.ContentInfoCalls
import app.content.PlatformContentInfo
import app.crypto.EngineWrapper
import app.db.SqlArgs
import app.fling.AnimationListener
import app.fling.AnimationResult
import app.fling.Flings
import app.input.InputContentApi25
import app.json.JsonEncoderConfig
import app.json.JsonValueWriter
import app.layout.CoordinatorParams
import app.network.FetchOptions
import app.scroll.ScrollHost
import app.shared.TripleHolder
import app.sql.SqlStatement
import app.support.TaskFactory
import app.tasks.CompletableTask
import app.tasks.PendingTask
import app.time.TimedCache
import app.timing.TaskChain
import app.timing.TaskChainState
import app.timing.TaskChainUtil
import app.timing.TimeSignal
import app.view.tree.ContentInfoHolder
import app.view.tree.InsetsSnapshot
import com.google.firebase.messaging.s_2
import android.content.ClipData
import android.content.ClipDescription
import android.net.Uri
import android.os.Build
import android.view.ContentInfo
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.viewpager2.widget.ViewPager2
import java.io.StringWriter
import java.security.NoSuchAlgorithmException
import javax.crypto.NoSuchPaddingException
import app.locale.LocaleAwareResourceProviderFactory

// Members of MultiTypeHolder that no file calls under these names (and no kept member of MultiTypeHolder calls): mostly
// copies of library code that the decompiler merged in, the rest project code whose callers are not
// in the sources. They name classes that exist nowhere; each returns to MultiTypeHolder once a caller needs it.
@Suppress("UNCHECKED_CAST")
abstract class MultiTypeHolderPending : ContentInfoBuilder, SqlBindable, FlingApproach, ViewListener, TaskContinuation, EngineFactory, ViewCommand {
    private val kind: Int
    private var value: Any? = null

    fun addExtraData(virtualViewId: Int, info: NodeInfo, extraDataKey: String, arguments: Bundle?) {}

    /**
     * This node provider exposes no virtual nodes and handles no actions.
     */
    fun createNodeInfo(virtualViewId: Int): NodeInfo? {
        return null
    }

    @Throws(IOException::class)
    fun fetchComposition(
        context: Context,
        url: String,
        stream: InputStream,
        contentType: String?,
        cacheKey: String?
    ): CompositionResult {
        // A null content type is handled as JSON.
        val mimeType = contentType ?: "application/json"
        val isZip = mimeType.contains("application/zip")
        val cache = value as LottieCacheStore
        val extension: FileExtension
        val result: CompositionResult
        // The payload is parsed as JSON unless the content type names a zip variant or the URL
        // path before '?' ends in ".lottie". For example, "anim.lottie?v=2" has the path
        // "anim.lottie" and is read as a zip.
        if (!isZip && !mimeType.contains("application/x-zip") && !mimeType.contains("application/x-zip-compressed")
            && !url.split("?")[0].endsWith(".lottie")
        ) {
            LottieLog.debug()
            extension = FileExtension.JSON
            // With a cache key, the stream is first written to a temporary cache file and parsed
            // from there. Without one, the stream is parsed directly and no key is passed on.
            result = if (cacheKey != null) {
                val file = cache.writeTempCacheFile(url, stream, extension)
                CompositionLoader.fromJsonStream(FileInputStream(file.absolutePath), url)
            } else {
                CompositionLoader.fromJsonStream(stream, null)
            }
        } else {
            LottieLog.debug()
            extension = FileExtension.ZIP
            result = if (cacheKey != null) {
                val file = cache.writeTempCacheFile(url, stream, extension)
                CompositionLoader.fromZipStream(context, ZipInputStream(FileInputStream(file)), url)
            } else {
                CompositionLoader.fromZipStream(context, ZipInputStream(stream), null)
            }
        }
        // Move the temporary cache file to its final name once parsing succeeded
        if (cacheKey != null && result.value != null) {
            val fileName = LottieCacheStore.fileNameFor(url, extension, true)
            val file = File(cache.cacheDir(), fileName)
            // This removes every ".temp" in the path, not just a suffix.
            val finalPath = file.absolutePath.replace(".temp", "")
            val target = File(finalPath)
            val renamed = file.renameTo(target)
            target.toString()
            LottieLog.debug()
            // A failed rename is only logged. The parsed result is still returned.
            if (!renamed) {
                LottieLog.warning("Unable to rename cache file " + file.absolutePath + " to " + target.absolutePath + ".")
            }
        }
        return result
    }

    suspend fun awaitCart(): Any {
        val cart: RxSingle = (value as CartService).loadCart()
        // The second operator runs on the output of the first. The awaited value is the result
        // after both.
        val mapped = SingleOperator(cart, CartFunction(2, ActionLambda(2, this)), 0)
        val withFallback = SingleOperator(mapped, CartFunction(3, SharedLambda(28)), 1)
        return withFallback.awaitSingle()
    }

    // session 5: kinds nothing in the sources constructs (every construction: (10, deviceIdProvider), (CartManager), (Watchdog), (2)), with the callbacks that read them: 13 content-info builder (setExtras/build/setLinkUri/setFlags), 18 input content, 0 Lottie cache, 16 timed cache and 17 node provider (branches of the (kind) constructor; findFocus/performAction), 14 task chain (then), and the pager command, fling approach, SQL binding, insets, cipher engine and JSON encoder callbacks. MultiTypeHolder's supertype list was: ContentInfoBuilder, SqlBindable, FlingApproach, ViewListener, TaskContinuation, EngineFactory, ViewCommand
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

    fun performAction(virtualViewId: Int, action: Int, arguments: Bundle?): Boolean {
        return false
    }

    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            16 -> value = TimedCache(Clocks.DEFAULT)
            17 -> value = if (Build.VERSION.SDK_INT >= 26) {
                NodeProvider26(this)
            } else {
                LegacyNodeProvider(this)
            }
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

    // session 5: kind 11 (a locale-aware resource provider factory, a class no file defines), which nothing constructs
    constructor(localeAwareResourceProviderFactory: LocaleAwareResourceProviderFactory) {
        kind = 11
        value = localeAwareResourceProviderFactory
    }

}
