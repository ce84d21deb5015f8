/*
 * Bundles many unrelated callbacks into one class, where an integer kind and an untyped target
 * choose the behaviour. Each interface method casts target to the type it needs, so an instance
 * works only for the methods that match the object it was built with. The behaviours cover
 * connection planning with retries, cipher lookup, depth-sorted layout nodes, window insets, popup
 * placement, decay snapping, drawing transforms, a Lottie network file cache, a one-way binder
 * call, chained Play services tasks, building a dependency graph and loyalty benefit checks.
 * Packed Long values carry two 32-bit halves: x or width in the high half, y or height in the low
 * half. The then continuation chains to itself, because kind 15 starts a call whose result goes to
 * a new kind 14 instance.
 */
package app.bridge

import accessibility.ViewCommand
import android.graphics.Region
import android.os.Build
import android.os.IBinder
import android.os.Parcel
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import androidx.compose.foundation.lazy.layout.X_2
import androidx.compose.ui.unit.LayoutDirection
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.widget.ViewPager2
import animation.AnimationStates
import animation.DecaySpec
import apicall.TaskApiCallBuilder
import apifeatures.ApiFeatures
import app.di3.AppComponent2
import hilt.ComponentSupplier
import startup.LoginBrowserHelper as AppContextModule
import binder.BinderProxy
import bindings.BindingProvider
import com.airbnb.lottie.network.FileExtension
import com.google.android.gms.measurement.internal.A_2
import com.google.android.gms.measurement.internal.B_2
import com.google.android.gms.measurement.internal.C_2
import com.google.android.gms.measurement.internal.D_2
import com.google.android.gms.measurement.internal.x_2
import com.google.android.gms.measurement.internal.z_2
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.firebase.messaging.s_2
import connection.ConnectionCall
import connection.ConnectionFinder
import connection.PooledConnection
import de.fenrorel.lounge.LoungeApp
import de.fenrorel.lounge.customer.data.LoyaltyMembershipStatusResponse
import de.fenrorel.lounge.loyalty.domain.model.LoyaltyBenefitType
import de.fenrorel.lounge.loyalty.domain.model.LoyaltyMembershipStatus
import deque.PlanDeque
import drawing.DrawContext
import drawtransform.DrawChecks
import engine.EngineFactory
import engine.EngineWrapper
import app.host.ComponentHost
import cart.support.CartHelper
import features.Feature
import fragmentcallbacks.PendingOperation
import fragmentcallbacks.StateCallback
import functions.ValueFactory
import gmsclient.BaseClient
import gmsclient.ServiceRequest
import insetscompat.LegacyInsetsController
import intgeometry.IntBounds
import intgeometry.PackedOffset
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.Provider
import java.security.Security
import java.util.WeakHashMap
import java.util.concurrent.CopyOnWriteArrayList
import javax.crypto.NoSuchPaddingException
import layouttree.DepthSortedNodeSet
import layouttree.NodeOrdering
import layouttree.TreeNode
import lottiecache.LottieCacheProvider
import loyaltybenefit.BenefitEligibility
import loyalty.catalog.model.LoyaltyToggle as BenefitState
import app.customer.CustomerProfileHolder as LoyaltyStatusProvider
import openhelper.SupportOpenHelper
import pager.PagerLayoutState
import pager.PagerMeasureResult
import pager.PrefetchCallback
import parcels.ParcelCodec
import popup.PositionProvider
import popupalign.PopupAlignment
import reflection.PropertyReference
import remote.AdapterLookup
import routeplanning.ConnectionPlanner
import runtimechecks.StateChecks
import scrolling.ScrollScope
import serviceclient.ServiceClientImpl
import serviceclient.ServiceProxy
import snapping.AnimationValueProvider
import snapping.DecayAnimator
import snapping.SnapResult
import snapping.StepCallback
import sources.SourceProvider
import sqlite.Connection
import sqlite.ConnectionFactory
import sqlitebridge.DatabaseConnectionImpl
import suppliers.SupplierProvider
import taskchain.BatchClient
import taskchain.ClientRemoteCall
import taskchain.DirectExecutor
import taskchain.TaskChainState
import taskchain.TaskFailures
import taskchain.TimeSignal
import com.google.android.gms.tasks.Tasks
import tasks.PendingTask
import tasks.TaskCompletion
import tasks.TaskContinuation
import tasks.TaskImpl
import viewcompat.InsetsControllerApi30
import viewcompat.InsetsListener
import viewcompat.InsetsSnapshot
import viewcompat.ViewSupport

/**
 * Only toString and then read kind. Every other member relies on its cast of target, which throws
 * ClassCastException if the instance was built around a different object.
 */
class CacheWrapper(@JvmField val kind: Int, @JvmField var target: Any?) :
    AdapterLookup,
    PositionProvider,
    ConnectionFactory,
    AnimationValueProvider,
    TaskContinuation,
    ConnectionFinder,
    EngineFactory,
    ViewCommand,
    InsetsListener,
    ComponentSupplier {
    /**
     * Kind 23 reaches the fallback branch of then, which returns a copy of this list.
     */
    constructor(tasks: List<*>) : this(23, tasks)
    /**
     * Kind 4 serves createCache.
     */
    constructor(openHelper: SupportOpenHelper) : this(4, openHelper)
    /**
     * Kind 10 serves calculatePosition and getValue, which both call the factory.
     */
    constructor(factory: ValueFactory) : this(10, factory)
    /**
     * Kind 25 gets an empty Region and kind 26 leaves target null. Any other kind passed here gets
     * a node set ordered by depth, which addNode, removeNode and toString expect.
     */
    constructor(kind: Int) : this(
        kind,
        when (kind) {
            25 -> Region()
            26 -> null
            else -> DepthSortedNodeSet(NodeOrdering.DEPTH)
        }
    )
    /**
     * On API level R and above the API 30 controller is used, with its view field set. Older
     * releases get the legacy controller.
     */
    constructor(view: View) : this(
        13,
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            InsetsControllerApi30(view).also { it.view = view }
        } else {
            LegacyInsetsController(view)
        }
    )

    /**
     * Loops until the call is canceled. A plan that is not ready first tries TCP, and moves on to
     * TLS and the rest only if TCP gave neither a follow-up plan nor an error. A ready or fully
     * connected plan returns handleSuccess.
     */
    override fun execute(): PooledConnection {
        val planner = target as ConnectionPlanner
        // Keeps the first IOException and attaches later ones as suppressed, so the error finally
        // thrown carries every attempt.
        var firstFailure: IOException? = null
        while (!(planner.call as ConnectionCall).canceled) {
            try {
                val plan = planner.plan()
                if (!plan.isReady()) {
                    var result = plan.connectTcp()
                    if (result.nextPlan == null && result.throwable == null) result = plan.connectTlsEtc()

                    val nextPlan = result.nextPlan
                    val failure = result.throwable
                    // The failure is rethrown so that the catch below records it and checks
                    // whether another route is left.
                    if (failure != null) throw failure
                    if (nextPlan != null) {
                        (planner.deferredPlans as PlanDeque).addFirst(nextPlan)
                        continue
                    }
                }
                return plan.handleSuccess()
            } catch (e: IOException) {
                if (firstFailure == null) firstFailure = e else firstFailure.addSuppressed(e)
                // With no further plan the collected failure ends the loop. Otherwise the next
                // pass tries another plan.
                if (!planner.hasNext(null)) throw firstFailure
            }
        }
        // Reached only when cancellation is seen at the top of the loop.
        throw IOException("Canceled")
    }

    /**
     * Tries the two named providers in order, skipping any that are not installed, and returns the
     * first instance the engine yields. A provider whose attempt throws is passed over. If none
     * succeed, or none are installed, the engine is asked with a null provider, and its result or
     * exception goes to the caller.
     */
    @Throws(NoSuchAlgorithmException::class, NoSuchPaddingException::class)
    override fun getCipher(algorithm: String): Any? {
        val providerNames = arrayOf("GmsCore_OpenSSL", "AndroidOpenSSL")
        val gmsCryptoProviders = ArrayList<Provider>()
        for (providerName in providerNames) Security.getProvider(providerName)
            ?.let { gmsCryptoProviders.add(it) }
        var gmsCryptoException: Exception? = null
        for (gmsCryptoProvider in gmsCryptoProviders) try {
            return (target as EngineWrapper).getInstance(algorithm, gmsCryptoProvider)
        } catch (e: Exception) {
            if (gmsCryptoException == null) gmsCryptoException = e
        }
        val systemCipher: Any? = (target as EngineWrapper).getInstance(algorithm, null)
        return systemCipher
    }

    /**
     * Nodes must be attached. An unattached node is reported through StateChecks before the
     * insert.
     */
    fun addNode(node: TreeNode) {
        if (!node.isAttached()) StateChecks.reportIllegalState("DepthSortedSet.add called on an unattached node")
        (target as DepthSortedNodeSet).add(node)
    }

    /**
     * Applies the same attachment check, then returns the node set's own remove result.
     */
    fun removeNode(node: TreeNode): Boolean {
        if (!node.isAttached()) StateChecks.reportIllegalState("DepthSortedSet.remove called on an unattached node")
        return (target as DepthSortedNodeSet).remove(node)
    }

    /**
     * Stores the insets on the toolbar layout only while it fits system windows, and clears them
     * otherwise. Layout is requested only when the stored value changes, so repeated equal
     * dispatches do not trigger a relayout.
     */
    override fun applyWindowInsets(insets: InsetsSnapshot, v: View): InsetsSnapshot {
        val ctl = target as CollapsingToolbarLayout
        val viewTags: WeakHashMap<*, *> = ViewSupport.tags
        val collapsingToolbarInsets: InsetsSnapshot? = if (ctl.fitsSystemWindows) insets else null
        if (ctl.A != collapsingToolbarInsets) {
            ctl.A = collapsingToolbarInsets
            ctl.requestLayout()
        }
        return insets.impl.consume()
    }

    /**
     * Moves the anchor's top-left corner by the offset from the factory, then aligns each axis
     * separately. The horizontal axis follows the layout direction; the vertical axis is always
     * aligned as if left-to-right. For example, anchor left 100 plus a high-half offset of 20
     * gives anchorX 120.
     */
    override fun calculatePosition(
        anchorBounds: IntBounds,
        windowSize: Long,
        layoutDirection: LayoutDirection,
        popupContentSize: Long
    ): Long {
        val anchorOffset = ((target as ValueFactory).invoke() as PackedOffset).packedValue

        val anchorX = anchorBounds.left + (anchorOffset shr 32).toInt()
        // The mask 4294967295L keeps the low 32 bits, which hold the y half.
        val anchorY = anchorBounds.top + (anchorOffset and 4294967295L).toInt()

        // Popup width and window width come from the high halves of their packed sizes.
        val resultX = PopupAlignment.align(
            anchorX,
            layoutDirection == LayoutDirection.Ltr,
            (popupContentSize shr 32).toInt(),
            (windowSize shr 32).toInt()
        )
        val resultY = PopupAlignment.align(
            anchorY,
            true,
            (popupContentSize and 4294967295L).toInt(),
            (windowSize and 4294967295L).toInt()
        )

        // x in the high 32 bits, y in the low 32 bits
        return resultX.toLong() shl 32 or (resultY.toLong() and 4294967295L)
    }

    /**
     * Returns the same planner that execute drives.
     */
    override fun getDelegate(): ConnectionPlanner {
        return target as ConnectionPlanner
    }

    /**
     * Builds the starting animation state at value 0 with the fling velocity. It then runs the
     * decay spec held in target, passing the step callback through.
     */
    override suspend fun animateValue(
        scope: ScrollScope,
        offset: Float,
        velocity: Float,
        onStep: StepCallback
    ): SnapResult {
        val v = DecayAnimator.animateDecay(
            scope,
            offset,
            AnimationStates.create(0f, velocity, 28),
            target as DecaySpec,
            onStep
        )
        return v
    }

    /**
     * Insets the drawing area. The new width is the old width minus left plus right, the new
     * height is the old height minus top plus bottom, and the origin moves by left and top. For a
     * 100 by 80 size with l=10, u=5, r=20, b=15, this gives 70 by 60.
     */
    fun setBounds(l: Float, u: Float, r: Float, b: Float) {
        val t = target as DrawContext
        val x = t.transform()
        val x2 = Float.fromBits((t.size() shr 32).toInt()) - (r + l)
        val y2 = Float.fromBits((t.size() and 4294967295L).toInt()) - (b + u)
        // Packs the raw float bits, width high and height low, in the same layout that size()
        // returns.
        val packed = x2.toRawBits().toLong() shl 32 or (y2.toRawBits().toLong() and 4294967295L)
        // Negative results are reported as illegal arguments. So is NaN, because it fails both
        // comparisons.
        if (!(Float.fromBits((packed shr 32).toInt()) >= 0f &&
                    Float.fromBits((packed and 4294967295L).toInt()) >= 0f)
        ) {
            DrawChecks.reportIllegalArgument("Width and height must be greater than or equal to zero")
        }
        t.setSize(packed)
        // Shifts the origin by the left and top insets, so drawing starts inside them.
        x.translate(l, u)
    }

    /**
     * Copies the stream into the network cache directory under the temporary name for the key,
     * then returns that file. An existing file with the same name is overwritten.
     */
    @Throws(IOException::class)
    fun cacheStream(cacheKey: String, source: InputStream, extension: FileExtension): File {
        val fileName = cacheFileName(cacheKey, extension, true)
        val cacheDirFile = File(getNetworkCacheDir(), fileName)

        try {
            val output: OutputStream = FileOutputStream(cacheDirFile)
            try {
                // Copies in 1 KiB chunks. read returns -1 at the end of the stream.
                val buffer = ByteArray(1024)
                while (true) {
                    val count = source.read(buffer)
                    if (count == -1) break
                    output.write(buffer, 0, count)
                }
                output.flush()
            } finally {
                // The output is closed before the outer finally closes the input. Both closes run
                // even when a read or write throws.
                output.close()
            }
        } finally {
            source.close()
        }
        return cacheDirFile
    }

    /**
     * Writes the interface token, then a presence flag: 1 followed by the request, or 0 when
     * target is null. The parcel is sent one-way with no reply parcel.
     */
    override fun transact(request: Any?, reply: Any?) {
        val client: BaseClient = request as ServiceClientImpl
        val completion = reply as TaskCompletion
        val binder: BinderProxy = client.getService() as ServiceProxy
        val obtain = Parcel.obtain()
        obtain.writeInterfaceToken(binder.descriptor)
        val marker = ParcelCodec.marker
        val serviceRequest = target as ServiceRequest?
        if (serviceRequest == null) {
            obtain.writeInt(0)
        } else {
            obtain.writeInt(1)
            serviceRequest.writeToParcel(obtain, 0)
        }
        try {
            binder.remote.transact(IBinder.FIRST_CALL_TRANSACTION, obtain, null, IBinder.FLAG_ONEWAY)
        } finally {
            // The parcel is recycled even if transact throws. In that case the completion below is
            // never given a result.
            obtain.recycle()
        }
        completion.setResult(null)
    }

    /**
     * Wraps the open helper's writable database in a new connection object on every call.
     */
    override fun createCache(fileName: String): Connection {
        val db = (target as SupportOpenHelper).getWritableDatabase()
        return DatabaseConnectionImpl(db)
    }

    override fun toString(): String {
        // Only kind 12 forwards to the node set. Every other kind uses the default object string.
        if (kind == 12) {
            return (target as DepthSortedNodeSet).toString()
        }
        return super.toString()
    }

    /**
     * Returns the factory's current value. The property argument is not read.
     */
    fun getValue(property: PropertyReference): Any? {
        return (target as ValueFactory).invoke()
    }

    /**
     * Moves the target pager, with animation, to one page past the focused pager's current item,
     * but only while user input is enabled. It returns true either way.
     */
    override fun advancePage(focused: View): Boolean {
        val nextViewPagerPosition = (focused as ViewPager2).currentItem + 1
        val viewPager = (target as s_2).d as ViewPager2
        if (viewPager.isUserInputEnabled) {
            viewPager.setCurrentItem(nextViewPagerPosition, true)
        }
        return true
    }

    /**
     * Kind 14 finishes a chain step. Kind 15 starts a batch call whose continuation is a new kind
     * 14 instance. Every other kind returns a copy of the stored list as an already completed
     * task.
     */
    override fun then(task: PendingTask): Any? {
        when (kind) {
            14 -> {
                val succeeded = task.isSuccessful()
                val taskChainState = target as TaskChainState
                val result: TaskImpl
                if (succeeded) {
                    val taskTimeSignalSupplier = taskChainState.timeSignalSupplier
                    // A missing supplier releases the chain state before failing, just as the
                    // failure branch below does.
                    if (taskTimeSignalSupplier == null) {
                        taskChainState.release()
                        result = Tasks.forException(
                            IllegalStateException("taskChainState.timeSignalSupplier unexpectedly null")
                        )
                    } else {
                        // A null time signal skips the callback, but the step still succeeds with
                        // the chain state.
                        val timeSignal = task.getResult() as TimeSignal?
                        if (timeSignal != null) {
                            taskTimeSignalSupplier.onTimeSignal(timeSignal)
                        }
                        result = Tasks.forResult(taskChainState)
                    }
                } else {
                    taskChainState.release()
                    // The upstream failure is propagated after the state is released.
                    result = TaskFailures.propagate(task)
                }
                return result
            }

            15 -> {
                val client = target as BatchClient
                val executor = DirectExecutor.INSTANCE
                val result: TaskImpl
                if (task.isSuccessful()) {
                    val taskChainState = task.getResult() as TaskChainState
                    val batchLock = client.lock
                    // Checks disposed while holding the client's lock, so a dispose that also
                    // takes this lock cannot interleave with starting the call. A disposed client
                    // releases the state and fails.
                    result = synchronized(batchLock) {
                        if (client.disposed) {
                            taskChainState.release()
                            Tasks.forException(IllegalStateException("dispose() called"))
                        } else {
                            // Builds a call that resolves missing features automatically and
                            // requires ApiFeatures.REQUIRED. Its result goes to a kind 14
                            // continuation on the direct executor, which holds the same chain
                            // state.
                            val batchSpec = TaskApiCallBuilder()
                            batchSpec.autoResolveMissingFeatures = true
                            batchSpec.features = arrayOf<Feature>(ApiFeatures.REQUIRED)
                            batchSpec.methodKey = 29822
                            batchSpec.remoteCall = ClientRemoteCall(client, 2)
                            client.runApiCall(0, batchSpec.build())
                                .continueWithTask(executor, CacheWrapper(14, taskChainState))
                        }
                    }
                } else {
                    // A failed upstream task is propagated without touching the client or its
                    // lock.
                    result = TaskFailures.propagate(task)
                }
                return result
            }

            else -> {
                // Copies into a new list, so later changes to target do not alter the returned
                // result.
                val groupResults = ArrayList<Any?>()
                groupResults.addAll(target as List<*>)
                return Tasks.forResult(groupResults)
            }
        }
    }

    /**
     * Calls every registered callback in list order with the fragment and state, and collects each
     * return value, nulls included. The copy-on-write list lets callbacks be added or removed
     * during the loop without an exception.
     */
    fun getLifecycleHandlers(
        fragment: androidx.fragment.app.F_2,
        state: Lifecycle.State
    ): ArrayList<Any?> {
        val lifecycleHandlers = ArrayList<Any?>()
        for (lifecycleHandler in target as CopyOnWriteArrayList<StateCallback>) {
            lifecycleHandlers.add(lifecycleHandler.onStateReached(fragment, state))
        }
        return lifecycleHandlers
    }

    /**
     * Scales about a pivot: move the origin to the pivot, scale, then move back. The pivot Long
     * packs x bits high and y bits low. Without the two translations the scale would pivot at the
     * origin.
     */
    fun scaleAt(floatX: Float, floatY: Float, centerOfScale: Long) {
        val shader = (target as DrawContext)
        shader.transform().let {
            it.translate(
                Float.fromBits((centerOfScale shr 32).toInt()),
                Float.fromBits((centerOfScale and 0xFFFFFFFF).toInt())
            )
            it.scale(floatX, floatY)
            it.translate(
                Float.fromBits((centerOfScale shr 32).toInt()).unaryMinus(),
                Float.fromBits((centerOfScale and 0xFFFFFFFF).toInt()).unaryMinus()
            )
        }
    }

    /**
     * Rotates by scaleFactor about the packed pivot, using the same move, apply and move-back
     * sequence as scaleAt.
     */
    fun scaleAroundCenter(scaleFactor: Float, centerOfScale: Long) {
        val shader = (target as DrawContext)
        shader.transform().let {
            it.translate(
                Float.fromBits((centerOfScale shr 32).toInt()),
                Float.fromBits((centerOfScale and 0xFFFFFFFF).toInt())
            )
            it.rotate(scaleFactor)
            it.translate(
                Float.fromBits((centerOfScale shr 32).toInt()).unaryMinus(),
                Float.fromBits((centerOfScale and 0xFFFFFFFF).toInt()).unaryMinus()
            )
        }
    }

    /**
     * Adds a plain translation to the current draw transform.
     */
    fun translate(x: Float, y: Float) {
        (target as DrawContext).transform()
            .translate(x, y)
    }

    /**
     * Each call builds a new component with fresh provider instances. Only the context module
     * depends on target, which must be the app.
     */
    override fun createModule(): AppComponent2 {
        val contextModule = AppContextModule(target as LoungeApp, 0)
        return AppComponent2(
            x_2(17),
            BindingProvider(18),
            contextModule,
            ComponentHost(4),
            C_2(29),
            D_2(29),
            z_2(17),
            A_2(17),
            BindingProvider(10),
            B_2(17),
            SupplierProvider(10),
            CartHelper(17),
            D_2(25),
            C_2(17),
            SourceProvider(18)
        )
    }

    /**
     * ACTIVE and FIRST_TIME_ACTIVATION both map to ACTIVE, and null stays null. The benefit is
     * enabled only for a membership benefit when the status is ELIGIBLE, so active members, an
     * unknown status and other benefit types all get false.
     */
    fun resolveBenefit(benefitType: LoyaltyBenefitType): BenefitState {
        val membershipStatus = (target as LoyaltyStatusProvider)
            .customerProfileStorage
            .getLoyaltyMembershipStatus()

        val loyaltyMembershipStatus = when (membershipStatus) {
            null -> null
            LoyaltyMembershipStatusResponse.ACTIVE, LoyaltyMembershipStatusResponse.FIRST_TIME_ACTIVATION -> LoyaltyMembershipStatus.ACTIVE
            LoyaltyMembershipStatusResponse.ELIGIBLE -> LoyaltyMembershipStatus.ELIGIBLE
            LoyaltyMembershipStatusResponse.NOT_ELIGIBLE -> LoyaltyMembershipStatus.NOT_ELIGIBLE
        }

        return BenefitState(
            BenefitEligibility.isMembershipBenefit(benefitType) &&
                    loyaltyMembershipStatus === LoyaltyMembershipStatus.ELIGIBLE
        )
    }

    /**
     * Makes sure lottie_network_cache under the app cache directory is a directory. A plain file
     * in its place is deleted and the directory is created.
     */
    fun getNetworkCacheDir(): File {
        val cacheProvider = target as LottieCacheProvider
        val cacheDir = File(cacheProvider.appContext.cacheDir, "lottie_network_cache")
        if (cacheDir.isFile) {
            cacheDir.delete()
        }
        if (!cacheDir.exists()) {
            cacheDir.mkdirs()
        }
        return cacheDir
    }

    companion object {
        @JvmStatic
        fun collectionItem(
            rowIndex: Int,
            selected: Boolean,
            rowSpan: Int,
            columnIndex: Int,
            columnSpan: Int
        ): CacheWrapper {
            // Kind 17 wraps a non-heading cell. obtain takes row index, row span, column index,
            // column span, which is a different order from this method's parameters.
            return CacheWrapper(
                17,
                AccessibilityNodeInfo.CollectionItemInfo.obtain(rowIndex, rowSpan, columnIndex, columnSpan, false, selected)
            )
        }

        @JvmStatic
        fun cacheFileName(
            cacheKey: String,
            extension: FileExtension,
            isTemp: Boolean
        ): String {
            // isTemp selects the temporary extension. cacheStream always writes with isTemp true.
            val cacheExtension: String =
                if (isTemp) extension.tempExtension() else extension.extension
            // Removes every run of non-word characters, so a key like a-b.c/d becomes abcd.
            var cacheKey1 = cacheKey.replace(Regex("\\W+"), "")
            // Keys that would make the file name too long are replaced by their MD5 hex digest
            if (cacheKey1.length > 242 - cacheExtension.length) {
                try {
                    // An MD5 digest is 16 bytes, and two hex digits per byte give a 32-character
                    // key.
                    val messageDigest = MessageDigest.getInstance("MD5")
                    val md5 = messageDigest.digest(cacheKey1.toByteArray())
                    val sb = StringBuilder()
                    for (b in md5) {
                        sb.append(String.format("%02x", b))
                    }
                    cacheKey1 = sb.toString()
                } catch (ignored: NoSuchAlgorithmException) {
                    // Without MD5, the key is cut to 242 minus the extension length instead.
                    cacheKey1 = cacheKey1.substring(0, 242 - cacheExtension.length)
                }
            }
            // Every cache file name shares this prefix, followed by the key and the extension.
            return "lottie_cache_$cacheKey1$cacheExtension"
        }

        /**
         * Reads the latest measure result between the B_2 calls. B_2.l sits in finally, so it runs
         * even if the read or the cast throws. Prefetch is then scheduled for the page with the
         * measured child constraints and orientation.
         */
        @JvmStatic
        fun resolvePage(wrapper: CacheWrapper, pageIndex: Int): X_2 {
            val layoutState = wrapper.target as PagerLayoutState
            val snapshot = B_2.e()
            val readObserver = snapshot?.readObserver()
            val previous = B_2.h(snapshot)
            val measureResult = try {
                layoutState.layoutInfoState.value as PagerMeasureResult
            } finally {
                B_2.l(snapshot, previous, readObserver)
            }
            val constraints = measureResult.childConstraints
            val isVertical = layoutState.isVertical
            val callback = PrefetchCallback(pageIndex, measureResult)
            return layoutState.prefetchState.schedulePrefetch(pageIndex, constraints, isVertical, callback)
        }

        @JvmStatic
        fun runAll(tasks: List<PendingOperation>) {
            tasks.forEach { it.run() }
        }
    }
}
