package app.compose2

import androidx.compose.foundation.gestures.Orientation
import animation.AnimatedValue
import animation.AnimationFrame
import animation.AnimationGroup
import animation.AnimationStateHolder
import animation.AnimationSupport
import animation.ChildAnimation
import callbacks.CallbackLambda
import carousel.CarouselItem
import app.cart3.CartCallbackAdapter
import cart.CartDataSource
import cart.CartErrorHandler
import cart.CartErrorReference
import cart.CartUpdateFunction
import cartactions.CartItemAction
import completables.ChainedSingle
import completables.ObservedCompletable
import actions.CompletionAction
import content.ContentLambda
import coroutines.TaskScope
import de.fenrorel.lounge.article.data.model.ArticleSimpleResponse
import de.fenrorel.lounge.article.domain.model.ArticleSource
import de.fenrorel.lounge.cart.data.CartApi
import de.fenrorel.lounge.cart.tracing.network.operation.CartTraceOp
import de.fenrorel.lounge.solnomex.data.CategoryTabIdentifierImpl
import de.fenrorel.lounge.solnomex.tracking.RecommendedArticlesCarouselTracker
import de.fenrorel.lounge.solnomex.ui.CategoryTabViewModel
import de.fenrorel.lounge.solnomex.ui.listener.RecommendedArticlesEventReceiver
import de.fenrorel.lounge.pdp.data.StockApi
import de.fenrorel.lounge.pdp.data.model.ArticleStockRequestParams
import effects.DisposeCallback
import errors.ErrorFallback
import functions.Callbacks
import input.InputOptions
import input.InputService
import input.InputSession
import input.InputValue
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import lambdas.TrackedComposable
import layout.MeasureHost
import lazygrid.GridScope
import lazygrid.ItemLayout
import listing.ListEntry
import listing.ScreenState
import listutil.Iterables
import listutil.Lists
import mapping.MappingFunction
import navigation.ArticleFlag
import navigation.ArticleHost
import navigation.ArticleParams
import kotlinx.collections.immutable.ImmutableList
import prefetch.PrefetchExecutor
import screens.EntryContent
import screens.StaticItems
import singles.SingleFallback
import singles.SingleMapStep
import singles.SingleStep
import spans.SpanProvider
import state.ScrollController
import textinput.InputSessionState
import textinput.NoOpDisposable

// Kinds of BranchingLambda that nothing in the sources constructs (only 4 are built: RecommendedArticlesEventReceiver). Their branches
// name classes that exist nowhere; each returns to BranchingLambda once a caller builds its kind. Out of the build.
@Suppress("UNCHECKED_CAST")
abstract class BranchingLambdaPending(val kind: Int, val target: Any?) {

    // from: override fun invoke(input: Any?): Any? {
    fun part1(p1: Any?, p2: Any?, p3: Any?): Any? = when (kind) {
            0 -> {
                val frame = input as AnimationFrame
                val value = (frame.valueState.value as Number).toFloat()
                val accumulator = first as Ref.FloatRef
                // This is the change since the last frame. The accumulator holds the last absolute
                // value, not a sum of consumed deltas.
                val f1 = value - accumulator.element
                val delta = (third as ScrollDeltaHandler).consume(f1)
                // The accumulator is reset to the frame value even when only part of the delta was
                // consumed, so the next frame's delta starts from here.
                accumulator.element = (frame.valueState.value as Number).toFloat()
                val velocity = (frame.animation.vectorToValue.invoke(frame.velocityVector) as Number).toFloat()
                (second as Ref.FloatRef).element = velocity
                // The animation stops once more than half a pixel goes unconsumed. For example, a
                // delta of 10 with 9 consumed leaves 1, which cancels it.
                if (abs(f1 - delta) > 0.5f) {
                    frame.cancel()
                }
                return Unit
            }
            1 -> {
                val frame = input as AnimationFrame
                val value = (frame.valueState.value as Number).toFloat()
                val accumulator = first as Ref.FloatRef
                val f1 = value - accumulator.element
                // Negligible deltas skip dispatch, but the stop check still runs on the unchanged
                // total.
                if (!ScrollMath.isNegligible(f1)) {
                    val receiver = third as ScrollReceiver
                    if (!ScrollMath.isNegligible(f1 - (second as ScrollController).dispatchScroll(receiver, f1))) {
                        frame.cancel()
                        return Unit
                    }
                    // The accumulator advances only after a delta was dispatched in full; any
                    // leftover cancels first and returns.
                    accumulator.element += f1
                }
                val accumulated = accumulator.element
                if ((fourth as ScrollStopCheck).invoke(accumulated) as Boolean) {
                    frame.cancel()
                }
                return Unit
            }
            2 -> {
                // The input Boolean is passed straight through to the delete call.
                val isEnabled = input as Boolean
                val cartSource = first as CartDataSource
                val cartApi = cartSource.cartApi as CartApi
                val articleSkuId = second as String
                val request = cartApi.requestExecutor()
                    .delete(cartApi.baseUrl() + "/cart/items/" + articleSkuId + "?all=1", isEnabled, CartTraceOp.DELETE_ITEMS)
                val itemId = fourth as String
                val onRemoved = CartItemAction(cartSource, 7, itemId)
                val noOp = Callbacks.EMPTY
                val removal = ObservedCompletable(request, noOp, noOp, onRemoved)
                val completion = third as CompletionAction
                val observedRemoval = ObservedCompletable(removal, noOp, noOp, completion)
                val cart = cartSource.loadCart()
                val chained = ChainedSingle(cart, observedRemoval)
                val update = CartUpdateFunction(cartSource, 2)
                val mapped = SingleMapStep(chained, CartCallbackAdapter(1, update), 2)
                val errorHandler = cartSource.errorHandler as CartErrorHandler
                val errorReference = CartErrorReference(
                    1,
                    errorHandler,
                    CartErrorHandler::class.java,
                    "onCartUpdateError",
                    "onCartUpdateError\$app_loungeExternalRelease(Ljava/lang/Throwable;)V",
                    0,
                    4
                )
                return SingleStep(mapped, CartCallbackAdapter(2, errorReference), 0)
            }
            3 -> {
                val measured = input as androidx.compose.foundation.lazy.layout.m0_2
                val placeables = measured.e
                // Missing placeables give zero items, so an empty measure appends a total of 0.
                val itemCount = placeables?.itemCount() ?: 0
                var size = 0
                for (index in 0 until itemCount) {
                    val layout = fourth as ItemLayout
                    var packed = 0L
                    val extent: Long
                    if (layout.orientation == Orientation.Vertical) {
                        val current = measured.e
                        if (current != null) {
                            packed = current.itemSizeAt(index)
                        }
                        // Height sits in the low 32 bits and width in the high 32 bits. For
                        // example, vertical items 20 and 30 high add up to 50.
                        extent = packed and 0xFFFFFFFFL
                    } else {
                        val current = measured.e
                        if (current != null) {
                            packed = current.itemSizeAt(index)
                        }
                        extent = packed shr 32
                    }
                    size += extent.toInt()
                }
                @Suppress("UNCHECKED_CAST")
                val sizes = first as ArrayList<Int>?
                sizes?.add(size)
                val counter = second as Ref.IntRef
                // The counter grows by one per call but stops once it equals the list size.
                if (counter.element != (third as List<*>).size) {
                    counter.element++
                }
                return Unit
            }
            5 -> {
                val session = first as InputSessionState
                // Input starts only for an active session, but a NoOpDisposable is returned either
                // way, so disposing does nothing here.
                if (session.isActive()) {
                    val currentRef = Ref.ObjectRef<Any?>()
                    val changeSubscriber = CallbackLambda(session.inputState, session.changeHandler, currentRef, 19)
                    val service = second as InputService
                    val platform = service.platform
                    platform.startInput(third as InputValue, fourth as InputOptions, changeSubscriber, session.actionHandler)
                    val sessionInfoRef = InputSession(service, platform)
                    service.currentSession.set(sessionInfoRef)
                    // The subscriber was created with this ref while it was still empty, so any
                    // callback arriving before this line sees null.
                    currentRef.element = sessionInfoRef
                    session.inputSession = sessionInfoRef
                }
                return NoOpDisposable()
            }
            6 -> {
                val list = input as List<*>
                val iterable = list as Iterable<*>
                // Falls back to a capacity of 10 when the size is unknown. SKUs keep the order of
                // the responses.
                val skus = ArrayList<String>(Iterables.sizeOrDefault(iterable, 10))
                @Suppress("UNCHECKED_CAST")
                for (response in iterable as Iterable<ArticleSimpleResponse>) {
                    skus.add(response.sku)
                }
                val skuArray = skus.toTypedArray()
                val requestBody = ArticleStockRequestParams(first as String, skuArray, second as String)
                val stockSource = third as com.google.firebase.messaging.s_2
                val stock = (stockSource.b as StockApi).fetchStock(requestBody)
                val fallback = ErrorFallback(7)
                val withFallback = SingleFallback(stock, fallback, null)
                // The callback receives the original response list, not only the extracted SKUs.
                val callback = CallbackLambda(stockSource, list, fourth as String, 25)
                return SingleMapStep(withFallback, MappingFunction(8, callback), 1)
            }
            7 -> {
                val measureHost = third as MeasureHost
                val itemProvider = fourth as androidx.compose.foundation.lazy.layout.n0_2
                val itemContent = second as androidx.compose.foundation.lazy.layout.J_2
                val executor = PrefetchExecutor(itemContent, measureHost, itemProvider)
                val prefetchState = first as androidx.compose.foundation.lazy.layout.Y_2
                // Each run installs a new executor on the prefetch state, replacing the previous
                // one.
                prefetchState.c = executor
                return DisposeCallback(6, prefetchState)
            }
            8 -> {
                val gridScope = input as GridScope
                // Call order is grid order: header, content, spacer, title, then the entries.
                GridScope.addItem(gridScope, SpanProvider(11), StaticItems.headerItem, 5)
                val contentSpan = SpanProvider(12)
                val onClick = second as Function1<*, *>
                val screenState = third as ScreenState
                val contentLambda = ContentLambda(onClick, 9, screenState)
                GridScope.addItem(gridScope, contentSpan, TrackedComposable(true, 867729436, contentLambda), 5)
                GridScope.addItem(gridScope, SpanProvider(13), StaticItems.spacerItem, 5)
                GridScope.addItem(gridScope, SpanProvider(14), StaticItems.titleItem, 5)
                @Suppress("UNCHECKED_CAST")
                val simpleCarouselContent = first as ImmutableList<*> as Iterable<ListEntry>
                for (entry in simpleCarouselContent) {
                    val entrySpan = SpanProvider(15)
                    val onEntryClick = fourth as Function1<*, *>
                    val entryContent = EntryContent(entry, onEntryClick, 0)
                    GridScope.addItem(gridScope, entrySpan, TrackedComposable(true, 1388293684, entryContent), 5)
                    // Every entry, including the last, is followed by a divider.
                    GridScope.addItem(gridScope, SpanProvider(16), StaticItems.dividerItem, 5)
                }
                return Unit
            }
            9 -> {
                val scrollEvent = input as AnimationFrame
                val scrollState = first as AnimatedValue
                AnimationSupport.updateState(scrollEvent, scrollState.internalState)
                val frameValue = scrollEvent.valueState
                // When the frame value lies outside the range, the clamped value differs and the
                // animation stops at the bound.
                val targetValue = AnimatedValue.clamp(scrollState, frameValue.value)
                val unchanged = targetValue == frameValue.value
                @Suppress("UNCHECKED_CAST")
                val onUpdate = third as ((Any?) -> Any?)?
                if (!unchanged) {
                    scrollState.internalState.valueState.value = targetValue
                    (second as AnimationStateHolder).valueState.value = targetValue
                    // The listener fires on every frame, whether or not the value was clamped.
                    onUpdate?.invoke(scrollState)
                    scrollEvent.cancel()
                    (fourth as Ref.BooleanRef).element = true
                } else {
                    onUpdate?.invoke(scrollState)
                }
                return Unit
            }
        else -> Unit
    }

    constructor(
        second: androidx.compose.runtime.W_2,
        third: AnimationGroup,
        first: Ref.FloatRef,
        fourth: TaskScope
    ) : this(first, second, third, fourth, 10)

    /**
     * itemIndex is accepted but not stored.
     */
    constructor(
        first: ArrayList<*>,
        second: Ref.IntRef,
        third: List<*>,
        itemIndex: Int,
        fourth: ItemLayout
    ) : this(first, second, third, fourth, 3)

    constructor(
        first: Ref.FloatRef,
        third: ScrollDeltaHandler,
        second: Ref.FloatRef,
        fourth: ScrollSession
    ) : this(first, second, third, fourth, 0)

// The else branch of BranchingLambda.invoke (Compose's infinite-transition frame callback; only kind 4 is built):
            else -> {
                val frameTimeNanos = input as Long
                val scaledTime = (second as androidx.compose.runtime.W_2).value as androidx.compose.runtime.U0_2?
                val playTime = if (scaledTime != null) (scaledTime.value as Number).toLong() else frameTimeNanos
                val group = third as AnimationGroup
                val startTime = group.startTimeNanos
                val animations = group.animations
                val durationScale = first as Ref.FloatRef
                val scope = fourth as TaskScope
                // Long.MIN_VALUE marks a group that has not yet seen a frame. That case, or a
                // change in duration scale, restarts every child from this frame.
                if (startTime == Long.MIN_VALUE || durationScale.element != AnimationSupport.durationScale(scope.coroutineContext)) {
                    group.startTimeNanos = frameTimeNanos
                    val content = animations.content
                    val count = animations.size
                    for (index in 0 until count) {
                        (content[index] as ChildAnimation).restart = true
                    }
                    durationScale.element = AnimationSupport.durationScale(scope.coroutineContext)
                }
                val scale = durationScale.element
                if (scale == 0.0f) {
                    // Without a duration scale every child jumps straight to its target
                    val content = animations.content
                    val count = animations.size
                    for (index in 0 until count) {
                        val child = content[index] as ChildAnimation
                        val target = child.animation.targetValue
                        child.valueState.value = target
                        child.restart = true
                    }
                } else {
                    // Elapsed time is divided by the scale. For example, 32,000,000 ns at scale 2
                    // gives 16,000,000 ns of play time.
                    val playTimeNanos = ((playTime - group.startTimeNanos) / scale).toLong()
                    val content = animations.content
                    val count = animations.size
                    var allFinished = true
                    for (index in 0 until count) {
                        val child = content[index] as ChildAnimation
                        if (!child.finished) {
                            child.group.needsUpdateState.value = false
                            if (child.restart) {
                                child.restart = false
                                // A restarted child measures its elapsed time from this frame's
                                // play time, not from the group start.
                                child.startOffsetNanos = playTimeNanos
                            }
                            val elapsed = playTimeNanos - child.startOffsetNanos
                            val value = child.animation.valueAt(elapsed)
                            child.valueState.value = value
                            child.finished = child.animation.isFinishedAt(elapsed)
                        }
                        if (!child.finished) {
                            allFinished = false
                        }
                    }
                    // runningState turns false only when every child has finished.
                    group.runningState.value = !allFinished
                }
                return Unit
            }
}
