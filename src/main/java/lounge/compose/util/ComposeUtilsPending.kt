package lounge.compose.util

import app.ui.compose.TextLambda
import app.ui.compose.DispatchingComposable
import app.compose3.ImageLambda
import Eb.A0_2
import Eb.J0_2
import Eb.g0_2
import Eb.i0_2
import Eb.j0_2
import Eb.m0_2
import Jd.Y_2
import Jd.Z_2
import K0.G_2
import K0.p_2
import K0.q_2
import Ki.i_2
import P.a0_2
import R0.U_2
import R0.X0_2
import R0.r0_2
import app.contextmenu.c0
import app.contextmenu.x_2
import app.functions.F_2
import app.functions.N_2
import app.functions.O_2
import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Resources
import android.graphics.Typeface
import android.os.Build
import android.os.Parcel
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.k0_2
import androidx.compose.foundation.layout.o0_2
import androidx.compose.foundation.layout.u_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.r_2 as ComposerImpl
import androidx.compose.runtime.P_2
import androidx.compose.runtime.S_2
import androidx.compose.runtime.W_2
import androidx.compose.runtime.f0_2
import androidx.compose.ui.input.pointer.PointerEventPass
import de.fenrorel.lounge.compose.lux.CountDownAlignment
import de.fenrorel.lounge.compose.lux.PlusLabelSize
import de.fenrorel.lounge.ui.compose.GeneralErrorButtonType
import compose.sheet.internal.V1_2
import e1.A_2
import java.io.IOException
import java.util.ArrayDeque
import java.util.Arrays
import java.util.concurrent.CancellationException
import kj.E_2
import tortemex.com.google.protobuf.N2_2
import r0.n_2
import r1.o_2
import y0.I_2
import filter.ui.model.M_2
import filter.ui.model.T_2
import filter.ui.model.j
import filter.ui.model.k
import filter.ui.model.s_2
import filter.ui.model.t_2
import filter.ui.model.z_2

// Functions of ComposeUtils.kt that no other file names and no kept function calls (moved
// text unchanged, out of the build). They return to ComposeUtils.kt once a caller appears.
@Suppress("UNCHECKED_CAST")
abstract class ComposeUtilsPending {
fun findApplication(context: Context): Application {
    if (context is Application) {
        return context
    }
    // The starting context was already checked above, so each wrapper is unwrapped before the
    // check. The loop stops at the first context that is not a ContextWrapper, then throws.
    var current: Context? = context
    while (current is ContextWrapper) {
        current = current.baseContext
        if (current is Application) {
            return current
        }
    }
    throw IllegalStateException("Could not find an Application in the given context: $context")
}

fun plusContext(element: Ki.g_2, context: i_2): i_2 {
    // When context is Ki.j.a, the element alone is returned without folding.
    if (context === Ki.j.a) {
        return element
    }
    return context.fold(element, B.d_2(14)) as i_2
}

fun getElement(element: Ki.g_2, key: Ki.h_2): Ki.g_2? {
    if (element.key == key) {
        return element
    }
    return null
}

fun isMouseEvent(event: K0.k): Boolean {
    val changes = event.a
    // An event with no changes counts as true.
    for (index in 0 until changes.size) {
        if (changes[index].i != 2) {
            return false
        }
    }
    return true
}

fun handleUncaughtException(context: i_2, exception: Throwable) {
    // Cancellation is not reported.
    if (exception is CancellationException) return
    try {
        a.a_2.O(exception)
    } catch (th: Throwable) {
        // If the first handler throws, both throwables go to ch.a_2.i. The original exception then
        // goes to E_2.u together with the context.
        ch.a_2.i(exception, th)
        E_2.u(context, exception)
    }
}

// Awaits pointer events until every change of one event satisfies the settle check.
suspend fun collectUntilSettled(pointerScope: G_2): K0.k {
    // Returns the first event whose changes all pass p_2.a, and an event with no changes returns
    // at once. Otherwise the next Main-pass event is awaited, with no timeout.
    while (true) {
        val event = pointerScope.c(PointerEventPass.Main)
        val changes = event.a
        var index = 0
        while (index < changes.size && p_2.a(changes[index])) {
            index++
        }
        if (index >= changes.size) {
            return event
        }
    }
}

// Counts consecutive clicks and starts a text selection whose granularity follows the click count.
suspend fun handleSelectionClick(
    pointerScope: G_2,
    selectionGestures: p4.o_2,
    clickCounter: Bj.t_2,
    downEvent: K0.k
) {
    // The previous down change is kept in clickCounter.d between calls. With none stored, the
    // count restarts at 1.
    val previousDown = clickCounter.d as q_2?
    val currentDown = downEvent.a[0]
    if (previousDown != null) {
        val elapsed = currentDown.b - previousDown.b
        val viewConfiguration = clickCounter.c as X0_2
        // A follow-up click counts only when it arrives within a() of the previous down and lands
        // closer than the slop. Otherwise the count restarts at 1.
        if (elapsed < viewConfiguration.a()) {
            // When the previous down's i is 2, the slop is scaled by E.F_2.a.
            val slop = if (previousDown.i == 2) viewConfiguration.g() * E.F_2.a else viewConfiguration.g()
            if (x0.b_2.c(x0.b_2.f(previousDown.c, currentDown.c)) < slop) {
                clickCounter.b++
            } else {
                clickCounter.b = 1
            }
        } else {
            clickCounter.b = 1
        }
    } else {
        clickCounter.b = 1
    }
    // Stored before any selection check, so clicks still count when no selection starts.
    clickCounter.d = currentDown
    val firstChange = downEvent.a[0]
    val clickCount = clickCounter.b
    val singleClickAdjustment = x_2.d
    // One click uses x_2.d, two clicks x_2.e, and three or more x_2.f.
    val adjustment = if (clickCount != 1) {
        if (clickCount != 2) x_2.f else x_2.e
    } else {
        singleClickAdjustment
    }
    val position = firstChange.c
    val textFieldState = selectionGestures.d as c0
    var selectionStarted = false
    // Selection starts only when j() is true, the text is non-empty and d?.d() is non-null.
    // Otherwise the click is counted and nothing else happens.
    if (textFieldState.j() && textFieldState.m().a.b.length != 0 && textFieldState.d?.d() != null) {
        val focusRequester = textFieldState.k
        if (focusRequester != null) {
            w0.s_2.b(focusRequester)
        }
        textFieldState.n = position
        textFieldState.s = -1
        textFieldState.h(true)
        val selectionEnd = selectionGestures.f(textFieldState.m(), textFieldState.n, true, adjustment)
        // From the second click on, the result of f is recorded in c and b is set.
        if (clickCount >= 2) {
            selectionGestures.b = true
            selectionGestures.c = N_2(selectionEnd)
        }
        selectionStarted = true
    }
    if (!selectionStarted) {
        return
    }
    val consumeOnDrag = kotlin.jvm.internal.t_2()
    // Only multi-click adjustments consume the pointer changes left over after the drag completes.
    consumeOnDrag.a = adjustment != singleClickAdjustment
    val dragCompleted = E.F_2.c(pointerScope, firstChange.a, Ah.b_2(selectionGestures, adjustment, consumeOnDrag, 29))
    if (dragCompleted && consumeOnDrag.a) {
        val changes = pointerScope.f.t.a
        for (index in 0 until changes.size) {
            val change = changes[index]
            if (p_2.b(change)) {
                change.a()
            }
        }
    }
    // Reached on every path where the selection started, whether or not the drag completed.
    selectionGestures.e()
}

/**
 * Codes match MediaPlayer's MEDIA_ERROR constants. Any other code, including 0, maps to "UNKNOWN",
 * which differs from code 1's "MEDIA_ERROR_UNKNOWN".
 */
fun mediaErrorName(code: Int): String =
    when (code) {
        -1010 -> "MEDIA_ERROR_UNSUPPORTED"
        -1007 -> "MEDIA_ERROR_MALFORMED"
        -1004 -> "MEDIA_ERROR_IO"
        -110 -> "MEDIA_ERROR_TIMED_OUT"
        1 -> "MEDIA_ERROR_UNKNOWN"
        100 -> "MEDIA_ERROR_SERVER_DIED"
        200 -> "MEDIA_ERROR_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK"
        else -> "UNKNOWN"
    }

// Starts the observer once the awaited change stays within touch slop, then reports the drag.
suspend fun awaitSelectionGesture(pointerScope: G_2, observer: P.j0_2, downEvent: K0.k) {
    try {
        val down = downEvent.a.first()
        // A null change from E.F_2.b ends the gesture without calling the observer.
        val change = E.F_2.b(pointerScope, down.a) ?: return
        val position = change.c
        val viewConfiguration = pointerScope.g()
        // When the down's i is 2, the slop is scaled by E.F_2.a.
        val slop = if (down.i == 2) viewConfiguration.g() * E.F_2.a else viewConfiguration.g()
        // Movement at or beyond the slop also returns without notifying the observer.
        if (!(x0.b_2.c(x0.b_2.f(down.c, position)) < slop)) {
            return
        }
        observer.b(position)
        // After c completes, pending changes that satisfy p_2.b are consumed before a(). An
        // incomplete drag reports onCancel instead.
        val completed = E.F_2.c(pointerScope, change.a, a0_2(observer, 1))
        if (completed) {
            val changes = pointerScope.f.t.a
            for (index in 0 until changes.size) {
                val pending = changes[index]
                if (p_2.b(pending)) {
                    pending.a()
                }
            }
            observer.a()
        } else {
            observer.onCancel()
        }
    } catch (exception: CancellationException) {
        observer.onCancel()
        throw exception
    }
}

/**
 * Joins the buffers in order into one array of initialSize bytes and removes the consumed buffers
 * from the deque. The deque must hold at least initialSize bytes in total, or remove() throws
 * NoSuchElementException.
 */
fun concatBuffers(
    buffer: ArrayDeque<ByteArray>,
    initialSize: Int
): ByteArray {
    // An empty deque yields an empty array whatever initialSize is.
    if (buffer.isEmpty()) return ByteArray(0)

    val first = buffer.remove()
    // A first buffer of exactly the right size is returned as is, with no copy.
    if (first.size == initialSize) return first

    // copyOf pads with zeros when first is shorter and truncates when it is longer. In the longer
    // case remaining is negative and the loop does not run.
    val result = Arrays.copyOf(first, initialSize)
    var remaining = initialSize - first.size

    while (remaining > 0) {
        val nextBuffer = buffer.remove()
        // Only the bytes still needed are taken from the last buffer. Buffers of 128 and 512 with
        // initialSize 300 copy all 128, then 172 of the 512.
        val bufferSize = Math.min(remaining, nextBuffer.size)
        System.arraycopy(
            nextBuffer, 0,
            result, initialSize - remaining,
            bufferSize
        )
        remaining -= bufferSize
    }

    return result
}

fun resolveTypeface(
    requestedMatch: Int,
    cachedTypeface: Any,
    fontWeight: A_2,
    target: e1.t_2,
    fontStyle: Int
): Any {
    // Anything other than a Typeface is passed through untouched.
    if (cachedTypeface !is Typeface) {
        return cachedTypeface
    }

    var needsSyntheticBold = false
    // Bit 1 of requestedMatch gates the bold check and bit 2 gates the italic check.
    if ((requestedMatch and 1) != 0 && fontWeight.b != target) {
        val boldWeight = e1.t_2.d
        // Bold is added only when target ranks at or above boldWeight by target.a and the font's
        // own weight value is below boldWeight's.
        if (target.a(boldWeight) >= 0 && fontWeight.b.a.compareTo(boldWeight.a) < 0) {
            needsSyntheticBold = true
        }
    }

    var needsSyntheticItalic = false
    if ((requestedMatch and 2) != 0 && fontStyle != 0) {
        needsSyntheticItalic = true
    }

    if (!needsSyntheticItalic && !needsSyntheticBold) {
        return cachedTypeface
    }

    // From API 28 the weight is set exactly: target's weight when bold is needed, the font's own
    // otherwise. Italic is requested only for fontStyle 1.
    return if (Build.VERSION.SDK_INT >= 28) {
        val finalWeight = if (needsSyntheticBold) target.a else fontWeight.b.a
        Typeface.create(cachedTypeface, finalWeight, needsSyntheticItalic && fontStyle == 1)
    } else {
        val italic = needsSyntheticItalic && fontStyle == 1
        // Older APIs accept only the Typeface style constants 0 NORMAL, 1 BOLD, 2 ITALIC and 3
        // BOLD_ITALIC.
        val style = if (italic && needsSyntheticBold) {
            3
        } else if (needsSyntheticBold) {
            1
        } else if (italic) {
            2
        } else {
            0
        }
        Typeface.create(cachedTypeface, style)
    }
}

// Reads the stream into growing buffers until the end of the stream or the maximum array size.
@Throws(IOException::class)
fun readStreamFully(input: H3.c_2): ByteArray {
    val buffer = ArrayDeque<ByteArray>(20)
    // highestOneBit(0) is 0, so the first buffer is max(128, 0) = 128 bytes.
    var capacity = Math.min(8192, Math.max(128, Integer.highestOneBit(0) * 2))
    var totalBytesRead = 0

    // 2147483639 is Int.MAX_VALUE - 8 and caps the total. The last buffer is trimmed so the sum
    // never exceeds it.
    while (totalBytesRead < 2147483639) {
        val bufferSize = Math.min(capacity, 2147483639 - totalBytesRead)
        val bufferData = ByteArray(bufferSize)
        buffer.add(bufferData)
        var bytesReadInThisBuffer = 0

        while (bytesReadInThisBuffer < bufferSize) {
            // A short read leaves the rest of the buffer to the next call.
            val readNow = input.read(bufferData, bytesReadInThisBuffer, bufferSize - bytesReadInThisBuffer)
            // End of stream returns only the totalBytesRead bytes filled so far. An empty stream
            // gives -1 on the first read and yields an empty array.
            if (readNow == -1) {
                return concatBuffers(buffer, totalBytesRead)
            }
            bytesReadInThisBuffer += readNow
            totalBytesRead += readNow
        }

        // Buffers grow fourfold below 4096 and twofold from there: 128, 512, 2048, 8192, 16384.
        // The product is taken as Long and clamped, so growth saturates at Int.MAX_VALUE instead
        // of wrapping negative.
        val nextBufferSize = capacity.toLong() * (if (capacity < 4096) 4 else 2)
        capacity = if (nextBufferSize > 2147483647L) {
            Int.MAX_VALUE
        } else if (nextBufferSize < -2147483648L) {
            Int.MIN_VALUE
        } else {
            nextBufferSize.toInt()
        }
    }

    // Exactly the cap was read, so one more read tells an input of that exact size from a larger
    // one.
    return if (input.read() == -1) {
        concatBuffers(buffer, 2147483639)
    } else {
        throw OutOfMemoryError("input is too large to fit in a byte array")
    }
}

fun checkFromToIndices(fromIndex: Int, toIndex: Int, size: Int) {
    // Out-of-range bounds raise IndexOutOfBoundsException before a reversed range raises
    // IllegalArgumentException, and equal indices are a valid empty range. (3, 1, 2) gives
    // IllegalArgumentException; (-1, 3, 5) gives IndexOutOfBoundsException.
    if (fromIndex < 0 || toIndex > size) {
        throw IndexOutOfBoundsException("fromIndex: $fromIndex, toIndex: $toIndex, size: $size")
    }
    if (fromIndex > toIndex) {
        throw IllegalArgumentException("fromIndex: $fromIndex > toIndex: $toIndex")
    }
}

fun ProvideRetention(startIndex: Int, endIndex: Int, size: Int) {
    // Same rule as checkFromToIndices, applied to start and end indices.
    if (startIndex < 0 || endIndex > size) {
        throw IndexOutOfBoundsException("startIndex: $startIndex, endIndex: $endIndex, size: $size")
    }
    if (startIndex > endIndex) {
        throw IllegalArgumentException("startIndex: $startIndex > endIndex: $endIndex")
    }
}

fun PaddedText(
    text: String,
    modifier: r0.q_2,
    composer: Composer,
    changed: Int
) {
    val composerImpl = composer as ComposerImpl
    composerImpl.W(10425132)
    val dirty = changed or (if (composerImpl.f(text)) 4 else 2) or (if (composerImpl.f(modifier)) 32 else 16)
    if ((dirty and 0x13) == 18 && composerImpl.z()) {
        composerImpl.Q()
    } else {
        val paddedModifier = androidx.compose.foundation.layout.d_2.A(
            androidx.compose.foundation.layout.d_2.y(modifier, 0.0f, J0_2.c, 1),
            16f, 0.0f, J0_2.b, 0.0f, 10
        )
        val bodyStyle = (composerImpl.j(Fb.k.b) as Fb.g_2).h
        composerImpl.V(-2102734300)
        val textStyle = O_2.a(
            bodyStyle,
            (composerImpl.j(Fb.k.a) as Fb.e_2).U,
            0L, null, null, 0L, null, 0L, null, 16777214
        )
        composerImpl.p(false)
        V1_2.a(
            text, paddedModifier, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, textStyle,
            composerImpl, dirty and 0xe, 0, 65532
        )
    }

    val scope = composerImpl.r()
    if (scope != null) {
        scope.d = Y_2(text, modifier, changed, 2)
    }
}

fun CountdownOrText(
    info: ed.c_2,
    modifier: r0.q_2,
    composer: Composer,
    changed: Int
) {
    val composerImpl = composer as ComposerImpl
    composerImpl.W(1313382804)
    if (((changed or (if (composerImpl.f(info)) 4 else 2) or (if (composerImpl.f(modifier)) 32 else 16)) and 0x13) == 18 &&
        composerImpl.z()
    ) {
        composerImpl.Q()
    } else if (info is ed.a_2) {
        composerImpl.V(-164744522)
        val paddedModifier = androidx.compose.foundation.layout.d_2.A(
            androidx.compose.foundation.layout.d_2.y(modifier, 0.0f, J0_2.c, 1),
            0.0f, 0.0f, 16f, 0.0f, 11
        )
        // A missing countdown value shows as 0.
        val countdownValue = info.b ?: 0L
        val colorsLocal = Fb.k.a
        val textColor = (composerImpl.j(colorsLocal) as Fb.e_2).U
        val countdownStyle = F_2.a(Eb.A_2.b(composerImpl), (composerImpl.j(colorsLocal) as Fb.e_2).Y, 65534)
        V4.a_2.b(
            countdownValue, paddedModifier, CountDownAlignment.End, 0L, textColor, countdownStyle, null, null,
            composerImpl, 384, 200
        )
        composerImpl.p(false)
    } else {
        // Only ed.a_2 and ed.b_2 are handled. Any other type closes its V/p pair, then throws
        // NoWhenBranchMatchedException.
        if (info !is ed.b_2) {
            composerImpl.V(-559505412)
            composerImpl.p(false)
            throw NoWhenBranchMatchedException()
        }
        composerImpl.V(-164174122)
        val paddedModifier = androidx.compose.foundation.layout.d_2.A(
            androidx.compose.foundation.layout.d_2.y(modifier, 0.0f, J0_2.c, 1),
            0.0f, 0.0f, 16f, 0.0f, 11
        )
        val infoText = info.a
        val bodyStyle = (composerImpl.j(Fb.k.b) as Fb.g_2).h
        composerImpl.V(-2102734300)
        val textStyle = O_2.a(
            bodyStyle,
            (composerImpl.j(Fb.k.a) as Fb.e_2).U,
            0L, null, null, 0L, null, 0L, null, 16777214
        )
        composerImpl.p(false)
        V1_2.a(
            infoText, paddedModifier, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, textStyle,
            composerImpl, 0, 0, 65532
        )
        composerImpl.p(false)
    }

    val scope = composerImpl.r()
    if (scope != null) {
        scope.d = Wc.a_2(info, modifier, changed, 0)
    }
}

fun PaddedTitleText(
    text: String,
    modifier: r0.q_2,
    composer: Composer,
    changed: Int
) {
    val composerImpl = composer as ComposerImpl
    composerImpl.W(936851550)
    val dirty = changed or (if (composerImpl.f(text)) 4 else 2) or (if (composerImpl.f(modifier)) 32 else 16)
    if ((dirty and 0x13) == 18 && composerImpl.z()) {
        composerImpl.Q()
    } else {
        val typography = composerImpl.j(Fb.k.b) as Fb.g_2
        composerImpl.V(-1010137206)
        val textStyle = O_2.a(typography.i, 0L, 0L, e1.t_2.h, null, 0L, null, 0L, null, 16777211)
        composerImpl.p(false)
        val textColor = (composerImpl.j(Fb.k.a) as Fb.e_2).U
        V1_2.a(
            text,
            androidx.compose.foundation.layout.d_2.A(
                androidx.compose.foundation.layout.d_2.y(modifier, 0.0f, J0_2.c, 1),
                16f, 0.0f, J0_2.b, 0.0f, 10
            ),
            textColor, 0L, null, 0L, null, null, 0L, 2, false, 2, 0, textStyle,
            composerImpl, dirty and 0xe, 3120, 55288
        )
    }

    val scope = composerImpl.r()
    if (scope != null) {
        scope.d = Y_2(text, modifier, changed, 3)
    }
}

fun GeneralErrorView(
    message: String,
    onButtonClick: Ti.a_2,
    modifier: r0.q_2?,
    buttonType: GeneralErrorButtonType?,
    buttonText: String?,
    showImage: Boolean,
    composer: Composer,
    changed: Int,
    defaults: Int
) {
    val composerImpl = composer as ComposerImpl
    composerImpl.W(-1926823113)
    var dirty = if ((changed and 6) == 0) {
        (if (composerImpl.f(message)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.h(onButtonClick)) 32 else 16)
    }
    val modifierDefault = defaults and 4
    var resolvedModifier = modifier
    if (modifierDefault != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.f(modifier)) 256 else 128)
    }
    // buttonType's bits (0xc00) are always set without comparing the argument. buttonText gets
    // 0x2000 added when changed leaves its bits unset.
    var dirtyWithType = dirty or 0xc00
    if ((changed and 0x6000) == 0) {
        dirtyWithType = dirty or 0x2c00
    }
    val showImageDefault = defaults and 0x20
    if (showImageDefault != 0) {
        dirtyWithType = dirtyWithType or 0x30000
    } else if ((changed and 0x30000) == 0) {
        dirtyWithType = dirtyWithType or (if (composerImpl.g(showImage)) 131072 else 65536)
    }

    var resolvedShowImage = showImage
    val resolvedType: GeneralErrorButtonType?
    val resolvedButtonText: String?
    if ((0x12493 and dirtyWithType) == 74898 && composerImpl.z()) {
        composerImpl.Q()
        resolvedType = buttonType
        resolvedButtonText = buttonText
    } else {
        composerImpl.S()
        val defaultModifier = n_2.b
        val dirtyResolved: Int
        val text: String?
        if ((changed and 1) != 0 && !composerImpl.x()) {
            composerImpl.Q()
            resolvedType = buttonType
            // The buttonText bits are cleared in both branches, so they are never forwarded.
            dirtyResolved = dirtyWithType and 0xe000.inv()
            text = buttonText
        } else {
            if (modifierDefault != 0) {
                resolvedModifier = defaultModifier
            }
            resolvedType = if ((defaults and 8) != 0) GeneralErrorButtonType.Retry else buttonType
            text = if ((defaults and 0x10) != 0) I0.d_2.N(composerImpl, resolvedType!!.stringResId) else buttonText
            dirtyResolved = dirtyWithType and 0xe000.inv()
            // showImage defaults to true.
            if (showImageDefault != 0) {
                resolvedShowImage = true
            }
        }
        composerImpl.q()

        composerImpl.V(1849434622)
        var cachedImageVisible = composerImpl.K()
        val empty = androidx.compose.runtime.l_2.a
        // Created once, when K() returns the sentinel l_2.a. It is then stored with f0 and read
        // back on later passes.
        if (cachedImageVisible === empty) {
            cachedImageVisible = androidx.compose.runtime.b_2.t(false)
            composerImpl.f0(cachedImageVisible)
        }
        val imageVisible = cachedImageVisible as W_2
        var cachedEffect = w2.a_2.h(composerImpl, false, 5004770)
        if (cachedEffect === empty) {
            cachedEffect = Ug.c_2(imageVisible, null)
            composerImpl.f0(cachedEffect)
        }
        val effectBlock = cachedEffect as Ti.e_2
        composerImpl.p(false)
        val messageFlags = dirtyResolved and 0xe
        val buttonFlags = dirtyResolved shr 3
        // P_2 is rebuilt whenever message, text or resolvedType compares as changed, or when
        // nothing is stored yet.
        val effectKeysChanged = composerImpl.f(message) or composerImpl.f(text) or composerImpl.f(resolvedType)
        var cachedLaunchedEffect = composerImpl.K()
        if (effectKeysChanged || cachedLaunchedEffect === empty) {
            cachedLaunchedEffect = P_2(composerImpl.R, effectBlock)
            composerImpl.f0(cachedLaunchedEffect)
        }
        composerImpl.V(5004770)
        var cachedSemantics = composerImpl.K()
        if (cachedSemantics === empty) {
            cachedSemantics = Ah.g_2(imageVisible, 8)
            composerImpl.f0(cachedSemantics)
        }
        val semanticsBlock = cachedSemantics as Ti.c_2
        composerImpl.p(false)

        val columnModifier = androidx.compose.foundation.layout.d_2.w(
            o0_2.p(o0_2.c(Y0.m_2.b(resolvedModifier, true, semanticsBlock), 1.0f), 3),
            16f
        )
        val columnMeasurePolicy = u_2.a(androidx.compose.foundation.layout.k.c, r0.c_2.n, composerImpl, 48)
        val columnKeyHash = composerImpl.T.hashCode()
        val columnLocals = composerImpl.l()
        val materializedModifier = r0.a_2.c(composerImpl, columnModifier)

        // Emit the column node
        val nodeFactory = Q0.j.b
        composerImpl.Y()
        if (composerImpl.S) {
            composerImpl.k(nodeFactory)
        } else {
            composerImpl.i0()
        }
        androidx.compose.runtime.b_2.x(Q0.j.f, composerImpl, columnMeasurePolicy)
        androidx.compose.runtime.b_2.x(Q0.j.e, composerImpl, columnLocals)
        val setKeyHash = Q0.j.g
        if (composerImpl.S || composerImpl.K() != columnKeyHash) {
            N2_2.v(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
        }
        androidx.compose.runtime.b_2.x(Q0.j.d, composerImpl, materializedModifier)

        composerImpl.V(-68424109)
        if (resolvedShowImage) {
            io.reactivex.exceptions.a_2.b(
                G4.l_2.O(2131231117, 0, composerImpl),
                null,
                androidx.compose.foundation.layout.d_2.w(o0_2.j(defaultModifier, 128f), 10f),
                null, null, 0.0f, null,
                composerImpl, 432, 120
            )
        }
        composerImpl.p(false)

        val bodyStyle = (composerImpl.j(Fb.k.b) as Fb.g_2).h
        composerImpl.V(-1302106236)
        val messageStyle = O_2.a(
            bodyStyle,
            (composerImpl.j(Fb.k.a) as Fb.e_2).E,
            0L, null, null, 0L, null, 0L, null, 16777214
        )
        composerImpl.p(false)
        val spacing = J0_2.c
        V1_2.a(
            message, androidx.compose.foundation.layout.d_2.w(defaultModifier, spacing), 0L, 0L, null, 0L, null, null,
            0L, 0, false, 0, 0, messageStyle, composerImpl, messageFlags, 0, 65532
        )
        // Retry uses J4.g_2.s; every other type uses J4.g_2.c with the same modifier and flags.
        when (resolvedType!!) {
            GeneralErrorButtonType.Retry -> {
                composerImpl.V(-2120599793)
                J4.g_2.s(
                    onButtonClick, androidx.compose.foundation.layout.d_2.w(defaultModifier, spacing), false, null,
                    o0.h_2.d(1860773143, Aa.e_2(text, 2), composerImpl),
                    composerImpl, (buttonFlags and 0xe) or 0x30000, 28
                )
                composerImpl.p(false)
            }
            else -> {
                composerImpl.V(-2120318406)
                J4.g_2.c(
                    onButtonClick, androidx.compose.foundation.layout.d_2.w(defaultModifier, spacing), false, null,
                    o0.h_2.d(331765338, Aa.e_2(text, 3), composerImpl),
                    composerImpl, (buttonFlags and 0xe) or 0x30000, 28
                )
                composerImpl.p(false)
            }
        }
        resolvedButtonText = text
        composerImpl.p(true)
    }

    val scope = composerImpl.r()
    if (scope != null) {
        // Stores the resolved type, text and showImage in place of the original arguments, with
        // changed and defaults unchanged.
        scope.d = Eb.o0_2(
            message, onButtonClick, resolvedModifier, resolvedType, resolvedButtonText, resolvedShowImage,
            changed, defaults
        )
    }
}

fun NoticeLabel(
    modifier: r0.q_2,
    composer: Composer,
    changed: Int
) {
    val composerImpl = composer as ComposerImpl
    composerImpl.W(-304009174)
    // With a single parameter, the mask is 3 and the bypass value is 2.
    if ((((if (composerImpl.f(modifier)) 4 else 2) or changed) and 3) == 2 && composerImpl.z()) {
        composerImpl.Q()
    } else {
        val text = I0.d_2.N(composerImpl, 2131952632)
        val typography = composerImpl.j(Fb.k.b) as Fb.g_2
        composerImpl.V(644176094)
        val textStyle = O_2.a(typography.h, 0L, 0L, e1.t_2.h, null, 0L, null, 0L, null, 16777211)
        composerImpl.p(false)
        val colorsLocal = Fb.k.a
        val textColor = (composerImpl.j(colorsLocal) as Fb.e_2).y
        V1_2.a(
            text,
            androidx.compose.foundation.layout.d_2.x(
                androidx.compose.foundation.a_2.b(
                    androidx.compose.foundation.layout.d_2.A(modifier, 0.0f, 0.0f, 0.0f, J0_2.d, 7),
                    (composerImpl.j(colorsLocal) as Fb.e_2).z,
                    I_2.a
                ),
                J0_2.b,
                J0_2.a
            ),
            textColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, textStyle,
            composerImpl, 0, 0, 65528
        )
    }

    val scope = composerImpl.r()
    if (scope != null) {
        scope.d = Ie.e_2(modifier, changed, 2)
    }
}

fun DrawablePreview(composer: Composer, changed: Int) {
    val composerImpl = composer as ComposerImpl
    composerImpl.W(-749392665)
    if ((changed and 3) == 2 && composerImpl.z()) {
        composerImpl.Q()
    } else {
        val drawables = Hi.r_2.L(arrayOf(2131231570, 2131231571, 2131231572))
        Cb.b_2.a(arrayOf(Pair(1, drawables)), composerImpl, 48)
    }

    val scope = composerImpl.r()
    if (scope != null) {
        scope.d = article.ui.Y_2(changed, 1)
    }
}

/**
 * A matching key gives Ki.j.a, and any other key leaves the element as it is.
 */
fun minusKey(element: Ki.g_2, key: Ki.h_2): i_2 =
    if (element.key == key) Ki.j.a else element

/**
 * Reads the nine values in the order writeToParcel writes them, a to i, so both sides must change
 * together.
 */
fun readFromParcel(parcel: Parcel): s_2 =
    s_2(
        parcel.readValue(j::class.javaClass.classLoader) as j?,
        parcel.readValue(M_2::class.javaClass.classLoader) as M_2?,
        parcel.readValue(k::class.javaClass.classLoader) as k?,
        parcel.readValue(z_2::class.javaClass.classLoader) as z_2?,
        parcel.readValue(yc.y_2::class.javaClass.classLoader) as yc.y_2?,
        parcel.readValue(yc.c_2::class.javaClass.classLoader) as yc.c_2?,
        parcel.readValue(t_2::class.javaClass.classLoader) as t_2?,
        parcel.readValue(T_2::class.javaClass.classLoader) as T_2?,
        parcel.readValue(Int::class.javaClass.classLoader) as Int?
    )

fun s_2.writeToParcel(parcel: Parcel) {
    // This order defines the parcel layout that readFromParcel reads back.
    val values = arrayOf<Any?>(this.a, this.b, this.c, this.d, this.e, this.f, this.g, this.h, this.i)
    for (index in 0 until 9) {
        parcel.writeValue(values[index])
    }
}

fun SimpleContentRow(
    content: o0.c_2,
    modifier: r0.q_2,
    leadingContent: o0.c_2,
    composer: Composer,
    changed: Int
) {
    val composerImpl = composer as ComposerImpl
    composerImpl.W(-1804429653)
    var dirty = (if (composerImpl.f(modifier)) 32 else 16) or changed
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.h(leadingContent)) 256 else 128)
    }
    // The mask 0x93 covers only bit 0, modifier and leading; content's bits play no part in it.
    if ((dirty and 0x93) == 146 && composerImpl.z()) {
        composerImpl.Q()
    } else {
        // Content's own bits are never computed here. 0x6006 gives content (0x6) and the trailing
        // slot (0x6000) a fixed state. (dirty shl 3) and 0x1c00 moves leading from 0x380 to the
        // fourth slot, and defaults 4 drops the subtitle.
        WeightedContentRow(
            content, modifier, null, leadingContent, Eb.y_2.a, composerImpl,
            (dirty and 0x70) or 0x6006 or ((dirty shl 3) and 0x1c00), 4
        )
    }

    val scope = composerImpl.r()
    if (scope != null) {
        scope.d = A.c_2(content, modifier, leadingContent, changed, 6)
    }
}

fun SubtitledContentRow(
    content: o0.c_2,
    modifier: r0.q_2?,
    leadingContent: o0.c_2?,
    subtitle: o0.c_2?,
    composer: Composer,
    changed: Int,
    defaults: Int
) {
    val composerImpl = composer as ComposerImpl
    composerImpl.W(1650703863)
    var dirty = if ((changed and 6) == 0) {
        (if (composerImpl.h(content)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.f(modifier)) 32 else 16)
    }
    val leadingDefault = defaults and 4
    if (leadingDefault != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.h(leadingContent)) 256 else 128)
    }
    val subtitleDefault = defaults and 8
    if (subtitleDefault != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composerImpl.h(subtitle)) 2048 else 1024)
    }

    val subtitleSlot: o0.c_2?
    val leadingSlot: o0.c_2?
    if ((dirty and 0x493) == 1170 && composerImpl.z()) {
        composerImpl.Q()
        subtitleSlot = subtitle
        leadingSlot = leadingContent
    } else {
        leadingSlot = if (leadingDefault != 0) null else leadingContent
        subtitleSlot = if (subtitleDefault == 0) subtitle else null
        // WeightedContentRow takes subtitle third and leading fourth, the reverse of this
        // function, so their bits swap. (dirty shr 3) and 0x380 moves subtitle from 0x1c00 to
        // 0x380, and (dirty shl 3) and 0x1c00 moves leading from 0x380 to 0x1c00. Mask 0x7e keeps
        // content and modifier in place, so dirty 0x800 becomes 0x100. Defaults 16 leaves the
        // trailing slot out.
        WeightedContentRow(
            content,
            modifier,
            subtitleSlot,
            leadingSlot,
            null,
            composerImpl,
            (dirty and 0x7e) or ((dirty shr 3) and 0x380) or ((dirty shl 3) and 0x1c00),
            16
        )
    }

    val scope = composerImpl.r()
    if (scope != null) {
        scope.d = Eb.k0_2(content, modifier, leadingSlot, subtitleSlot, changed, defaults)
    }
}
}

// Set aside from ComposeUtils.kt: a text-offset iterator (c1.d_2) that no file subclasses or names; the Java
// callers' ComposeUtils is the file's own functions (@file:JvmName). Moved text unchanged, out of the build.
/**
 * Offsets come from nextOffset and previousOffset, which return -1 when there is none.
 */
abstract class ComposeUtils : c1.d_2 {
    /**
     * Returns the next offset only if another one follows it. If nextOffset(3) is 7 but
     * nextOffset(7) is -1, the result is -1.
     */
    override fun b(offset: Int): Int {
        val next = nextOffset(offset)
        if (next == -1) {
            return -1
        }
        if (nextOffset(next) == -1) {
            return -1
        }
        return next
    }

    /**
     * Mirror of b: the previous offset counts only when one more lies before it.
     */
    override fun c(offset: Int): Int {
        val previous = previousOffset(offset)
        if (previous == -1) {
            return -1
        }
        if (previousOffset(previous) == -1) {
            return -1
        }
        return previous
    }

    /**
     * d and e return the neighbouring offset with no such look-ahead.
     */
    override fun d(offset: Int): Int =
        previousOffset(offset)

    override fun e(offset: Int): Int =
        nextOffset(offset)

    abstract fun nextOffset(offset: Int): Int

    abstract fun previousOffset(offset: Int): Int
}

// EditableRow, ClickableCard and LabeledText of ComposeUtils: no file calls them but their own
// restart lambdas (DispatchingComposable kind 0, ImageLambda kind 1, TextLambda), which only they
// build. Moved text unchanged, out of the build.
fun EditableRow(
    content: o0.c_2,
    onEditClick: Ti.a_2,
    modifier: r0.q_2?,
    subtitle: o0.c_2?,
    composer: Composer,
    changed: Int,
    defaults: Int
) {
    val composerImpl = composer as ComposerImpl
    composerImpl.W(-1368308204)
    val dirty = if ((changed and 0x30) == 0) {
        changed or (if (composerImpl.h(onEditClick)) 32 else 16)
    } else {
        changed
    }
    val modifierDefault = defaults and 4
    val resolvedModifier: r0.q_2?
    if (((if (modifierDefault != 0) dirty or 0x180 else dirty or (if (composerImpl.f(modifier)) 256 else 128)) and 0x493) == 1170 &&
        composerImpl.z()
    ) {
        composerImpl.Q()
        resolvedModifier = modifier
    } else {
        // A defaulted modifier becomes n_2.b only on this path; when the body is bypassed, the
        // argument is kept.
        resolvedModifier = if (modifierDefault != 0) n_2.b else modifier
        composerImpl.V(1849434622)
        var cachedSemantics = composerImpl.K()
        if (cachedSemantics === androidx.compose.runtime.l_2.a) {
            cachedSemantics = Eb.l_2(18)
            composerImpl.f0(cachedSemantics)
        }
        val semanticsBlock = cachedSemantics as Ti.c_2
        composerImpl.p(false)
        // Defaults 8 leaves the leading slot out, and the trailing slot is built from onEditClick.
        WeightedContentRow(
            content,
            Y0.m_2.b(resolvedModifier, true, semanticsBlock),
            subtitle,
            null,
            o0.h_2.d(332256388, m0_2(0, onEditClick), composerImpl),
            composerImpl,
            24966,
            8
        )
    }

    val scope = composerImpl.r()
    if (scope != null) {
        scope.d = DispatchingComposable(content, onEditClick, resolvedModifier, subtitle, changed, defaults)
    }
}

fun ClickableCard(
    item: Pd.e_2,
    onClick: Ti.a_2,
    modifier: r0.q_2,
    composer: Composer,
    changed: Int
) {
    val composerImpl = composer as ComposerImpl
    composerImpl.W(744151565)
    if (((changed or (if (composerImpl.f(item)) 4 else 2) or (if (composerImpl.h(onClick)) 32 else 16) or
            (if (composerImpl.f(modifier)) 256 else 128)) and 0x93) == 146 && composerImpl.z()
    ) {
        composerImpl.Q()
    } else {
        // item.j must be non-null, or requireNotNull throws IllegalArgumentException.
        val info = requireNotNull(item.j)
        val isWideLayout = (composerImpl.j(U_2.c) as Resources).getBoolean(2131034124)
        // The boolean resource picks the ratio: 1.05 for the wide layout, 1.7 otherwise.
        val aspectRatio = if (isWideLayout) 1.05f else 1.7f
        var cardModifier = o0_2.c(modifier, 1.0f)
        if (isWideLayout) {
            val spacing = 2f
            cardModifier = androidx.compose.foundation.layout.d_2.A(cardModifier, spacing, spacing, spacing, 0.0f, 8)
        }
        val clickableModifier = androidx.compose.foundation.a_2.b(
            androidx.compose.foundation.a_2.d(cardModifier, false, null, null, onClick, 15),
            (composerImpl.j(Fb.k.a) as Fb.e_2).c0,
            I_2.a
        )
        composerImpl.V(1849434622)
        var cachedSemantics = composerImpl.K()
        val empty = androidx.compose.runtime.l_2.a
        if (cachedSemantics === empty) {
            cachedSemantics = Wc.b_2(0)
            composerImpl.f0(cachedSemantics)
        }
        val semanticsBlock = cachedSemantics as Ti.c_2
        composerImpl.p(false)
        val semanticsModifier = Y0.m_2.b(clickableModifier, false, semanticsBlock)

        // Remembered state of the constraint layout
        composerImpl.V(-1003410150)
        composerImpl.V(212064437)
        composerImpl.p(false)
        val density = composerImpl.j(r0_2.h) as m1.c_2
        var cachedMeasurer = composerImpl.K()
        // Each of these objects is created once, when K() returns the sentinel, and reused on
        // later passes.
        if (cachedMeasurer === empty) {
            cachedMeasurer = o_2(density)
            composerImpl.f0(cachedMeasurer)
        }
        val measurer = cachedMeasurer as o_2
        var cachedLayoutScope = composerImpl.K()
        if (cachedLayoutScope === empty) {
            cachedLayoutScope = r1.h_2()
            composerImpl.f0(cachedLayoutScope)
        }
        val layoutScope = cachedLayoutScope as r1.h_2
        var cachedRemeasureRequested = composerImpl.K()
        if (cachedRemeasureRequested === empty) {
            cachedRemeasureRequested = androidx.compose.runtime.b_2.t(false)
            composerImpl.f0(cachedRemeasureRequested)
        }
        val remeasureRequested = cachedRemeasureRequested as W_2
        var cachedConstraintSet = composerImpl.K()
        if (cachedConstraintSet === empty) {
            cachedConstraintSet = r1.j(layoutScope)
            composerImpl.f0(cachedConstraintSet)
        }
        val constraintSet = cachedConstraintSet as r1.j
        var cachedContentTracker = composerImpl.K()
        if (cachedContentTracker === empty) {
            val tracker = f0_2(Unit, S_2.c)
            composerImpl.f0(tracker)
            cachedContentTracker = tracker
        }
        val contentTracker = cachedContentTracker as W_2
        // The measure policy is rebuilt when the measurer compares as changed or d(257) reports a
        // change.
        val measurerChanged = composerImpl.h(measurer) or composerImpl.d(257)
        var cachedMeasurePolicy = composerImpl.K()
        if (measurerChanged || cachedMeasurePolicy === empty) {
            val policy = Ie.g_2(contentTracker, measurer, constraintSet, remeasureRequested, 4)
            composerImpl.f0(policy)
            cachedMeasurePolicy = policy
        }
        val measurePolicy = cachedMeasurePolicy as O0.M_2
        var cachedOnHelpersChanged = composerImpl.K()
        if (cachedOnHelpersChanged === empty) {
            cachedOnHelpersChanged = Ie.h_2(remeasureRequested, constraintSet, 4)
            composerImpl.f0(cachedOnHelpersChanged)
        }
        val onHelpersChanged = cachedOnHelpersChanged as Ti.a_2
        val measurerChangedAgain = composerImpl.h(measurer)
        var cachedMeasurerSemantics = composerImpl.K()
        if (measurerChangedAgain || cachedMeasurerSemantics === empty) {
            cachedMeasurerSemantics = Ie.i_2(measurer, 4)
            composerImpl.f0(cachedMeasurerSemantics)
        }
        O0.i0_2.a(
            Y0.m_2.b(semanticsModifier, false, cachedMeasurerSemantics as Ti.c_2),
            o0.h_2.d(1200550679, Wc.c_2(contentTracker, layoutScope, onHelpersChanged, item, aspectRatio, info), composerImpl),
            measurePolicy,
            composerImpl,
            48
        )
        composerImpl.p(false)
    }

    val scope = composerImpl.r()
    if (scope != null) {
        scope.d = ImageLambda(item, onClick, modifier, changed, 1)
    }
}

fun LabeledText(
    modifier: r0.q_2?,
    leadingIconRes: Int,
    text: String,
    composer: Composer,
    changed: Int,
    defaults: Int
) {
    val composerImpl = composer as ComposerImpl
    composerImpl.W(-1817975510)
    val modifierDefault = defaults and 1
    val dirty = (if (modifierDefault != 0) changed or 6 else (if (composerImpl.f(modifier)) 4 else 2) or changed) or
        (if (composerImpl.d(leadingIconRes)) 32 else 16) or
        (if (composerImpl.f(text)) 256 else 128)
    var resolvedModifier = modifier
    if ((dirty and 0x93) == 146 && composerImpl.z()) {
        composerImpl.Q()
    } else {
        if (modifierDefault != 0) {
            resolvedModifier = n_2.b
        }
        // (dirty shl 3) and 0x70 moves the modifier bits from 0xe to the second slot. 0x186 fixes
        // the states of the content and leading lambdas, and defaults 8 leaves the subtitle out.
        SubtitledContentRow(
            o0.h_2.d(822506586, A0_2(text, 11), composerImpl),
            resolvedModifier,
            o0.h_2.d(-2073507108, Jg.j(leadingIconRes, 2), composerImpl),
            null,
            composerImpl,
            ((dirty shl 3) and 0x70) or 0x186,
            8
        )
    }

    val scope = composerImpl.r()
    if (scope != null) {
        scope.d = TextLambda(resolvedModifier, leadingIconRes, text, changed, defaults)
    }
}
