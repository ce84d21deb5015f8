package app.security

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.icu.text.DecimalFormatSymbols
import android.os.Build
import android.os.Looper
import android.text.TextDirectionHeuristic
import android.text.TextDirectionHeuristics
import android.text.TextPaint
import android.text.method.PasswordTransformationMethod
import android.view.ActionMode
import android.widget.TextView
import androidx.compose.foundation.layout.c_2
import androidx.compose.foundation.layout.d_2
import androidx.compose.foundation.layout.k
import androidx.compose.foundation.layout.k0_2
import androidx.compose.foundation.layout.o0_2
import androidx.compose.foundation.layout.o_2
import androidx.compose.foundation.layout.s_2
import androidx.compose.foundation.layout.u_2
import androidx.compose.foundation.layout.v0_2
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.W_2
import androidx.compose.runtime.b_2
import androidx.compose.runtime.l_2
import androidx.compose.runtime.m_2
import androidx.compose.runtime.r_2
import buttons.Buttons
import channels.ConsumableChannel
import androidx.core.util.Preconditions
import com.google.android.gms.internal.measurement.a2
import compat.Api28Helpers
import composables.ComposableBlock
import composables.ComposableBlocks
import composerutil.ComposerShortcuts
import coroutines.LaunchScope
import de.fenrorel.lounge.filters.ui.model.LabelAlignment
import defaults.DefaultLambdas
import dismiss.DismissCallback
import drawing.DrawingScope
import filters.PriceFieldLabel
import filters.PriceFilterState
import fontloading.ContextFontLoader
import fonts.FontResolver
import fonts.FontWeightAdjustments
import fonts.FontWeightInterceptor
import graphics.ColorValues
import graphics.GraphicsBitmap
import graphics.GraphicsCanvas
import graphics.SolidBrush
import guards.ThreadGuards
import handles.SheetHandleRestarter
import headerrestart.HeaderRestarter
import images.ImagePainters
import app.image.ImageRequests
import interaction.InteractionTracker
import java.util.Collections
import java.util.Objects
import java.util.concurrent.Callable
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import kotlin.NoWhenBranchMatchedException
import app.dordalix.ui.SemanticsSetter
import lambdas.TwoStringRestarter
import lazygrid.LazyLayoutMeasurer
import tortemex.com.google.protobuf.N2_2
import links.LinkAction
import links.PressStates
import listscroll.ListScrollHolder
import loaders.ImageLoaders
import material.MaterialWidgets
import material.ModalSheetState
import material.ModalSheets
import material.SheetCallbacks
import material.SheetDefaults
import material.TextWidgets
import measure.ContentScales
import node.NodeSetters
import painters.PainterResources
import platform.CompositionLocals
import platform.LocalAppConfig
import pricecallbacks.PriceInputHandler
import pricefield.PriceFields
import priceui.PriceLabelsRestarter
import resources.StringResources
import restarts.SliderRestarter
import saveable.Saveables
import androidx.compose.foundation.shape.RoundedCornerShape
import app.ui.compose.BoolValueProvider
import app.ui.compose.ButtonContent
import sheet.ContentRestarter
import sheet.CounterTextRestarter
import sheet.IconHeader
import sheet.ImageHeader
import sheet.ImageSizeEffect
import sheet.LabelRestarter
import sheet.LinkRestarter
import sheet.ModalSheetRestarter
import sheet.SectionRestarter
import sheet.SheetBodyContent
import app.ui.compose.SheetExpandEffect
import sheet.SheetHeader
import sheet.SheetWrapperRestarter
import app.ui.compose.SpacingTokens
import sheet.TextButtonContent
import taskresults.ResultListContinuation
import tasks.AwaitListener
import tasks.CompletableTask
import tasks.TaskExecutors
import tasks.TaskHandle
import tasks.WhenAllListener
import text.AnnotatedText
import style.TextAlignment
import textcompat.ActionModeCallbackWrapper
import textparams.TextMetricsParams
import textrestart.TextRestarter
import app.ui.theme.AppThemeState
import app.ui.theme.LuxTheme
import app.ui.theme.LuxTypography
import titles.IconTitle
import app.rx.Alignments
import app.rx.EmptyModifier
import app.rx.ModifierChain
import app.rx.ModifierMaterializer
import units.ScreenDensity
import vectors.PathBuilder
import vectors.PathDefaults
import vectors.VectorImage
import vectors.VectorImageBuilder
import widget.CompatTextView

// ComposeHelpers' functions that no file calls (and no kept function calls): Play-services task helpers
// (await, whenAll, failed task), action-mode callback wrappers, a lazy-list holder, a text-layout builder,
// the close icon. They name classes that exist nowhere; each returns to ComposeHelpers once a caller needs
// it. Out of the build.
@Suppress("UNCHECKED_CAST")
abstract class ComposeHelpersPending {

fun createTextLayoutBuilder(view: CompatTextView): TextMetricsParams {
    val sdkInt = Build.VERSION.SDK_INT
    if (sdkInt >= 28) {
        return TextMetricsParams(Api28Helpers.getTextMetricsParams(view))
    }

    val paint = TextPaint(view.getPaint())
    var textDirectionHeuristic: TextDirectionHeuristic = TextDirectionHeuristics.FIRSTSTRONG_LTR
    val breakStrategy = view.getBreakStrategy()
    val hyphenationFrequency = view.getHyphenationFrequency()
    val transformationMethod = view.getTransformationMethod()
    
    // Password fields always lay out left to right, whatever the text or locale.
    if (transformationMethod is PasswordTransformationMethod) {
        textDirectionHeuristic = TextDirectionHeuristics.LTR
    } else {
        // The input type class is held in the low four bits. 3 is the phone class, whose digits
        // follow the direction of the locale's first digit.
        val useLocaleDirection = sdkInt >= 28 && (view.getInputType() and 0x0000000F) == 3 // TYPE_CLASS_PHONE

        if (useLocaleDirection) {
            val decimalFormatSymbols = DecimalFormatSymbols.getInstance(view.getTextLocale())
            val digitStrings = Api28Helpers.getDigitStrings(decimalFormatSymbols)
            val firstDigitDirection = Character.getDirectionality(digitStrings[0].codePointAt(0))
            
            // Directionality 1 and 2 are the right-to-left classes. Any other class of the
            // locale's zero digit keeps the number left to right.
            textDirectionHeuristic = if (firstDigitDirection != 1.toByte() && firstDigitDirection != 2.toByte()) {
                TextDirectionHeuristics.LTR
            } else {
                TextDirectionHeuristics.RTL
            }
        } else {
            // A layout direction of 1 is right to left, used only when the text direction does not
            // pick a heuristic itself.
            val useFallbackDirection = view.getLayoutDirection() == 1 // RTL layout
            when (view.getTextDirection()) {
                2 -> textDirectionHeuristic = TextDirectionHeuristics.ANYRTL_LTR
                3 -> textDirectionHeuristic = TextDirectionHeuristics.LTR
                4 -> textDirectionHeuristic = TextDirectionHeuristics.RTL
                5 -> textDirectionHeuristic = TextDirectionHeuristics.LOCALE
                // Direction 6 keeps the first-strong left-to-right default set above.
                6 -> { }
                7 -> textDirectionHeuristic = TextDirectionHeuristics.FIRSTSTRONG_RTL
                else -> if (useFallbackDirection) textDirectionHeuristic = TextDirectionHeuristics.FIRSTSTRONG_RTL
            }
        }
    }

    // The copied paint keeps later changes to the view's paint from reaching these params.
    return TextMetricsParams.Builder(paint).setTextDirection(textDirectionHeuristic).setBreakStrategy(breakStrategy)
        .setHyphenationFrequency(hyphenationFrequency).build()
}

fun rememberLazyListHolder(lazyListState: LazyLayoutMeasurer, composer: m_2, changed: Int): ListScrollHolder {
    val composerImpl = composer as r_2
    composerImpl.V(-1943090468)
    composerImpl.V(-1633490746)
    
    // A new holder is built when the lazyListState slot is marked 4, or when the slot is uncertain
    // and the composer reports the state differs. Otherwise the instance returned by K() is
    // reused.
    val shouldCreate = ((changed and 0xE xor 6) > 4 && composerImpl.f(lazyListState) || (changed and 6) == 4) or
        !(((changed and 0x70 xor 0x30) <= 32 || !composerImpl.c(0.0f)) && (changed and 0x30) != 32)

    var instance = composerImpl.K()
    // An empty slot, equal to l_2.a, also forces creation, so the first composition always builds
    // a holder.
    if (shouldCreate || instance == l_2.a) {
        instance = ListScrollHolder(lazyListState)
        composerImpl.f0(instance)
    }
    
    val holder = instance as ListScrollHolder
    composerImpl.p(false)
    composerImpl.p(false)
    return holder
}

fun unwrapActionModeCallback(callback: ActionMode.Callback?): ActionMode.Callback? {
    // The inner callback is returned only for a wrapper on API 26 or later; anything else passes
    // through.
    return if (callback is ActionModeCallbackWrapper && Build.VERSION.SDK_INT >= 26) callback.wrapped else callback
}

fun whenAllTasks(tasks: List<TaskHandle?>?): CompletableTask {
    // A null or empty list yields a task already completed with null.
    if (tasks == null || tasks.isEmpty()) {
        return completedTask(null)
    }

    // All elements are checked before any listener is attached. A null entry throws without
    // leaving the other tasks partly registered.
    for (task in tasks) {
        if (task == null) {
            throw NullPointerException("null tasks are not accepted")
        }
    }

    val targetTask = CompletableTask()
    // The barrier is sized to the list length. A task listed twice registers twice and is counted
    // twice.
    val barrier = WhenAllListener(tasks.size, targetTask)
    val executor = TaskExecutors.immediate

    // Each task reports success, failure and cancel to the same barrier, so a task counts once
    // however it ends.
    for (task in tasks) {
        task!!.addSuccessListener(executor, barrier)
        task.addFailureListener(executor, barrier)
        task.addCanceledListener(executor, barrier)
    }

    return targetTask
}

fun whenAllTasksVarargs(vararg tasks: TaskHandle): CompletableTask {
    // No tasks yields an already completed empty list, not null as in whenAllTasks.
    if (tasks.size == 0) {
        return completedTask(Collections.EMPTY_LIST)
    }

    val taskList = listOf(*tasks)
    val successContinuation = TaskExecutors.main

    if (taskList != null && taskList.isNotEmpty()) {
        // Results are gathered into a list on the main executor once every task has finished.
        return whenAllTasks(taskList).continueWith(successContinuation, ResultListContinuation(taskList))
    }

    return completedTask(Collections.EMPTY_LIST)
}

fun wrapActionModeCallback(callback: ActionMode.Callback?, textView: TextView): ActionMode.Callback? {
    val sdkInt = Build.VERSION.SDK_INT
    // Wrapping happens only on API 26 and 27. A null or already wrapped callback is returned as
    // is, so the wrapper never nests.
    return if (sdkInt in 26..27 && callback !is ActionModeCallbackWrapper && callback != null) {
        ActionModeCallbackWrapper(callback, textView)
    } else {
        callback
    }
}

@Throws(ExecutionException::class)
fun getTaskResult(task: TaskHandle): Any? {
    // Callers must pass a completed task. A successful one returns its result, and even a null
    // result counts as success.
    if (task.isSuccessful()) {
        return task.getResult()
    }

    // A task that did not succeed is read as a CompletableTask; any other TaskHandle type fails
    // this cast.
    val targetTask = task as CompletableTask
    // Cancellation is checked before failure, so a cancelled task always throws
    // CancellationException rather than ExecutionException.
    if (targetTask.canceled) {
        throw CancellationException("Task is already canceled")
    }
    throw ExecutionException(task.getException())
}

/**
 * Blocks the calling thread until the task finishes and then returns its result or throws its
 * failure.
 */
fun awaitTaskResult(task: TaskHandle): Any? {
    ThreadGuards.checkNotMainThread("Must not be called on the main application thread")
    val looper = Looper.myLooper()
    // Blocking is also refused on a thread named GoogleApiHandler. Both thread checks run before
    // the null check on task.
    if (looper != null && Objects.equals(looper.getThread().getName(), "GoogleApiHandler")) {
        throw IllegalStateException("Must not be called on GoogleApiHandler thread.")
    }
    ThreadGuards.checkNotNull("Task must not be null", task)

    // An already finished task returns at once without registering listeners.
    if (task.isComplete()) {
        return getTaskResult(task)
    }

    // One latch is released by whichever of success, failure or cancel fires first; all three run
    // on the completing thread.
    val waiter = AwaitListener(0)
    val executor = TaskExecutors.immediate
    task.addSuccessListener(executor, waiter)
    task.addFailureListener(executor, waiter)
    task.addCanceledListener(executor, waiter)
    
    // This waits with no time limit; an interrupt ends the wait with InterruptedException.
    waiter.latch.await()
    // After the latch opens the task is complete, so getTaskResult either returns the result or
    // throws.
    return getTaskResult(task)
}

@Throws(InterruptedException::class, ExecutionException::class, TimeoutException::class)
fun awaitTaskResultWithTimeout(taskQ: CompletableTask, timeout: Long, unit: TimeUnit?): Any? {
    ThreadGuards.checkNotMainThread("Must not be called on the main application thread")
    
    val looper = Looper.myLooper()
    if (looper != null && Objects.equals(looper.getThread().getName(), "GoogleApiHandler")) {
        throw IllegalStateException("Must not be called on GoogleApiHandler thread.")
    }
    ThreadGuards.checkNotNull("Task must not be null", taskQ)
    ThreadGuards.checkNotNull("TimeUnit must not be null", unit)

    if (taskQ.isComplete()) {
        return getTaskResult(taskQ)
    }

    val waiter = AwaitListener(0)
    val executor = TaskExecutors.immediate
    taskQ.addSuccessListener(executor, waiter)
    taskQ.addFailureListener(executor, waiter)
    taskQ.addCanceledListener(executor, waiter)
    
    // On timeout the listeners stay attached and TimeoutException is thrown. A task that finishes
    // later still releases the latch, which no one is waiting on.
    if (waiter.latch.await(timeout, unit)) {
        return getTaskResult(taskQ)
    }
    throw TimeoutException("Timed out waiting for Task")
}

fun submitCallableTask(executor: Executor?, callable: Callable<*>?): CompletableTask {
    ThreadGuards.checkNotNull("Executor must not be null", executor)
    val taskQ = CompletableTask()
    // The task is returned right away and completed by the runnable on the executor's thread.
    executor!!.execute(com.google.common.util.concurrent.g_2(taskQ, 10, callable))
    return taskQ
}

fun cancelChannelWithCause(channel: ConsumableChannel, cause: Throwable?) {
    // An existing CancellationException is passed through unchanged. Any other cause, including
    // null, is wrapped as the cause of a new one.
    val exception = (cause as? CancellationException) ?: run {
        val fallback = CancellationException("Channel was consumed, consumer had failed")
        fallback.initCause(cause)
        fallback
    }
    channel.cancel(exception)
}

fun createContextHelper(context: Context): FontResolver {
    val appContext = ContextFontLoader(context, 2)
    // Font weight adjustment is read only on API 31 and later; older devices use 0, no adjustment.
    val stopDuration = if (Build.VERSION.SDK_INT >= 31) {
        FontWeightAdjustments.INSTANCE.weightAdjustment(context)
    } else {
        0
    }
    val platformContext = FontWeightInterceptor(stopDuration)
    return FontResolver(appContext, platformContext)
}

fun failedTask(exception: Exception?): CompletableTask {
    val taskQ = CompletableTask()
    // The task is returned already failed with the given exception.
    taskQ.setException(exception)
    return taskQ
}

// Builds the close icon once and caches it.
fun getCloseIcon(): VectorImage {
    val cached = cachedCloseIcon
    if (cached != null) {
        return cached
    }

    // The icon uses a 24 by 24 viewport.
    val builder = VectorImageBuilder("Filled.Close", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
    val defaultFillType = PathDefaults.fillType

    val pathBuilder = PathBuilder(0, false)
    // The points trace the outline of two crossing diagonal bars inside the 5 to 19 square. Each
    // bar edge sits 1.41 units off the corner diagonal.
    pathBuilder.moveTo(19.0f, 6.41f)
    pathBuilder.lineTo(17.59f, 5.0f)
    pathBuilder.lineTo(12.0f, 10.59f)
    pathBuilder.lineTo(6.41f, 5.0f)
    pathBuilder.lineTo(5.0f, 6.41f)
    pathBuilder.lineTo(10.59f, 12.0f)
    pathBuilder.lineTo(5.0f, 17.59f)
    pathBuilder.lineTo(6.41f, 19.0f)
    pathBuilder.lineTo(12.0f, 13.41f)
    pathBuilder.lineTo(17.59f, 19.0f)
    pathBuilder.lineTo(19.0f, 17.59f)
    pathBuilder.lineTo(13.41f, 12.0f)
    pathBuilder.close()

    val pathData = pathBuilder.nodes
    val solidBrush = SolidBrush(ColorValues.black)
    VectorImageBuilder.addPath(builder, pathData, solidBrush)
    
    val result = builder.build()
    // The first built icon is stored so later calls return the same instance.
    cachedCloseIcon = result
    return result
}

fun renderPriceSlider(
    onSliderValueChanged: (Any?) -> Unit,
    onMinPriceChanged: ((Any?) -> Unit)?,
    onMaxPriceChanged: ((Any?) -> Unit)?,
    priceFilter: PriceFilterState?,
    composer: m_2,
    changed: Int
) {
    val composerImpl = composer as r_2
    composerImpl.W(-643190317)
    // 0x1b0 marks the two price callback slots as static; only onSliderValueChanged and
    // priceFilter are compared.
    val dirty = changed or (if (composerImpl.h(onSliderValueChanged)) 4 else 2) or 0x1b0 or
        (if (composerImpl.f(priceFilter)) 2048 else 1024)
    val minHandler: ((Any?) -> Unit)?
    val maxHandler: ((Any?) -> Unit)?
    if ((dirty and 0x493) == 1170 && composerImpl.z()) {
        composerImpl.Q()
        minHandler = onMinPriceChanged
        maxHandler = onMaxPriceChanged
    } else {
        val emptySlot = l_2.a
        composerImpl.V(1849434622)
        var minValue = composerImpl.K()
        // Both handlers are remembered DefaultLambdas instances created on first composition.
        // These, not the passed callbacks, reach renderPriceLabels and the restarter.
        if (minValue == emptySlot) {
            minValue = DefaultLambdas(29)
            composerImpl.f0(minValue)
        }
        minHandler = minValue as (Any?) -> Unit
        var maxValue = ComposerShortcuts.switchGroup(composerImpl, false, 1849434622)
        if (maxValue == emptySlot) {
            maxValue = DefaultLambdas(29)
            composerImpl.f0(maxValue)
        }
        maxHandler = maxValue as (Any?) -> Unit
        composerImpl.p(false)
        val baseModifier = EmptyModifier.INSTANCE
        val columnModifier = o0_2.c(baseModifier, 1.0f)
        val bottomSpacing = SpacingTokens.extraLarge.value
        val paddedModifier = d_2.A(columnModifier, 0.0f, 0.0f, 0.0f, bottomSpacing, 7)
        val measurePolicy = u_2.a(k.c, Alignments.start, composerImpl, 0)
        val keyHash = java.lang.Long.hashCode(composerImpl.T)
        val localMap = composerImpl.l()
        val materialized = ModifierMaterializer.materialize(composerImpl, paddedModifier)
        val nodeFactory = NodeSetters.nodeFactory
        composerImpl.Y()
        if (composerImpl.S) {
            composerImpl.k(nodeFactory)
        } else {
            composerImpl.i0()
        }
        b_2.x(NodeSetters.setMeasurePolicy, composerImpl, measurePolicy)
        b_2.x(NodeSetters.setLocalMap, composerImpl, localMap)
        val setKeyHash = NodeSetters.setKeyHash
        if (composerImpl.S || composerImpl.K() != keyHash) {
            N2_2.v(keyHash, composerImpl, keyHash, setKeyHash)
        }
        b_2.x(NodeSetters.setModifier, composerImpl, materialized)
        // The icon title gets horizontal padding of extraSmall only.
        IconTitle.iconTitle(
            d_2.y(baseModifier, SpacingTokens.extraSmall.value, 0.0f, 2), 2131231264,
            StringResources.string(composerImpl, 2131952075), composerImpl, 0, 0
        )
        val horizontalSpacing = SpacingTokens.large.value
        renderPriceLabels(
            d_2.y(d_2.A(baseModifier, 0.0f, horizontalSpacing, 0.0f, 0.0f, 13), horizontalSpacing, 0.0f, 2),
            minHandler, maxHandler, priceFilter, composerImpl, dirty and 0x1ff0
        )
        PriceRangeSliders.priceRangeSlider(
            d_2.y(d_2.A(baseModifier, 0.0f, bottomSpacing, 0.0f, 0.0f, 13), horizontalSpacing, 0.0f, 2),
            priceFilter!!.bounds, priceFilter.selection, onSliderValueChanged, null, composerImpl, dirty shl 9 and 0x1c00
        )
        composerImpl.p(true)
    }
    val scope = composerImpl.r()
    if (scope != null) {
        scope.d = SliderRestarter(
            onSliderValueChanged as Any, minHandler as Any?, maxHandler as Any?, priceFilter as Any?, changed, 15
        )
    }
}

fun renderOnboardingColumn(
    trailingContent: ((m_2, Int) -> Unit)?,
    title: String?,
    description: AnnotatedText?,
    header: SheetHeader?,
    imageDescription: String?,
    footnote: String?,
    primaryAction: LinkAction?,
    secondaryAction: LinkAction?,
    onClose: (() -> Unit)?,
    composer: m_2,
    changed: Int
) {
    val composerImpl = composer as r_2
    composerImpl.W(-782599785)
    val dirty = changed or (if (composerImpl.h(trailingContent)) 4 else 2) or (if (composerImpl.f(title)) 32 else 16) or
        (if (composerImpl.f(description)) 256 else 128) or (if (composerImpl.f(header)) 2048 else 1024) or
        (if (composerImpl.f(imageDescription)) 16384 else 8192) or (if (composerImpl.f(footnote)) 131072 else 65536) or
        (if (composerImpl.f(primaryAction)) 1048576 else 524288) or
        (if (composerImpl.f(secondaryAction)) 8388608 else 4194304) or
        (if (composerImpl.h(onClose)) 67108864 else 33554432) or
        (if (composerImpl.g(false)) 536870912 else 268435456)
    if ((0x12492493 and dirty) == 306783378 && composerImpl.z()) {
        composerImpl.Q()
    } else {
        // A full-width column holds the header row and then the scrollable section.
        val columnModifier = o0_2.c(EmptyModifier.INSTANCE, 1.0f)
        val measurePolicy = u_2.a(k.c, Alignments.start, composerImpl, 0)
        val keyHash = java.lang.Long.hashCode(composerImpl.T)
        val localMap = composerImpl.l()
        val materialized = ModifierMaterializer.materialize(composerImpl, columnModifier)
        val nodeFactory = NodeSetters.nodeFactory
        composerImpl.Y()
        if (composerImpl.S) {
            composerImpl.k(nodeFactory)
        } else {
            composerImpl.i0()
        }
        b_2.x(NodeSetters.setMeasurePolicy, composerImpl, measurePolicy)
        b_2.x(NodeSetters.setLocalMap, composerImpl, localMap)
        val setKeyHash = NodeSetters.setKeyHash
        if (composerImpl.S || composerImpl.K() != keyHash) {
            N2_2.v(keyHash, composerImpl, keyHash, setKeyHash)
        }
        b_2.x(NodeSetters.setModifier, composerImpl, materialized)
        // Slots are re-packed for the child. onClose moves from bits 25 to 27 down to bits 1 to 3,
        // for example 0x4000000 shr 24 gives 4. trailingContent moves from bits 1 to 3 up to bits
        // 7 to 9, for example 4 shl 6 gives 256.
        renderSheetContent(onClose, null, trailingContent, composerImpl, (dirty shr 24 and 0xe) or (dirty shl 6 and 0x380))
        renderSectionContent(
            title, description, header, imageDescription, footnote, primaryAction, secondaryAction, composerImpl,
            (dirty shr 3 and 0x3ffffe) or (0x1c00000 and (dirty shr 6))
        )
        composerImpl.p(true)
    }
    val scope = composerImpl.r()
    if (scope != null) {
        scope.d = ContentRestarter(
            trailingContent, title, description, header, imageDescription, footnote, primaryAction, secondaryAction,
            onClose, changed
        )
    }
}

var cachedImageBitmap: GraphicsBitmap? = null
var cachedCanvas: GraphicsCanvas? = null
var cachedDrawScope: DrawingScope? = null
var cachedCloseIcon: VectorImage? = null

fun renderPriceLabels(
    modifier: ModifierChain?,
    onMinPriceChanged: ((Any?) -> Unit)?,
    onMaxPriceChanged: ((Any?) -> Unit)?,
    priceFilter: PriceFilterState?,
    composer: m_2,
    changed: Int
) {
    val composerImpl = composer as r_2
    composerImpl.W(-1908925513)
    var dirty: Int
    if ((changed and 6) == 0) {
        dirty = (if (composerImpl.f(modifier)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.h(onMinPriceChanged)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.h(onMaxPriceChanged)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composerImpl.f(priceFilter)) 2048 else 1024)
    }
    if ((dirty and 0x493) == 1170 && composerImpl.z()) {
        composerImpl.Q()
    } else {
        // The two price fields sit in one row aligned to the top.
        val measurePolicy = k0_2.a(k.a, Alignments.top, composerImpl, 0)
        val keyHash = java.lang.Long.hashCode(composerImpl.T)
        val localMap = composerImpl.l()
        val materialized = ModifierMaterializer.materialize(composerImpl, modifier)
        val nodeFactory = NodeSetters.nodeFactory
        composerImpl.Y()
        if (composerImpl.S) {
            composerImpl.k(nodeFactory)
        } else {
            composerImpl.i0()
        }
        b_2.x(NodeSetters.setMeasurePolicy, composerImpl, measurePolicy)
        b_2.x(NodeSetters.setLocalMap, composerImpl, localMap)
        val setKeyHash = NodeSetters.setKeyHash
        if (composerImpl.S || composerImpl.K() != keyHash) {
            N2_2.v(keyHash, composerImpl, keyHash, setKeyHash)
        }
        b_2.x(NodeSetters.setModifier, composerImpl, materialized)
        val baseModifier = EmptyModifier.INSTANCE
        // The min field takes half the row width with end padding. The max field then fills what
        // remains.
        val minModifier = o0_2.c(d_2.A(baseModifier, 0.0f, 0.0f, SpacingTokens.large.value, 0.0f, 11), 0.5f)
        composerImpl.V(5004770)
        // onMinPriceChanged is in bits 4 to 6, and 32 marks it changed, so the handler is rebuilt
        // only then.
        val minChanged = (dirty and 0x70) == 32
        var minValue = composerImpl.K()
        val emptySlot = l_2.a
        if (minChanged || minValue == emptySlot) {
            minValue = PriceInputHandler(onMinPriceChanged, 23)
            composerImpl.f0(minValue)
        }
        val onMinInput = minValue as (Any?) -> Unit
        composerImpl.p(false)
        // priceFilter must be non-null here; the !! throws otherwise. bounds.start and bounds.end
        // are truncated to Int for the labels.
        val bounds = priceFilter!!.bounds
        PriceFields.priceField(
            minModifier, onMinInput,
            PriceFieldLabel(bounds.start.toInt(), "\u20ac5", "Minimum price 5 euros", LabelAlignment.START),
            composerImpl, 0
        )
        val maxModifier = o0_2.c(baseModifier, 1.0f)
        composerImpl.V(5004770)
        // onMaxPriceChanged is in bits 7 to 9, and 256 marks it changed.
        val maxChanged = (dirty and 0x380) == 256
        var maxValue = composerImpl.K()
        if (maxChanged || maxValue == emptySlot) {
            maxValue = PriceInputHandler(onMaxPriceChanged, 24)
            composerImpl.f0(maxValue)
        }
        val onMaxInput = maxValue as (Any?) -> Unit
        composerImpl.p(false)
        val maxPrice = bounds.end.toInt()
        val alignment = LabelAlignment.END
        PriceFields.priceField(
            maxModifier, onMaxInput, PriceFieldLabel(maxPrice, "\u20ac2249", "Maximum price 2249 euros", alignment),
            composerImpl, 6
        )
        composerImpl.p(true)
    }
    val scope = composerImpl.r()
    if (scope != null) {
        scope.d = PriceLabelsRestarter(modifier, onMinPriceChanged, onMaxPriceChanged, priceFilter, changed)
    }
}
}
