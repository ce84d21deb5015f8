/*
 * Provides Android TextView baseline-padding helpers, a drawable-to-bitmap converter and
 * composable functions that draw an information bottom sheet and an item-onboarding bottom sheet.
 * For the information sheet, showSheetWrapper forwards to showModalBottomSheet. That function's
 * body runs renderSectionContent, which calls the image, title, text, button and footnote pieces
 * in a fixed order. For onboarding, renderOnboardingItem reads a view model's state, binds its
 * handlers and hands everything to renderOnboardingContent. Each composable here builds a dirty
 * word with one 3-bit slot per parameter, skips its body when every slot holds its low flag and
 * z() returns true, and registers a restarter carrying the same arguments. Values kept across
 * passes are read with K and rebuilt and stored with f0 only when K returns l_2.a or a watched
 * slot holds its high flag.
 */
@file:JvmName("ComposeHelpers")

package app.security

import app.compose.util2.DelegatingFunctionReference
import app.itemonboarding.BrandSelectionStep
import app.itemonboarding.CompleteStep
import app.itemonboarding.ItemOnboardingUiState
import app.itemonboarding.OnboardingActionFunction
import app.itemonboarding.RecoFailedStep
import app.itemonboarding.SelectionState
import app.itemonboarding.SizeListStep
import app.json2.ActionDispatcher
import androidx.compose.foundation.lazy.layout.ComposeLambda
import brandpicker.BrandSelection
import com.google.android.gms.internal.measurement.A1_2
import com.google.android.gms.internal.measurement.z1_2
import de.fenrorel.lounge.pdp.ui.itemonboarding.ItemOnboardingViewModel
import onboarding.OnboardingSheetContent
import app.ui.compose.DrawableResource
import app.ui.compose.ImageSource
import app.ui.compose.Url
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.widget.TextView
import androidx.compose.foundation.layout.c_2
import androidx.compose.foundation.layout.d_2
import androidx.compose.foundation.layout.k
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
import callbacks.BoundCallback
import androidx.core.util.Preconditions
import com.google.android.gms.internal.measurement.a2
import compat.Api28Helpers
import composables.ComposableBlock
import composables.ComposableBlocks
import composerutil.ComposerShortcuts
import kotlinx.coroutines.CoroutineScope
import dismiss.DismissCallback
import app.dordalix.ContentComposable as SheetHandleContent
import handles.SheetHandleRestarter
import headerrestart.HeaderRestarter
import images.ImagePainters
import app.image.ImageRequests
import androidx.compose.foundation.interaction.MutableInteractionSource
import app.dordalix.ui.SemanticsSetter
import lambdas.TwoStringRestarter
import tortemex.com.google.protobuf.N2_2
import links.LinkAction
import links.PressStates
import loaders.ImageLoaders
import material.MaterialWidgets
import material.ModalSheetState
import material.ModalSheets
import material.SheetCallbacks
import material.SheetDefaults
import compose.sheet.internal.V1_2 as TextWidgets
import measure.ContentScales
import node.NodeSetters
import resources.PainterResources
import R0.r0_2
import saveable.Saveables
import androidx.compose.foundation.shape.RoundedCornerShape
import app.ui.compose.BoolValueProvider
import app.ui.compose.ComposableContentLambda
import sheet.CounterTextRestarter
import sheet.ImageSizeEffect
import sheet.LabelRestarter
import sheet.LinkRestarter
import sheet.ModalSheetRestarter
import sheet.SectionRestarter
import sheet.SheetBodyContent
import app.ui.compose.SheetExpandEffect
import sheet.SheetWrapperRestarter
import app.ui.compose.SpacingTokens
import sheet.TextButtonContent
import tasks.CompletableTask
import androidx.compose.ui.text.AnnotatedString
import style.TextAlignment
import textrestart.TextRestarter
import app.ui.theme.AppThemeState
import app.ui.theme.LuxTheme
import app.ui.theme.LuxTypography
import app.rx.Alignments
import app.rx.EmptyModifier
import app.rx.ModifierChain
import app.rx.ModifierMaterializer
import units.ScreenDensity

/**
 * Returns the 5 bits of changed that start at bit index; for changed = 108 and index = 2, 108 shr
 * 2 is 27, and 27 and 0x1F keeps 27.
 */
fun shiftAndMaskBits(changed: Int, index: Int): Int {
    return (changed shr index) and 0x1F
}

/**
 * Kotlin bytes are signed, so -128..-65 are the UTF-8 continuation bytes 0x80..0xBF; ASCII and
 * lead bytes give true.
 */
fun isNotContinuationByte(b: Byte): Boolean {
    return b > -65
}

/**
 * Places the first line's baseline padding pixels below the view's top edge;
 * checkArgumentNonnegative throws for a negative padding before anything is changed.
 */
fun setFirstBaselineTopPadding(view: TextView, padding: Int) {
    Preconditions.checkArgumentNonnegative(padding)
    // From API 28 the work goes to Api28Helpers; older versions compute the top padding from the
    // font metrics below.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        Api28Helpers.setFirstBaselineToTopHeight(view, padding)
    } else {
        val fontMetrics = view.getPaint().getFontMetricsInt()
        // With font padding included, the text box starts at the font's top, otherwise at its
        // ascent; both are negative offsets above the baseline, so adding them shrinks the
        // padding.
        val topDiff = if (view.getIncludeFontPadding()) fontMetrics.top else fontMetrics.ascent
        
        // Only ever reserves extra room: with ascent -30, a padding of 40 sets the top padding to
        // 40 + (-30) = 10, while a padding of 30 or less leaves the view untouched. Left, right
        // and bottom padding are kept.
        if (padding > Math.abs(topDiff)) {
            view.setPadding(view.getPaddingLeft(), padding + topDiff, view.getPaddingRight(), view.getPaddingBottom())
        }
    }
}

/**
 * Mirror of setFirstBaselineTopPadding for the last line: the last baseline ends up padding pixels
 * above the bottom edge, with no API-level branch.
 */
fun setLastBaselineBottomPadding(view: TextView, padding: Int) {
    Preconditions.checkArgumentNonnegative(padding)
    val fontMetrics = view.getPaint().getFontMetricsInt()
    // bottom and descent are positive offsets below the baseline, so they are subtracted from the
    // wanted distance instead of added.
    val bottomDiff = if (view.getIncludeFontPadding()) fontMetrics.bottom else fontMetrics.descent
    
    // With descent 8 and padding 20 the bottom padding becomes 12; a padding not larger than the
    // descent changes nothing.
    if (padding > Math.abs(bottomDiff)) {
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), padding - bottomDiff)
    }
}

/**
 * Makes consecutive baselines lineSpacing pixels apart by adding the difference to the font's own
 * spacing, with a multiplier of 1.
 */
fun setFirstBaselineLineSpacing(view: TextView, lineSpacing: Int) {
    Preconditions.checkArgumentNonnegative(lineSpacing)
    // Paint.getFontMetricsInt(null) returns the font's recommended line spacing as an int, which
    // is compared with the wanted spacing.
    val currentFontMetrics = view.getPaint().getFontMetricsInt(null)
    if (lineSpacing != currentFontMetrics) {
        // For a font spacing of 19 and lineSpacing 24 the extra is 5; a smaller target yields a
        // negative extra, and equal values skip the call entirely.
        view.setLineSpacing((lineSpacing - currentFontMetrics).toFloat(), 1.0f)
    }
}

/**
 * Returns a bitmap of the drawable at its intrinsic width and height, by one of two paths
 * depending on the drawable's type.
 */
fun drawableToBitmap(drawable: Drawable): Bitmap {
    val width = drawable.getIntrinsicWidth()
    val height = drawable.getIntrinsicHeight()

    // A BitmapDrawable's own bitmap is returned as is when its size already matches, so callers
    // may receive the drawable's bitmap rather than a separate one; a null bitmap throws
    // IllegalArgumentException.
    if (drawable is BitmapDrawable) {
        if (drawable.getBitmap() == null) {
            throw IllegalArgumentException("bitmap is null")
        }
        return if (width == drawable.getBitmap().getWidth() && height == drawable.getBitmap().getHeight()) {
            drawable.getBitmap()
        } else {
            // On a size mismatch a filtered, scaled bitmap at the intrinsic size is returned
            // instead.
            Bitmap.createScaledBitmap(drawable.getBitmap(), width, height, true)
        }
    }

    // Any other drawable is drawn into a new bitmap; its current bounds are saved first because
    // drawing needs the bounds set to 0, 0, width, height.
    val bounds = drawable.getBounds()
    val oldLeft = bounds.left
    val oldTop = bounds.top
    val oldRight = bounds.right
    val oldBottom = bounds.bottom

    // Bitmap.createBitmap throws for a width or height below 1, which is what a drawable without
    // an intrinsic size reports (-1).
    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    drawable.setBounds(0, 0, width, height)
    drawable.draw(Canvas(bitmap))

    // Restores the saved bounds so the drawable keeps its previous layout after being copied.
    drawable.setBounds(oldLeft, oldTop, oldRight, oldBottom)
    return bitmap
}

/**
 * Draws an information bottom sheet while a saved shown flag is true, using the texts, header
 * image and actions as its body. The sheet state, the shown flag and the expand effect persist
 * across passes. Bit 0 of defaults makes content null and bit 0x400 makes modifier
 * EmptyModifier.INSTANCE; the restarter receives those substituted values.
 */
fun showModalBottomSheet(
    content: ComposableBlock?,
    title: String?,
    description: AnnotatedString?,
    header: ImageSource?,
    imageDescription: String?,
    footnote: String?,
    primaryAction: LinkAction?,
    secondaryAction: LinkAction?,
    onClose: () -> Unit,
    onDismiss: () -> Unit,
    modifier: ModifierChain?,
    initiallyVisible: Boolean,
    composer: m_2,
    changed: Int,
    changed1: Int,
    defaults: Int
) {
    val composerImpl = composer as r_2
    composerImpl.W(393658753)
    // Bit 0 of defaults marks content as left out by the caller.
    val contentDefault = defaults and 1
    var currentContent: ComposableBlock?
    var dirty: Int
    // A defaulted content slot gets both flags (6); otherwise the caller's slot is kept, or, when
    // it is zero, filled with 4 or 2 from h(content).
    if (contentDefault != 0) {
        dirty = changed or 6
        currentContent = content
    } else if ((changed and 6) == 0) {
        currentContent = content
        dirty = (if (composerImpl.h(content)) 4 else 2) or changed
    } else {
        currentContent = content
        dirty = changed
    }
    // These hold the low flags of slots 1 and 2 and are reused for changed1 further down.
    val unchangedLowBit = 16
    // Each block fills one slot only when the caller left it at zero. Slot k uses 2 shl 3k as low
    // flag and 4 shl 3k as high flag: title in slot 1 gets 16 or 32, and onDismiss in slot 9 gets
    // 268435456 or 536870912.
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.f(title)) 32 else 16)
    }
    val unchangedHighBit = 128
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.f(description)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composerImpl.f(header)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composerImpl.f(imageDescription)) 16384 else 8192)
    }
    if ((changed and 0x30000) == 0) {
        dirty = dirty or (if (composerImpl.f(footnote)) 131072 else 65536)
    }
    if ((changed and 0x180000) == 0) {
        dirty = dirty or (if (composerImpl.f(primaryAction)) 1048576 else 524288)
    }
    if ((changed and 0xc00000) == 0) {
        dirty = dirty or (if (composerImpl.f(secondaryAction)) 8388608 else 4194304)
    }
    if ((changed and 0x6000000) == 0) {
        dirty = dirty or (if (composerImpl.h(onClose)) 67108864 else 33554432)
    }
    if ((changed and 0x30000000) == 0) {
        dirty = dirty or (if (composerImpl.h(onDismiss)) 536870912 else 268435456)
    }
    // Bit 0x400 of defaults marks modifier as left out; its flags live in slot 0 of the second
    // word, changed1.
    val modifierDefault = 0x400 and defaults
    var dirty1: Int
    if (modifierDefault != 0) {
        dirty1 = changed1 or 6
    } else if ((changed1 and 6) == 0) {
        dirty1 = changed1 or (if (composerImpl.f(modifier)) 4 else 2)
    } else {
        dirty1 = changed1
    }
    if ((changed1 and 0x30) == 0) {
        // Slot 1 of changed1 is filled from the constant false, not from a parameter.
        dirty1 = dirty1 or (if (composerImpl.g(false)) 32 else unchangedLowBit)
    }
    // initiallyVisible takes slot 2 of changed1, with flags 128 or 256.
    val dirty2 = if ((changed1 and 0x180) == 0) {
        dirty1 or (if (composerImpl.g(initiallyVisible)) 256 else unchangedHighBit)
    } else {
        dirty1
    }
    val finalContent: ComposableBlock?
    val finalModifier: ModifierChain?
    if ((dirty and 0x12492493) == 306783378 && (dirty2 and 0x93) == 146 && composerImpl.z()) {
        composerImpl.Q()
        finalContent = currentContent
        finalModifier = modifier
    } else {
        // Defaults are applied only in the drawing branch, after the skip test.
        if (contentDefault != 0) {
            currentContent = null
        }
        finalModifier = if (modifierDefault != 0) EmptyModifier.INSTANCE else modifier
        // The empty inputs array means the saved flag depends on nothing but where this call sits.
        val inputs = arrayOf<Any>()
        composerImpl.V(5004770)
        // initiallyVisible's slot in dirty2, bits 7 to 9; 256 is its high flag.
        val visibleBits = dirty2 and 0x380
        val visibleChanged = visibleBits == 256
        var initialValue = composerImpl.K()
        val emptySlot = l_2.a
        // The provider is rebuilt and stored with f0 when K returns l_2.a or initiallyVisible's
        // high flag is set.
        if (visibleChanged || initialValue == emptySlot) {
            initialValue = BoolValueProvider(initiallyVisible)
            composerImpl.f0(initialValue)
        }
        val initialValueProvider = initialValue as () -> Any?
        composerImpl.p(false)
        // shown is produced by rememberSaveable from that provider and decides below whether the
        // sheet is drawn at all.
        val shown = Saveables.rememberSaveable(inputs, initialValueProvider, composerImpl, 0) as W_2<Any?>
        composerImpl.V(1964444944)
        val sheetState: ModalSheetState
        // When the r0_2.v local reads true, a new ModalSheetState starting at SheetValue.Expanded
        // is built on every pass, with density from r0_2.h and SheetCallbacks.confirmAny.
        // Otherwise the state from rememberSheetState is used.
        if (composerImpl.j(r0_2.v) as Boolean) {
            composerImpl.V(-444890893)
            sheetState = ModalSheetState(
                false,
                composerImpl.j(r0_2.h) as ScreenDensity,
                SheetValue.Expanded,
                SheetCallbacks.confirmAny
            )
            composerImpl.p(false)
        } else {
            composerImpl.V(-444729817)
            sheetState = ModalSheets.rememberSheetState(6, 2, composerImpl)
            composerImpl.p(false)
        }
        composerImpl.p(false)
        composerImpl.V(-1746271574)
        // The effect object is rebuilt when initiallyVisible's high flag is set or f returns true
        // for shown or sheetState, so it always holds the current state pair.
        val effectChanged = (visibleBits == 256) or composerImpl.f(shown) or composerImpl.f(sheetState)
        var effect = composerImpl.K()
        if (effectChanged || effect == emptySlot) {
            effect = SheetExpandEffect(initiallyVisible, sheetState, shown, null)
            composerImpl.f0(effect)
        }
        val expandEffect = effect as Function2<*, *, *>
        composerImpl.p(false)
        // The effect is passed to b_2.f together with initiallyVisible.
        b_2.f(expandEffect, composerImpl, initiallyVisible)
        // While shown is false nothing is drawn; finalContent is still recorded so the restarter
        // gets the same content.
        if (shown.value as Boolean) {
            val insetsCache = v0_2.v
            // The caller's modifier is extended with a value read through c_2.e before it is given
            // to the sheet.
            val sheetModifier = d_2.F(finalModifier, c_2.e(composerImpl).e)
            val colorsLocal = LuxTheme.LocalLuxColors
            val containerColor = (composerImpl.j(colorsLocal) as AppThemeState).surface
            val contentColor = (composerImpl.j(colorsLocal) as AppThemeState).foreground
            val defaultSpacing = SpacingTokens.extraSmall
            // With an Int argument, RoundedCornerShape rounds every corner by 12 percent of the
            // shape's shorter side.
            val shape = RoundedCornerShape(12)
            composerImpl.V(5004770)
            // 0x70000000 covers slot 9, onDismiss; 536870912 is its high flag, so the dismiss
            // callback is rebuilt only when that flag is set or the slot is still empty.
            val dismissChanged = (dirty and 0x70000000) == 536870912
            var dismissValue = composerImpl.K()
            if (dismissChanged || dismissValue == emptySlot) {
                dismissValue = DismissCallback(1, onDismiss)
                composerImpl.f0(dismissValue)
            }
            val onDismissRequest = dismissValue as () -> Unit
            composerImpl.p(false)
            finalContent = currentContent
            // The body is SheetBodyContent, which captures content, texts, actions and onClose and
            // is remembered under a fixed key; the two trailing ints are fixed flag words for this
            // call.
            ModalSheets.modalBottomSheet(
                onDismissRequest, sheetModifier, sheetState, 0.0f, shape, containerColor, contentColor, 0.0f, 0L,
                null, null, null,
                ComposableBlocks.remember(
                    287548025,
                    SheetBodyContent(
                        finalContent, title, description, header, imageDescription, footnote, primaryAction,
                        secondaryAction, onClose
                    ),
                    composerImpl
                ),
                composerImpl, 805306368, 3464
            )
        } else {
            finalContent = currentContent
        }
    }
    // r() may return null; otherwise its d field receives a ModalSheetRestarter holding the same
    // arguments and both changed words.
    val scope = composerImpl.r()
    if (scope != null) {
        scope.d = ModalSheetRestarter(
            finalContent, title, description, header, imageDescription, footnote, primaryAction, secondaryAction,
            onClose, onDismiss, finalModifier, initiallyVisible, changed, changed1, defaults
        )
    }
}

/**
 * Draws a full-width header row holding a close button and optional trailing content, then a
 * divider. In the drawing branch the modifier argument is not read; EmptyModifier.INSTANCE is used
 * instead.
 */
fun renderSheetContent(
    onClose: (() -> Unit)?,
    modifier: EmptyModifier?,
    trailingContent: ((m_2, Int) -> Unit)?,
    composer: m_2,
    changed: Int
) {
    val composerImpl = composer as r_2
    composerImpl.W(-996767567)
    // onClose's slot comes from the caller or from h(onClose); slot 1 is forced to 0x30, both
    // flags, for modifier.
    var dirty = (if ((changed and 6) == 0) (if (composerImpl.h(onClose)) 4 else 2) or changed else changed) or 0x30
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.h(trailingContent)) 256 else 128)
    }
    val finalModifier: EmptyModifier?
    if ((dirty and 0x93) == 146 && composerImpl.z()) {
        composerImpl.Q()
        finalModifier = modifier
    } else {
        finalModifier = EmptyModifier.INSTANCE
        // Outer box node. The sequence used here repeats for every box and column in this file:
        // materialize the modifier, call Y, then k(nodeFactory) when S is true or i0() otherwise,
        // then run the measure policy, local map, key hash and modifier setters in this order.
        val rowModifier = o0_2.o(o0_2.c(finalModifier, 1.0f), 3)
        val topStart = Alignments.topStart
        val measurePolicy = o_2.d(topStart, false)
        val keyHash = java.lang.Long.hashCode(composerImpl.T)
        val localMap = composerImpl.l()
        val materialized = ModifierMaterializer.materialize(composerImpl, rowModifier)
        val nodeFactory = NodeSetters.nodeFactory
        composerImpl.Y()
        if (composerImpl.S) {
            composerImpl.k(nodeFactory)
        } else {
            composerImpl.i0()
        }
        val setMeasurePolicy = NodeSetters.setMeasurePolicy
        b_2.x(setMeasurePolicy, composerImpl, measurePolicy)
        val setLocalMap = NodeSetters.setLocalMap
        b_2.x(setLocalMap, composerImpl, localMap)
        val setKeyHash = NodeSetters.setKeyHash
        // The key-hash setter runs only when S is true or the value K returns differs from
        // keyHash.
        if (composerImpl.S || composerImpl.K() != keyHash) {
            N2_2.v(keyHash, composerImpl, keyHash, setKeyHash)
        }
        val setModifier = NodeSetters.setModifier
        b_2.x(setModifier, composerImpl, materialized)
        val boxScope = s_2.a
        // dirty and 0xe passes onClose's slot unchanged as slot 0 of iconButton; 0x30000 adds
        // fixed flags for the close icon content.
        MaterialWidgets.iconButton(onClose, null, false, null, ComposableContentLambda.closeIcon, composerImpl, dirty and 0xe or 0x30000, 30)
        composerImpl.V(1217533662)
        // The group is opened whether or not trailing content exists; without it only the close
        // button is drawn.
        if (trailingContent != null) {
            // The inner box is aligned to the center of the outer box through boxScope.
            val alignedModifier = boxScope.a(finalModifier, Alignments.center)
            val innerPolicy = o_2.d(topStart, false)
            val innerKeyHash = java.lang.Long.hashCode(composerImpl.T)
            val innerLocalMap = composerImpl.l()
            val innerMaterialized = ModifierMaterializer.materialize(composerImpl, alignedModifier)
            composerImpl.Y()
            if (composerImpl.S) {
                composerImpl.k(nodeFactory)
            } else {
                composerImpl.i0()
            }
            b_2.x(setMeasurePolicy, composerImpl, innerPolicy)
            b_2.x(setLocalMap, composerImpl, innerLocalMap)
            if (composerImpl.S || composerImpl.K() != innerKeyHash) {
                N2_2.v(innerKeyHash, composerImpl, innerKeyHash, setKeyHash)
            }
            b_2.x(setModifier, composerImpl, innerMaterialized)
            // dirty shr 6 and 0xe moves trailingContent's slot, bits 7 to 9, down to slot 0: a low
            // flag of 128 becomes 2.
            trailingContent.invoke(composerImpl, dirty shr 6 and 0xe)
            composerImpl.p(true)
        }
        // p(false) closes the conditional group and p(true) the outer box, before the divider is
        // drawn below the row.
        composerImpl.p(false)
        composerImpl.p(true)
        val dividerColor = (composerImpl.j(LuxTheme.LocalLuxColors) as AppThemeState).divider
        // The divider is given a thickness of 0.5 and the theme's divider color.
        MaterialWidgets.divider(o0_2.c(finalModifier, 1.0f), 0.5f, dividerColor, composerImpl, 48, 0)
    }
    val scope = composerImpl.r()
    if (scope != null) {
        // HeaderRestarter receives EmptyModifier.INSTANCE after a drawing pass, or the passed
        // modifier after a skip.
        scope.d = HeaderRestarter(onClose, finalModifier, trailingContent, changed, 4)
    }
}

/**
 * Draws an extraSmall spacer, then description as annotated text in the theme's text style and
 * foreground color with TextAlignment(3).
 */
fun renderVectorIcon(description: AnnotatedString?, composer: m_2, changed: Int) {
    val composerImpl = composer as r_2
    composerImpl.W(-2098802956)
    val dirty = if ((changed and 6) == 0) {
        changed or (if (composerImpl.f(description)) 4 else 2)
    } else {
        changed
    }
    // Skips when slot 0 holds only its low flag and z() returns true; a null description is passed
    // on to annotatedText unchanged.
    if ((dirty and 3) == 2 && composerImpl.z()) {
        composerImpl.Q()
    } else {
        d_2.g(composerImpl, d_2.w(EmptyModifier.INSTANCE, SpacingTokens.extraSmall.value))
        val style = (composerImpl.j(LuxTheme.LocalLuxTypography) as LuxTypography).text
        // dirty and 0xe forwards description's slot as slot 0; the other arguments are fixed.
        TextWidgets.annotatedText(
            description, null, (composerImpl.j(LuxTheme.LocalLuxColors) as AppThemeState).foreground, 0L, 0L,
            TextAlignment(3), 0L, 0, false, 0, 0, null, null, style, composerImpl, dirty and 0xe, 130554
        )
    }
    val scope = composerImpl.r()
    if (scope != null) {
        // TextRestarter is built with selector 2 and the description.
        scope.d = TextRestarter(changed, 2, description)
    }
}

/**
 * Draws an extraSmall spacer, then text in textExtraSmall and the greyMuted color;
 * renderSectionContent uses it for the footnote.
 */
fun renderLabel(text: String?, composer: m_2, changed: Int) {
    val composerImpl = composer as r_2
    composerImpl.W(1685213869)
    // Unlike its siblings this compares text with f on every pass, even when the caller already
    // filled slot 0.
    val dirty = changed or (if (composerImpl.f(text)) 4 else 2)
    if ((dirty and 3) == 2 && composerImpl.z()) {
        composerImpl.Q()
    } else {
        d_2.g(composerImpl, d_2.w(EmptyModifier.INSTANCE, SpacingTokens.extraSmall.value))
        val style = (composerImpl.j(LuxTheme.LocalLuxTypography) as LuxTypography).textExtraSmall
        TextWidgets.text(
            text, null, (composerImpl.j(LuxTheme.LocalLuxColors) as AppThemeState).greyMuted, 0L, null, 0L, null,
            TextAlignment(3), 0L, 0, false, 0, 0, style, composerImpl, dirty and 0xe, 0, 65018
        )
    }
    val scope = composerImpl.r()
    if (scope != null) {
        // LabelRestarter gets the text, the caller's changed and selector 0.
        scope.d = LabelRestarter(text, changed, 0)
    }
}

/**
 * Draws the drawable resource iconRes as an image inside a full-width box whose content is
 * centered, with extraLarge spacing on top; changed comes before composer in this signature.
 */
fun renderCounterText(iconRes: Int, changed: Int, composer: m_2) {
    val composerImpl = composer as r_2
    composerImpl.W(1283943628)
    var dirty = if ((changed and 6) == 0) {
        (if (composerImpl.d(iconRes)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        // Slot 1 is filled from the constant false and matches the slot renderSectionContent
        // forwards into it.
        dirty = dirty or (if (composerImpl.g(false)) 32 else 16)
    }
    // 18 is 0x12: bit 0 clear and low flags in slots 0 and 1.
    if ((dirty and 0x13) == 18 && composerImpl.z()) {
        composerImpl.Q()
    } else {
        val baseModifier = EmptyModifier.INSTANCE
        val boxModifier = d_2.A(o0_2.c(baseModifier, 1.0f), 0.0f, SpacingTokens.extraLarge.value, 0.0f, 0.0f, 13)
        val measurePolicy = o_2.d(Alignments.center, false)
        val keyHash = java.lang.Long.hashCode(composerImpl.T)
        val localMap = composerImpl.l()
        val materialized = ModifierMaterializer.materialize(composerImpl, boxModifier)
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
        // The painter is built from iconRes with slot 0's flags forwarded.
        io.reactivex.exceptions.a_2.b(
            PainterResources.painterResource(iconRes, dirty and 0xe, composerImpl), null, o0_2.j(baseModifier, 64f),
            null, null, 0.0f, null, composerImpl, 48, 120
        )
        // p(true) closes the box opened by Y.
        composerImpl.p(true)
    }
    val scope = composerImpl.r()
    if (scope != null) {
        // CounterTextRestarter gets iconRes and the caller's changed.
        scope.d = CounterTextRestarter(iconRes, changed)
    }
}

/**
 * Shows the information sheet for a plain string description and no custom content by forwarding
 * to showModalBottomSheet. Bit 0x400 of defaults marks visible as left out, and the sheet then
 * starts visible.
 */
fun showSheetWrapper(
    title: String?,
    description: String?,
    header: ImageSource?,
    imageDescription: String?,
    footnote: String?,
    primaryAction: LinkAction?,
    secondaryAction: LinkAction?,
    onClose: () -> Unit,
    onDismiss: () -> Unit,
    modifier: EmptyModifier?,
    visible: Boolean,
    composer: m_2,
    changed: Int,
    defaults: Int
) {
    val composerImpl = composer as r_2
    composerImpl.W(1325030868)
    // title and description are compared on every pass, so their slots never rely on the caller's
    // flags alone.
    var dirty = (if (composerImpl.f(title)) 4 else 2) or changed or (if (composerImpl.f(description)) 32 else 16)
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.f(header)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composerImpl.f(imageDescription)) 2048 else 1024)
    }
    // primaryAction, onClose and onDismiss are compared unconditionally as well; slot 9 gets
    // 0x30000000 for modifier.
    val dirty2 = (if ((changed and 0x6000) == 0) dirty or (if (composerImpl.f(footnote)) 16384 else 8192) else dirty) or
        (if (composerImpl.f(primaryAction)) 131072 else 65536)
    val dirty3 = (if ((0x180000 and changed) == 0) dirty2 or (if (composerImpl.f(secondaryAction)) 1048576 else 524288) else dirty2) or
        (if (composerImpl.h(onClose)) 8388608 else 4194304) or
        (if (composerImpl.h(onDismiss)) 67108864 else 33554432) or 0x30000000
    val visibleDefault = defaults and 0x400
    // visible has its own flag word: 6 when defaulted, else 4 or 2 from g(visible).
    val visibleDirty = if (visibleDefault != 0) {
        6
    } else if (composerImpl.g(visible)) {
        4
    } else {
        2
    }
    var isVisible = visible
    val finalModifier: EmptyModifier?
    if ((dirty3 and 0x12492493) == 306783378 && (visibleDirty and 3) == 2 && composerImpl.z()) {
        composerImpl.Q()
        finalModifier = modifier
    } else {
        // The drawing branch uses EmptyModifier.INSTANCE in place of the modifier argument.
        finalModifier = EmptyModifier.INSTANCE
        if (visibleDefault != 0) {
            isVisible = true
        }
        // description!! throws NullPointerException for a null description. dirty3 shl 3 moves
        // each slot up one place because the callee's slot 0 is content, so title's 4 becomes 32.
        // Masking with 0x7ffffc70 clears bits 0 to 3 and 7 to 9, so the callee compares content
        // and the freshly wrapped description itself. 0x36 fills slots 0 and 1 of changed1, and
        // visibleDirty shl 6 lands in slot 2; defaults 1 leaves content null.
        showModalBottomSheet(
            null, title, AnnotatedString(description!!), header, imageDescription, footnote, primaryAction,
            secondaryAction, onClose, onDismiss, finalModifier, isVisible, composerImpl,
            dirty3 shl 3 and 0x7ffffc70, 0x36 or (visibleDirty shl 6 and 0x380), 1
        )
    }
    val scope = composerImpl.r()
    if (scope != null) {
        // The restarter stores the original string description and the possibly substituted
        // isVisible.
        scope.d = SheetWrapperRestarter(
            title, description, header, imageDescription, footnote, primaryAction, secondaryAction, onClose,
            onDismiss, finalModifier, isVisible, changed, defaults
        )
    }
}

/**
 * Draws the sheet's drag handle, greyMuted while pressed and greyMedium otherwise, and clickable
 * only while sheetState.isVisible. The modifier argument is not read when drawing;
 * EmptyModifier.INSTANCE is used.
 */
fun renderBottomSheet(sheetState: ModalSheetState, modifier: ModifierChain?, composer: m_2, changed: Int) {
    val composerImpl = composer as r_2
    composerImpl.W(-20632940)
    // sheetState is always compared; slot 1 gets 0x30 for modifier.
    val dirty = (if (composerImpl.f(sheetState)) 4 else 2) or changed or 0x30
    val finalModifier: ModifierChain?
    if ((dirty and 0x13) == 18 && composerImpl.z()) {
        composerImpl.Q()
        finalModifier = modifier
    } else {
        val baseModifier = EmptyModifier.INSTANCE
        val colors = composerImpl.j(LuxTheme.LocalLuxColors) as AppThemeState
        var scopeValue = composerImpl.K()
        val emptySlot = l_2.a
        // The value from b_2.l is stored once; later passes read the same CoroutineScope back.
        if (scopeValue == emptySlot) {
            scopeValue = b_2.l(composerImpl)
            composerImpl.f0(scopeValue)
        }
        val coroutineScope = scopeValue as CoroutineScope
        composerImpl.V(1849434622)
        val remembered = composerImpl.K()
        // When the slot is empty the interaction source comes from rememberNewInteractionSource;
        // otherwise the stored one is reused.
        val interactionSource = (if (remembered == emptySlot) ComposerShortcuts.rememberNewInteractionSource(composerImpl) else remembered) as MutableInteractionSource
        composerImpl.p(false)
        // The press state comes from the same interaction source the clickable handle uses, so
        // pressing the handle changes its color.
        val handleColor = if (PressStates.collectIsPressed(interactionSource, composerImpl, 6).value as Boolean) colors.greyMuted else colors.greyMedium
        val visible = sheetState.isVisible
        composerImpl.V(1646596096)
        val handleModifier: ModifierChain
        if (visible) {
            composerImpl.V(-1633490746)
            // The click callback is rebuilt when h returns true for the scope or sheetState's slot
            // holds its high flag 4.
            val toggleChanged = composerImpl.h(coroutineScope) or ((dirty and 0xe) == 4)
            var toggleValue = composerImpl.K()
            if (toggleChanged || toggleValue == emptySlot) {
                // BoundCallback binds the coroutine scope and sheetState with selector 22.
                toggleValue = BoundCallback(coroutineScope, 22, sheetState)
                composerImpl.f0(toggleValue)
            }
            val onToggle = toggleValue as () -> Unit
            composerImpl.p(false)
            handleModifier = androidx.compose.foundation.a_2.c(baseModifier, interactionSource, null, false, null, onToggle, 28)
            finalModifier = baseModifier
        } else {
            finalModifier = baseModifier
            // While the sheet is hidden the handle gets the plain modifier and no click handling.
            handleModifier = baseModifier
        }
        composerImpl.p(false)
        SheetDefaults.INSTANCE.dragHandle(handleModifier, 0.0f, 0.0f, null, handleColor, composerImpl, 196608, 14)
    }
    val scope = composerImpl.r()
    if (scope != null) {
        // SheetHandleRestarter gets sheetState, the modifier actually used, the caller's changed
        // and selector 6.
        scope.d = SheetHandleRestarter(sheetState, finalModifier, changed, 6)
    }
}

/**
 * Lays out the sheet body: a scrolling column with an optional header image, then an inner column,
 * centered horizontally, holding title, description, primary button, secondary text button and
 * footnote in that order. Each child call gets flags shifted out of dirty into its own slots, or 0
 * so it compares its argument itself.
 */
fun renderSectionContent(
    title: String?,
    description: AnnotatedString?,
    header: ImageSource?,
    imageDescription: String?,
    footnote: String?,
    primaryAction: LinkAction?,
    secondaryAction: LinkAction?,
    composer: m_2,
    changed: Int
) {
    val composerImpl = composer as r_2
    composerImpl.W(-1541795112)
    var dirty: Int
    if ((changed and 6) == 0) {
        dirty = (if (composerImpl.f(title)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.f(description)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.f(header)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composerImpl.f(imageDescription)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composerImpl.f(footnote)) 16384 else 8192)
    }
    if ((0x30000 and changed) == 0) {
        dirty = dirty or (if (composerImpl.f(primaryAction)) 131072 else 65536)
    }
    if ((0x180000 and changed) == 0) {
        dirty = dirty or (if (composerImpl.f(secondaryAction)) 1048576 else 524288)
    }
    if ((0xc00000 and changed) == 0) {
        // Slot 7 is filled from the constant false and later forwarded to renderCounterText.
        dirty = dirty or (if (composerImpl.g(false)) 8388608 else 4194304)
    }
    // 4793490 is 0x492492: bit 0 clear and low flags in slots 0 to 7.
    if ((0x492493 and dirty) == 4793490 && composerImpl.z()) {
        composerImpl.Q()
    } else {
        val baseModifier = EmptyModifier.INSTANCE
        val scrollModifier = a2.M(baseModifier, a2.L(composerImpl), true)
        val verticalArrangement = k.c
        val measurePolicy = u_2.a(verticalArrangement, Alignments.start, composerImpl, 0)
        val keyHash = java.lang.Long.hashCode(composerImpl.T)
        val localMap = composerImpl.l()
        val materialized = ModifierMaterializer.materialize(composerImpl, scrollModifier)
        val nodeFactory = NodeSetters.nodeFactory
        composerImpl.Y()
        if (composerImpl.S) {
            composerImpl.k(nodeFactory)
        } else {
            composerImpl.i0()
        }
        val setMeasurePolicy = NodeSetters.setMeasurePolicy
        b_2.x(setMeasurePolicy, composerImpl, measurePolicy)
        val setLocalMap = NodeSetters.setLocalMap
        b_2.x(setLocalMap, composerImpl, localMap)
        val setKeyHash = NodeSetters.setKeyHash
        if (composerImpl.S || composerImpl.K() != keyHash) {
            N2_2.v(keyHash, composerImpl, keyHash, setKeyHash)
        }
        val setModifier = NodeSetters.setModifier
        b_2.x(setModifier, composerImpl, materialized)
        // Only a Url or a DrawableResource header draws anything above the text. Any other header,
        // including null, opens an empty group.
        if (header is Url) {
            composerImpl.V(459395729)
            // dirty shr 6 and 0x70 moves imageDescription's slot, bits 10 to 12, into slot 1 of
            // renderStatusText, its contentDescription; slot 0 stays empty, so the URL is compared
            // there.
            renderStatusText(header.url, imageDescription, composerImpl, dirty shr 6 and 0x70)
            composerImpl.p(false)
        } else if (header is DrawableResource) {
            composerImpl.V(459398479)
            // dirty shr 18 and 0x70 moves slot 7, the constant false, from bits 22 to 24 into bits
            // 4 to 6; iconRes carries no flags and is compared by renderCounterText.
            renderCounterText(header.resourceId, dirty shr 18 and 0x70, composerImpl)
            composerImpl.p(false)
        } else {
            composerImpl.V(459400555)
            composerImpl.p(false)
        }
        val centerHorizontally = Alignments.centerHorizontally
        // The inner column is spaced by medium and spans the width.
        val innerModifier = o0_2.c(d_2.w(baseModifier, SpacingTokens.medium.value), 1.0f)
        val innerPolicy = u_2.a(verticalArrangement, centerHorizontally, composerImpl, 48)
        val innerKeyHash = java.lang.Long.hashCode(composerImpl.T)
        val innerLocalMap = composerImpl.l()
        val innerMaterialized = ModifierMaterializer.materialize(composerImpl, innerModifier)
        composerImpl.Y()
        if (composerImpl.S) {
            composerImpl.k(nodeFactory)
        } else {
            composerImpl.i0()
        }
        b_2.x(setMeasurePolicy, composerImpl, innerPolicy)
        b_2.x(setLocalMap, composerImpl, innerLocalMap)
        if (composerImpl.S || composerImpl.K() != innerKeyHash) {
            N2_2.v(innerKeyHash, composerImpl, innerKeyHash, setKeyHash)
        }
        b_2.x(setModifier, composerImpl, innerMaterialized)
        // title's slot passes as is, while description's slot, bits 4 to 6, is shifted down 3 into
        // slot 0 of renderVectorIcon.
        renderHeaderText(title, composerImpl, dirty and 0xe)
        renderVectorIcon(description, composerImpl, dirty shr 3 and 0xe)
        composerImpl.V(722416902)
        // Each optional element opens its own group even when it is absent; the children get 0 as
        // changed and compare their argument themselves.
        if (primaryAction != null) {
            renderTitle(primaryAction, composerImpl, 0)
        }
        composerImpl.p(false)
        composerImpl.V(722418662)
        if (secondaryAction != null) {
            renderSubtitle(secondaryAction, composerImpl, 0)
        }
        composerImpl.p(false)
        composerImpl.V(722420290)
        if (footnote != null) {
            renderLabel(footnote, composerImpl, 0)
        }
        composerImpl.p(false)
        // The two p(true) calls close the inner column and then the outer one.
        composerImpl.p(true)
        composerImpl.p(true)
    }
    val scope = composerImpl.r()
    if (scope != null) {
        // SectionRestarter gets all seven arguments and the caller's changed.
        scope.d = SectionRestarter(title, description, header, imageDescription, footnote, primaryAction, secondaryAction, changed)
    }
}

/**
 * Draws an extraSmall spacer and a text button showing the action's label that calls its onClick;
 * renderSectionContent uses it for the secondary action.
 */
fun renderSubtitle(action: LinkAction?, composer: m_2, changed: Int) {
    val composerImpl = composer as r_2
    composerImpl.W(537078466)
    // action is compared on every pass and combined with the caller's flags before the skip test.
    if ((((if (composerImpl.f(action)) 4 else 2) or changed) and 3) == 2 && composerImpl.z()) {
        composerImpl.Q()
    } else {
        d_2.g(composerImpl, d_2.w(EmptyModifier.INSTANCE, SpacingTokens.extraSmall.value))
        // action!! throws NullPointerException for null; renderSectionContent calls this only with
        // a non-null action.
        Buttons.textButton(action!!.label as String?, null, false, null, action.onClick as (() -> Unit)?, composerImpl, 0, 14)
    }
    val scope = composerImpl.r()
    if (scope != null) {
        // LinkRestarter uses selector 1 here and 0 in renderTitle.
        scope.d = LinkRestarter(action, changed, 1)
    }
}

/**
 * Draws a medium spacer and a filled button that calls the action's onClick; the label comes from
 * TextButtonContent(1, action), remembered under a fixed key.
 */
fun renderTitle(action: LinkAction?, composer: m_2, changed: Int) {
    val composerImpl = composer as r_2
    composerImpl.W(819692926)
    if ((((if (composerImpl.f(action)) 4 else 2) or changed) and 3) == 2 && composerImpl.z()) {
        composerImpl.Q()
    } else {
        d_2.g(composerImpl, d_2.w(EmptyModifier.INSTANCE, SpacingTokens.medium.value))
        // action!! throws NullPointerException for null; 196608 is a fixed flag word for this
        // call.
        Buttons.filledButton(
            action!!.onClick as (() -> Unit)?, null, false, null,
            ComposableBlocks.remember(-1575640720, TextButtonContent(1, action), composerImpl), composerImpl, 196608, 30
        )
    }
    val scope = composerImpl.r()
    if (scope != null) {
        scope.d = LinkRestarter(action, changed, 0)
    }
}

/**
 * Loads imageUrl with the current image loader and draws it across the full width with
 * ContentScales.fit, keeping an aspect ratio in a state that ImageSizeEffect receives.
 */
fun renderStatusText(imageUrl: String?, contentDescription: String?, composer: m_2, changed: Int) {
    val composerImpl = composer as r_2
    composerImpl.W(1758114501)
    var dirty: Int
    if ((changed and 6) == 0) {
        dirty = (if (composerImpl.f(imageUrl)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.f(contentDescription)) 32 else 16)
    }
    if ((dirty and 0x13) == 18 && composerImpl.z()) {
        composerImpl.Q()
    } else {
        val imageLoader = ImageLoaders.current(composerImpl)
        composerImpl.V(5004770)
        // A high flag of 4 in the URL slot rebuilds both the ratio state and the request
        // configuration, so a new URL starts again without a known ratio.
        val urlBits = dirty and 0xe
        val urlChanged = urlBits == 4
        var ratioValue = composerImpl.K()
        val emptySlot = l_2.a
        if (urlChanged || ratioValue == emptySlot) {
            // The ratio state starts as null.
            ratioValue = b_2.t(null)
            composerImpl.f0(ratioValue)
        }
        val aspectRatio = ratioValue as W_2<Any?>
        composerImpl.p(false)
        composerImpl.V(-1633490746)
        // The effect is rebuilt when f returns true for the loader or the ratio state, then passed
        // to b_2.f with the loader.
        val effectChanged = composerImpl.f(imageLoader) or composerImpl.f(aspectRatio)
        var effect = composerImpl.K()
        if (effectChanged || effect == emptySlot) {
            effect = ImageSizeEffect(imageLoader, aspectRatio, null)
            composerImpl.f0(effect)
        }
        val sizeEffect = effect as Function2<*, *, *>
        composerImpl.p(false)
        b_2.f(sizeEffect, composerImpl, imageLoader)
        composerImpl.V(5004770)
        val requestChanged = urlBits == 4
        var requestValue = composerImpl.K()
        if (requestChanged || requestValue == emptySlot) {
            // imageUrl!! throws NullPointerException for a null URL; SemanticsSetter(imageUrl, 2)
            // is the configuration handed to buildImageRequest.
            requestValue = SemanticsSetter(imageUrl!!, 2)
            composerImpl.f0(requestValue)
        }
        val configureRequest = requestValue as (Any?) -> Unit
        composerImpl.p(false)
        val painter = ImagePainters.rememberPainter(ImageRequests.buildImageRequest(configureRequest), imageLoader, composerImpl)
        val contentScale = ContentScales.fit
        val imageModifier = o0_2.c(EmptyModifier.INSTANCE, 1.0f)
        // Reading aspectRatio.value here means a later change to the state reaches this image.
        val ratio = aspectRatio.value as Float?
        // Falls back to a 2:1 ratio until the image size is known.
        io.reactivex.exceptions.a_2.b(
            painter, contentDescription, d_2.i(imageModifier, if (ratio != null) ratio else 2.0f), null,
            contentScale, 0.0f, null, composerImpl, dirty and 0x70 or 0x6000, 104
        )
    }
    val scope = composerImpl.r()
    if (scope != null) {
        scope.d = TwoStringRestarter(imageUrl, contentDescription, changed, 1)
    }
}

/**
 * Draws a small spacer, then title in titleSmall and the foreground color.
 */
fun renderHeaderText(title: String?, composer: m_2, changed: Int) {
    val composerImpl = composer as r_2
    composerImpl.W(836026190)
    val dirty = if ((changed and 6) == 0) {
        changed or (if (composerImpl.f(title)) 4 else 2)
    } else {
        changed
    }
    // Skips when slot 0 holds only its low flag and z() returns true.
    if ((dirty and 3) == 2 && composerImpl.z()) {
        composerImpl.Q()
    } else {
        d_2.g(composerImpl, d_2.w(EmptyModifier.INSTANCE, SpacingTokens.small.value))
        val style = (composerImpl.j(LuxTheme.LocalLuxTypography) as LuxTypography).titleSmall
        TextWidgets.text(
            title, null, (composerImpl.j(LuxTheme.LocalLuxColors) as AppThemeState).foreground, 0L, null, 0L, null,
            TextAlignment(3), 0L, 0, false, 0, 0, style, composerImpl, dirty and 0xe, 0, 65018
        )
    }
    val scope = composerImpl.r()
    if (scope != null) {
        // TextRestarter is built with selector 1 and the title.
        scope.d = TextRestarter(changed, 1, title)
    }
}

/**
 * Returns a CompletableTask that already holds result, so callers receive a finished task.
 */
fun completedTask(result: Any?): CompletableTask {
    val taskQ = CompletableTask()
    taskQ.setResult(result)
    return taskQ
}

/**
 * Collects model.uiState, reads its title, loading and error flags, selection progress and brand
 * texts, binds eight handlers of the view model and passes everything to renderOnboardingContent.
 */
fun renderOnboardingItem(model: ItemOnboardingViewModel, composer: m_2, changed: Int) {
    val composerImpl = composer as r_2
    composerImpl.W(-1029547598)
    if ((((if (composerImpl.h(model)) 4 else 2) or changed) and 3) == 2 && composerImpl.z()) {
        composerImpl.Q()
    } else {
        // b_2.k is given model.uiState; all six fields below are read from the same value.
        val uiState = b_2.k(model.uiState, composerImpl)
        val title = (uiState.value as ItemOnboardingUiState).title
        val isLoading = (uiState.value as ItemOnboardingUiState).isLoading
        val isError = (uiState.value as ItemOnboardingUiState).isFullscreenErrorVisible
        val selection = (uiState.value as ItemOnboardingUiState).selectionProgress
        val primaryText = (uiState.value as ItemOnboardingUiState).brandTitle
        val secondaryText = (uiState.value as ItemOnboardingUiState).brandSubtitle
        // Each handler is a function reference bound to model with its method name and signature;
        // it is rebuilt only when h(model) returns true or the slot is empty, so the same object
        // is passed while model stays the same.
        composerImpl.V(5004770)
        val brandChanged = composerImpl.h(model)
        var brandValue = composerImpl.K()
        val emptySlot = l_2.a
        if (brandChanged || brandValue == emptySlot) {
            val reference = DelegatingFunctionReference(
                1, model, ItemOnboardingViewModel::class.java, "onBrandSelected",
                "onBrandSelected(Lde/fenrorel/lounge/pdp/domain/model/OnboardingItem;)V", 0, 14
            )
            composerImpl.f0(reference)
            brandValue = reference
        }
        composerImpl.p(false)
        val onBrandSelected = brandValue as (Any?) -> Unit
        composerImpl.V(5004770)
        val sizeChanged = composerImpl.h(model)
        var sizeValue = composerImpl.K()
        if (sizeChanged || sizeValue == emptySlot) {
            // onSizeSelected takes two items, brand and size, so its reference is built with arity
            // 2.
            val reference = ActionDispatcher(
                2, model, ItemOnboardingViewModel::class.java, "onSizeSelected",
                "onSizeSelected(Lde/fenrorel/lounge/pdp/domain/model/OnboardingItem;Lde/fenrorel/lounge/pdp/domain/model/OnboardingItem;)V",
                0, 12
            )
            composerImpl.f0(reference)
            sizeValue = reference
        }
        composerImpl.p(false)
        val onSizeSelected = sizeValue as (Any?, Any?) -> Unit
        composerImpl.V(5004770)
        val brandEditChanged = composerImpl.h(model)
        var brandEditValue = composerImpl.K()
        if (brandEditChanged || brandEditValue == emptySlot) {
            val reference = OnboardingActionFunction(0, model, ItemOnboardingViewModel::class.java, "onBrandEdit", "onBrandEdit()V", 0, 0)
            composerImpl.f0(reference)
            brandEditValue = reference
        }
        composerImpl.p(false)
        val onBrandEdit = brandEditValue as () -> Unit
        composerImpl.V(5004770)
        val sizeEditChanged = composerImpl.h(model)
        var sizeEditValue = composerImpl.K()
        if (sizeEditChanged || sizeEditValue == emptySlot) {
            val reference = DelegatingFunctionReference(
                1, model, ItemOnboardingViewModel::class.java, "onSizeEdit",
                "onSizeEdit(Lde/fenrorel/lounge/pdp/domain/model/OnboardingItem;)V", 0, 15
            )
            composerImpl.f0(reference)
            sizeEditValue = reference
        }
        composerImpl.p(false)
        val onSizeEdit = sizeEditValue as (Any?) -> Unit
        composerImpl.V(5004770)
        val recommendationChanged = composerImpl.h(model)
        var recommendationValue = composerImpl.K()
        if (recommendationChanged || recommendationValue == emptySlot) {
            val reference = OnboardingActionFunction(
                0, model, ItemOnboardingViewModel::class.java, "onGetRecommendation",
                "onGetRecommendation()V", 0, 1
            )
            composerImpl.f0(reference)
            recommendationValue = reference
        }
        composerImpl.p(false)
        val onGetRecommendation = recommendationValue as () -> Unit
        composerImpl.V(5004770)
        val dismissedChanged = composerImpl.h(model)
        var dismissedValue = composerImpl.K()
        if (dismissedChanged || dismissedValue == emptySlot) {
            val reference = OnboardingActionFunction(0, model, ItemOnboardingViewModel::class.java, "onDismissed", "onDismissed()V", 0, 2)
            composerImpl.f0(reference)
            dismissedValue = reference
        }
        composerImpl.p(false)
        val onDismissed = dismissedValue as () -> Unit
        composerImpl.V(5004770)
        val recoErrorChanged = composerImpl.h(model)
        var recoErrorValue = composerImpl.K()
        if (recoErrorChanged || recoErrorValue == emptySlot) {
            val reference = DelegatingFunctionReference(
                1, model, ItemOnboardingViewModel::class.java, "onRecoErrorContinue",
                "onRecoErrorContinue(Lde/fenrorel/lounge/pdp/ui/itemonboarding/OnboardingItemStep\$RecoFailedStep\$Type;)V",
                0, 16
            )
            composerImpl.f0(reference)
            recoErrorValue = reference
        }
        composerImpl.p(false)
        val onRecoErrorContinue = recoErrorValue as (Any?) -> Unit
        composerImpl.V(5004770)
        val unexpectedErrorChanged = composerImpl.h(model)
        var unexpectedErrorValue = composerImpl.K()
        if (unexpectedErrorChanged || unexpectedErrorValue == emptySlot) {
            val reference = OnboardingActionFunction(
                0, model, ItemOnboardingViewModel::class.java, "onUnexpectedErrorContinue",
                "onUnexpectedErrorContinue()V", 0, 3
            )
            composerImpl.f0(reference)
            unexpectedErrorValue = reference
        }
        composerImpl.p(false)
        // changed 0 adds no flags; renderOnboardingContent compares every argument on each pass
        // anyway.
        renderOnboardingContent(
            title, isLoading, isError, selection, primaryText, secondaryText, onBrandSelected, onSizeSelected,
            onBrandEdit, onSizeEdit, onGetRecommendation, onDismissed, onRecoErrorContinue,
            unexpectedErrorValue as () -> Unit, composerImpl, 0
        )
    }
    val scope = composerImpl.r()
    if (scope != null) {
        // ComposeLambda gets changed, selector 14 and model.
        scope.d = ComposeLambda(changed, 14, model)
    }
}

/**
 * Shows the onboarding bottom sheet with a remembered sheet state, the surface color, a drag
 * handle built on that state and OnboardingSheetContent as body; onDismissed is used as the
 * sheet's dismiss request.
 */
fun renderOnboardingContent(
    title: String?,
    isLoading: Boolean,
    isError: Boolean,
    selection: SelectionState?,
    primaryText: String?,
    secondaryText: String?,
    onBrandSelected: ((Any?) -> Unit)?,
    onSizeSelected: ((Any?, Any?) -> Unit)?,
    onBrandEdit: (() -> Unit)?,
    onSizeEdit: ((Any?) -> Unit)?,
    onGetRecommendation: (() -> Unit)?,
    onDismissed: (() -> Unit)?,
    onRecoErrorContinue: ((Any?) -> Unit)?,
    onUnexpectedErrorContinue: (() -> Unit)?,
    composer: m_2,
    changed: Int
) {
    val composerImpl = composer as r_2
    composerImpl.W(-1661967461)
    // Fourteen arguments need two words: dirty holds slots 0 to 9 and dirty1 slots 0 to 3 for the
    // last four; every argument is compared unconditionally.
    val dirty = changed or (if (composerImpl.f(title)) 4 else 2) or (if (composerImpl.g(isLoading)) 32 else 16) or
        (if (composerImpl.g(isError)) 256 else 128) or (if (composerImpl.f(selection)) 2048 else 1024) or
        (if (composerImpl.f(primaryText)) 16384 else 8192) or (if (composerImpl.f(secondaryText)) 131072 else 65536) or
        (if (composerImpl.h(onBrandSelected)) 1048576 else 524288) or
        (if (composerImpl.h(onSizeSelected)) 8388608 else 4194304) or
        (if (composerImpl.h(onBrandEdit)) 67108864 else 33554432) or
        (if (composerImpl.h(onSizeEdit)) 536870912 else 268435456)
    val dirty1 = (if (composerImpl.h(onGetRecommendation)) 4 else 2) or (if (composerImpl.h(onDismissed)) 32 else 16) or
        (if (composerImpl.h(onRecoErrorContinue)) 256 else 128) or
        (if (composerImpl.h(onUnexpectedErrorContinue)) 2048 else 1024)
    // 1170 is 0x492: bit 0 clear and low flags in dirty1's slots 0 to 3, on top of the same test
    // on dirty as in showModalBottomSheet.
    if ((dirty and 0x12492493) == 306783378 && (dirty1 and 0x493) == 1170 && composerImpl.z()) {
        composerImpl.Q()
    } else {
        val sheetState = ModalSheets.rememberSheetState(6, 2, composerImpl)
        // dirty1 shr 3 and 0xe moves onDismissed's slot, bits 4 to 6, into slot 0, because
        // onDismissed is the first argument here; the handle and body are remembered under fixed
        // keys.
        ModalSheets.modalBottomSheet(
            onDismissed, null, sheetState, 0.0f, null, (composerImpl.j(LuxTheme.LocalLuxColors) as AppThemeState).surface,
            0L, 0.0f, 0L,
            ComposableBlocks.remember(-1791469730, SheetHandleContent(sheetState, 2), composerImpl), null, null,
            ComposableBlocks.remember(
                -1092178786,
                OnboardingSheetContent(
                    onDismissed, title, selection, isLoading, isError, onUnexpectedErrorContinue, primaryText,
                    secondaryText, onBrandSelected, onSizeSelected, onBrandEdit, onSizeEdit, onGetRecommendation,
                    onRecoErrorContinue
                ),
                composerImpl
            ),
            composerImpl, dirty1 shr 3 and 0xe or 0x30000000, 3546
        )
    }
    val scope = composerImpl.r()
    if (scope != null) {
        // The restart lambda calls this function again with the captured arguments, the composer
        // it receives and b_2.B applied to changed with bit 0 set.
        scope.d = { restarted: Any?, _: Any? ->
            renderOnboardingContent(
                title, isLoading, isError, selection, primaryText, secondaryText, onBrandSelected, onSizeSelected,
                onBrandEdit, onSizeEdit, onGetRecommendation, onDismissed, onRecoErrorContinue,
                onUnexpectedErrorContinue, restarted as m_2, b_2.B(changed or 1)
            )
        }
    }
}

/**
 * Draws the body for the current onboarding step, chosen by the runtime type of selection.step: a
 * brand list, a size list, a completed summary with a recommendation action, or a recommendation
 * failure.
 */
fun renderOnboardingStep(
    selection: SelectionState,
    primaryText: String?,
    secondaryText: String?,
    onBrandSelected: ((Any?) -> Unit)?,
    onSizeSelected: ((Any?, Any?) -> Unit)?,
    onBrandEdit: (() -> Unit)?,
    onSizeEdit: ((Any?) -> Unit)?,
    onGetRecommendation: (() -> Unit)?,
    onRecoErrorContinue: ((Any?) -> Unit)?,
    composer: m_2,
    changed: Int
) {
    val composerImpl = composer as r_2
    composerImpl.W(-1232523621)
    val dirty = changed or (if (composerImpl.f(selection)) 4 else 2) or (if (composerImpl.f(primaryText)) 32 else 16) or
        (if (composerImpl.f(secondaryText)) 256 else 128) or (if (composerImpl.h(onBrandSelected)) 2048 else 1024) or
        (if (composerImpl.h(onSizeSelected)) 16384 else 8192) or (if (composerImpl.h(onBrandEdit)) 131072 else 65536) or
        (if (composerImpl.h(onSizeEdit)) 1048576 else 524288) or
        (if (composerImpl.h(onGetRecommendation)) 8388608 else 4194304) or
        (if (composerImpl.h(onRecoErrorContinue)) 67108864 else 33554432)
    // 38347922 is 0x2492492: bit 0 clear and low flags in slots 0 to 8.
    if ((0x2492493 and dirty) == 38347922 && composerImpl.z()) {
        composerImpl.Q()
    } else {
        val step = selection.step
        val isBrandStep = step is BrandSelectionStep
        val catalog = selection.onboardingContext
        if (isBrandStep) {
            composerImpl.V(955792009)
            // dirty and 0x1ff0 forwards slots 1 to 3, primaryText, secondaryText and
            // onBrandSelected, in place; catalog.brands in slot 0 carries no flags.
            BrandSelection.brandSelection(catalog.brands, primaryText, secondaryText, onBrandSelected, composerImpl, dirty and 0x1ff0)
            composerImpl.p(false)
        } else {
            val isSizeStep = step is SizeListStep
            val emptySlot = l_2.a
            if (isSizeStep) {
                composerImpl.V(955800153)
                val sizes = catalog.sizes
                val sizeStep = step as SizeListStep
                composerImpl.V(-1633490746)
                // The size callback captures sizeStep.selectedBrand, so it is rebuilt when
                // onSizeSelected's high flag 16384 is set or f returns true for step; picking size
                // S under brand B calls onSizeSelected(B, S).
                val sizeChanged = ((dirty and 0xe000) == 16384) or composerImpl.f(step)
                var sizeValue = composerImpl.K()
                if (sizeChanged || sizeValue == emptySlot) {
                    sizeValue = { size: Any? -> onSizeSelected?.invoke(sizeStep.selectedBrand, size) }
                    composerImpl.f0(sizeValue)
                }
                val onSizePicked = sizeValue as (Any?) -> Unit
                composerImpl.p(false)
                composerImpl.V(5004770)
                // onBrandEdit sits in slot 5, bits 16 to 18, with high flag 131072; the wrapper
                // drops its own argument.
                val brandEditChanged = (dirty and 0x70000) == 131072
                var brandEditValue = composerImpl.K()
                if (brandEditChanged || brandEditValue == emptySlot) {
                    brandEditValue = { _: Any? -> onBrandEdit?.invoke() }
                    composerImpl.f0(brandEditValue)
                }
                val onBrandEditClick = brandEditValue as (Any?) -> Unit
                composerImpl.p(false)
                // The size list gets the sizes, the selected brand, both callbacks and 0 as flags.
                A1_2.d(sizes, sizeStep.selectedBrand, onSizePicked, onBrandEditClick, composerImpl, 0)
                composerImpl.p(false)
            } else if (step is CompleteStep) {
                composerImpl.V(955809846)
                val completeStep = step
                composerImpl.V(5004770)
                val brandEditChanged = (dirty and 0x70000) == 131072
                var brandEditValue = composerImpl.K()
                if (brandEditChanged || brandEditValue == emptySlot) {
                    brandEditValue = { _: Any? -> onBrandEdit?.invoke() }
                    composerImpl.f0(brandEditValue)
                }
                val onBrandEditClick = brandEditValue as (Any?) -> Unit
                composerImpl.p(false)
                composerImpl.V(-1633490746)
                // onSizeEdit sits in slot 6 with high flag 1048576; the callback is also rebuilt
                // when step changes because it captures completeStep.selectedBrand.
                val sizeEditChanged = ((0x380000 and dirty) == 1048576) or composerImpl.f(step)
                var sizeEditValue = composerImpl.K()
                if (sizeEditChanged || sizeEditValue == emptySlot) {
                    sizeEditValue = { _: Any? -> onSizeEdit?.invoke(completeStep.selectedBrand) }
                    composerImpl.f0(sizeEditValue)
                }
                val onSizeEditClick = sizeEditValue as (Any?) -> Unit
                composerImpl.p(false)
                // dirty shr 9 and 0xe000 moves onGetRecommendation's slot, bits 22 to 24, into
                // bits 13 to 15, slot 4, its position in this call.
                com.bumptech.glide.c_2.g(
                    completeStep.selectedBrand, completeStep.selectedSize, onBrandEditClick, onSizeEditClick, onGetRecommendation,
                    composerImpl, dirty shr 9 and 0xe000
                )
                composerImpl.p(false)
            } else {
                // Any other step type closes the group just opened and throws
                // NoWhenBranchMatchedException.
                if (step !is RecoFailedStep) {
                    composerImpl.V(955790130)
                    composerImpl.p(false)
                    throw NoWhenBranchMatchedException()
                }
                composerImpl.V(955821372)
                val failedStep = step
                val failureTitle = failedStep.title
                val failureMessage = failedStep.subtitle
                composerImpl.V(-1633490746)
                // onRecoErrorContinue sits in slot 8 with high flag 67108864; the callback passes
                // failedStep.type and is rebuilt when step changes.
                val continueChanged = ((dirty and 0xe000000) == 67108864) or composerImpl.f(step)
                var continueValue = composerImpl.K()
                if (continueChanged || continueValue == emptySlot) {
                    continueValue = { onRecoErrorContinue?.invoke(failedStep.type) }
                    composerImpl.f0(continueValue)
                }
                val onContinue = continueValue as () -> Unit
                composerImpl.p(false)
                // The failure view gets the step's title, subtitle, the continue callback and 0 as
                // flags.
                z1_2.f(failureTitle, failureMessage, onContinue, composerImpl, 0)
                composerImpl.p(false)
            }
        }
    }
    val scope = composerImpl.r()
    if (scope != null) {
        // Same restart pattern as renderOnboardingContent: the captured arguments, the received
        // composer and b_2.B of changed with bit 0 set.
        scope.d = { restarted: Any?, _: Any? ->
            renderOnboardingStep(
                selection, primaryText, secondaryText, onBrandSelected, onSizeSelected, onBrandEdit, onSizeEdit,
                onGetRecommendation, onRecoErrorContinue, restarted as m_2, b_2.B(changed or 1)
            )
        }
    }
}
