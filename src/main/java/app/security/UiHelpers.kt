/*
 * Provides an abstract byte-and-text contract and a companion of static helpers for composable UI
 * pieces, text joining, coroutine bridges, colour lookup, filter-model conversion, lenient message
 * building and hex output. ThemedLabel and ThemedCaption each build a text style from the current
 * theme and pass it, with a background colour, to TextContainer, which lays the text out in a box.
 * ActionIcon and ToggleRow both take their slider colours from createTextColors before drawing a
 * slider thumb or track. joinTexts joins its parts through appendTrimmed. toSearchFilters flattens
 * a FilterUiModel2 into a FilterSelectionUiModel, and mergeSearchFilters writes such a selection
 * back onto a model. The remaining helpers stand alone and share no state.
 */
package app.security

import android.content.Context
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.o0_2
import androidx.compose.foundation.layout.o_2
import androidx.datastore.preferences.protobuf.x0_2
import app.catalog.uimodel.SortUiModel
import filter.ui.model.BrandFilterUiModel
import filter.ui.model.CategoryFilterUiModel
import filter.ui.model.ColorFilterUiModel
import filter.ui.model.FilterSelectionUiModel
import filter.ui.model.FilterUiModel2
import filter.ui.model.MaterialFilterUiModel
import filter.ui.model.MyFilterSelectionUiModel
import filter.ui.model.MyFilterUiModel
import filter.ui.model.PriceFilterUiModel
import filter.ui.model.PriceSelectionUiModel
import filter.ui.model.SizeFilterUiModel
import filter.ui.model.SortingUiModel
import io.reactivex.CompletableSource
import io.reactivex.SingleSource
import kotlinx.coroutines.rx2.await
import app.ui.theme.AppThemeState
import app.ui.theme.LuxColorScheme
import material.SliderPalette
import app.ui.theme.LuxTheme
import app.ui.theme.LuxTypography
import fonts.FontVariationSpec
import fonts.FontWeightSpec
import fonts.ResourceFontSpec
import androidx.compose.foundation.interaction.MutableInteractionSource
import tortemex.com.google.protobuf.N2_2
import material.SliderParts
import material.SliderTrackState
import compose.sheet.internal.V1_2 as TextComponents
import modifiers.Alignments
import modifiers.EmptyModifier
import modifiers.ModifierMaterializer
import modifiers.UiModifier
import androidx.compose.ui.graphics.RectangleShape
import semantics.SemanticsModifiers
import app.functions.TextStyleOverride as TextStyleSpec
import node.UiNodeSetters

import java.util.logging.Level
import java.util.logging.Logger

import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Subclasses supply the byte checks and conversions; the companion holds helpers that use no
 * instance state.
 */
abstract class UiHelpers {

    /**
     * Open, so subclasses may replace it. By default only a validationState result of exactly 0
     * counts as valid, and any other value counts as invalid.
     */
    open fun isValid(bytes: ByteArray, index: Int, limit: Int): Boolean {
        return validationState(bytes, index, limit) == 0
    }

    /**
     * The Int result is read by isValid, where 0 means valid and every other value means not
     * valid.
     */
    abstract fun validationState(bytes: ByteArray, index: Int, limit: Int): Int

    abstract fun decode(bytes: ByteArray, index: Int, size: Int): String

    abstract fun encode(text: String, out: ByteArray, offset: Int, length: Int): Int

    companion object {
        const val LABEL_STABILITY = 0
        const val CAPTION_STABILITY = 0
        const val CONTAINER_STABILITY = 0
        const val FILTER_PANEL_STABILITY = 0
        const val SLIDER_STABILITY = 0
        const val TRACK_STABILITY = 0
        const val VISIBILITY_STABILITY = 0

        /**
         * The preliminary cart's choices: one full-width button per order action, in
         * OrderActions.all's order, labelled by the action; a tap hands the action to onAction.
         */
        @androidx.compose.runtime.Composable
        @JvmStatic
        fun RenderContinueScreen(onAction: (app.checkout.OrderAction) -> Unit) {
            // Every button sits in one column with 16 dp padding on all sides, so the buttons
            // stack vertically in list order.
            androidx.compose.foundation.layout.Column(androidx.compose.ui.Modifier.padding(16.dp)) {
                // The cast throws ClassCastException when OrderActions.all is not a List. Each
                // action is captured in its own onClick lambda, so a tap reports that button's
                // action.
                for (action in app.checkout.OrderActions.all as List<app.checkout.OrderAction>) {
                    androidx.compose.material3.TextButton(onClick = { onAction(action) }, modifier = androidx.compose.ui.Modifier.fillMaxWidth()) {
                        androidx.compose.material3.Text(androidx.compose.ui.res.stringResource(action.labelRes))
                    }
                }
            }
        }

        // Label on the theme's highlight background; composer calls are in compiled form.
        @JvmStatic
        fun ThemedLabel(text: String, modifier: UiModifier?, composer2: androidx.compose.runtime.m_2, changed: Int, composer: Int) {
            val composerImpl = composer2 as androidx.compose.runtime.r_2
            composerImpl.W(415496207)
            // Bits 1–2 describe text. When the caller left them clear (changed and 6 == 0), they
            // become 4 or 2 depending on composerImpl.f(text). Otherwise the caller's bits are
            // kept.
            var dirty = if ((changed and 6) == 0) changed or (if (composerImpl.f(text)) 4 else 2) else changed
            // Bit 2 of the last argument marks the modifier as defaulted. The dirty bits for the
            // modifier are then forced to 0x30, and EmptyModifier is used further down.
            val modifierDefaulted = composer and 2
            var currentModifier = modifier
            if (modifierDefaulted != 0) {
                dirty = dirty or 0x30
            } else if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.f(modifier)) 32 else 16)
            }
            // 0x13 keeps bit 0, the low text bit and the low modifier bit. The test equals 18 (16
            // + 2) only when text and modifier both took the lower value, 2 and 16, and bit 0 is
            // clear. Only then is the z() result consulted before taking the Q() branch.
            if ((dirty and 0x13) == 18 && composerImpl.z()) {
                composerImpl.Q()
            } else {
                if (modifierDefaulted != 0) {
                    currentModifier = EmptyModifier.INSTANCE
                }
                val colorsLocal = LuxTheme.LocalLuxColors
                // The box background is the theme's highlight value. ThemedCaption takes
                // foreground here instead.
                val background = (composerImpl.j(colorsLocal) as AppThemeState).highlight
                val typography = composerImpl.j(LuxTheme.LocalLuxTypography) as LuxTypography
                composerImpl.V(1462768458)
                // Starts from the typography's button style and applies FontWeightSpec.emphasis.
                // The next create call layers a colour onto this result, so the order of the two
                // calls matters.
                val weightedStyle = TextStyleSpec.create(typography.button, 0L, 0L, FontWeightSpec.emphasis, null, 0L, null, 0L, null, 16777211)
                composerImpl.p(false)
                composerImpl.V(-2102734300)
                val style = TextStyleSpec.create(weightedStyle, (composerImpl.j(colorsLocal) as AppThemeState).background, 0L, null, null, 0L, null, 0L, null, 16777214)
                composerImpl.p(false)
                // The shift by 6 moves the modifier bits (0x70) into 0x1c00, which is the modifier
                // slot TextContainer reads at 0xc00. The 0xe mask passes the text bits through
                // unchanged. For example, dirty 0x12 becomes 0x400 | 0x2.
                TextContainer(text, style, background, currentModifier, composerImpl, ((dirty shl 6) and 0x1c00) or (dirty and 0xe))
            }
            // The restart lambda gets the resolved modifier, which is EmptyModifier when
            // defaulted. It also passes the original default mask, so defaulting is worked out
            // again on the next run.
            val restartModifier = currentModifier
            val scope = composerImpl.r()
            if (scope != null) {
                // The lambda calls ThemedLabel again with the same text and mask and with changed
                // or 1, which sets bit 0. A restarted call therefore never meets the 18 test at
                // the skip branch, because bit 0 is set.
                scope.d = { restartComposer: androidx.compose.runtime.m_2, _: Int ->
                    ThemedLabel(text, restartModifier, restartComposer, changed or 1, composer)
                }
            }
        }

        // Label on the theme's inverse surface; composer calls are in compiled form.
        @JvmStatic
        fun ThemedCaption(text: String, modifier: UiModifier?, composer2: androidx.compose.runtime.m_2, changed: Int, composer: Int) {
            val composerImpl = composer2 as androidx.compose.runtime.r_2
            composerImpl.W(-748401595)
            // Same bit packing and skip test as ThemedLabel: text in bits 1–2, modifier in bits
            // 4–5, and bit 2 of the last argument for the defaulted modifier.
            var dirty = if ((changed and 6) == 0) changed or (if (composerImpl.f(text)) 4 else 2) else changed
            val modifierDefaulted = composer and 2
            var currentModifier = modifier
            if (modifierDefaulted != 0) {
                dirty = dirty or 0x30
            } else if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.f(modifier)) 32 else 16)
            }
            if ((dirty and 0x13) == 18 && composerImpl.z()) {
                composerImpl.Q()
            } else {
                if (modifierDefaulted != 0) {
                    currentModifier = EmptyModifier.INSTANCE
                }
                val colorsLocal = LuxTheme.LocalLuxColors
                // This differs from ThemedLabel only in the foreground-coloured background. Both use
                // the background colour for the text.
                val background = (composerImpl.j(colorsLocal) as AppThemeState).foreground
                val typography = composerImpl.j(LuxTheme.LocalLuxTypography) as LuxTypography
                composerImpl.V(1462768458)
                val weightedStyle = TextStyleSpec.create(typography.button, 0L, 0L, FontWeightSpec.emphasis, null, 0L, null, 0L, null, 16777211)
                composerImpl.p(false)
                composerImpl.V(-2102734300)
                val style = TextStyleSpec.create(weightedStyle, (composerImpl.j(colorsLocal) as AppThemeState).background, 0L, null, null, 0L, null, 0L, null, 16777214)
                composerImpl.p(false)
                // Passes the flags to TextContainer with the same shift and mask as ThemedLabel.
                // The two labels differ only in the background colour.
                TextContainer(text, style, background, currentModifier, composerImpl, ((dirty shl 6) and 0x1c00) or (dirty and 0xe))
            }
            val restartModifier = currentModifier
            val scope = composerImpl.r()
            if (scope != null) {
                scope.d = { restartComposer: androidx.compose.runtime.m_2, _: Int ->
                    ThemedCaption(text, restartModifier, restartComposer, changed or 1, composer)
                }
            }
        }

        @JvmStatic
        fun createTextState(resId: Int, weight: FontWeightSpec): ResourceFontSpec {
            return ResourceFontSpec(resId, weight, FontVariationSpec())
        }

        // Padded box with a background color that holds a single text.
        @JvmStatic
        fun TextContainer(text: String, style: TextStyleSpec, color: Long, modifier: UiModifier?, composer2: androidx.compose.runtime.m_2, changed: Int) {
            val composerImpl = composer2 as androidx.compose.runtime.r_2
            composerImpl.W(458431294)
            // Each parameter has a two-bit slot that is filled only when the caller left it clear.
            // Text uses 2/4, style 16/32, colour 128/256 and modifier 1024/2048. The colour goes
            // through e() because it is a Long, while the others go through f().
            var dirty = if ((changed and 6) == 0) (if (composerImpl.f(text)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.f(style)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.e(color)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composerImpl.f(modifier)) 2048 else 1024)
            }
            // 0x493 is 1171, one low bit per parameter plus bit 0. The result equals 1170 only
            // when all four parameters took the lower value and bit 0 is clear.
            if ((dirty and 0x493) == 1170 && composerImpl.z()) {
                composerImpl.Q()
            } else {
                composerImpl.V(1849434622)
                // A new, empty semantics lambda is created only when K() returns the sentinel
                // l_2.a, and it is then handed to f0. Any other returned value is cast and used as
                // is.
                var semanticsBlock = composerImpl.K()
                if (semanticsBlock === androidx.compose.runtime.l_2.a) {
                    semanticsBlock = { _: Any? -> }
                    composerImpl.f0(semanticsBlock)
                }
                @Suppress("UNCHECKED_CAST")
                val properties = semanticsBlock as (Any?) -> Unit
                composerImpl.p(false)
                // modifier must not be null here; the !! throws NullPointerException otherwise.
                // The caller's modifier is wrapped in the semantics block first, and colour with
                // RectangleShape and the 8f/3f and 3 arguments are applied on top of it.
                val boxModifier = o0_2.p(androidx.compose.foundation.layout.d_2.x(androidx.compose.foundation.a_2.b(SemanticsModifiers.semantics(modifier!!,
                        true, properties), color, RectangleShape), 8f, 3f), 3)
                // Box node: create or reuse the node, then apply its updaters
                val measurePolicy = o_2.d(Alignments.defaultAlignment, false)
                // The hash is taken before the node is set up. It is written through
                // setCompositeKeyHash only when S is true or the value from K() differs from it.
                val compositeKeyHash = composerImpl.T.hashCode()
                val localMap = composerImpl.l()
                val materialized = ModifierMaterializer.materialize(composerImpl, boxModifier)
                val factory = UiNodeSetters.factory
                composerImpl.Y()
                if (composerImpl.S) {
                    composerImpl.k(factory)
                } else {
                    composerImpl.i0()
                }
                androidx.compose.runtime.b_2.x(UiNodeSetters.setMeasurePolicy, composerImpl, measurePolicy)
                androidx.compose.runtime.b_2.x(UiNodeSetters.setLocalMap, composerImpl, localMap)
                val setCompositeKeyHash = UiNodeSetters.setCompositeKeyHash
                if (composerImpl.S || composerImpl.K() != compositeKeyHash) {
                    N2_2.v(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                }
                androidx.compose.runtime.b_2.x(UiNodeSetters.setModifier, composerImpl, materialized)
                // dirty and 0xe passes the text bits through. Shifting by 15 moves the style bits
                // (0x70) into 0x380000, the slot that matches the style argument here. For
                // example, a style value of 0x20 becomes 0x100000.
                TextComponents.text(text, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, style, composerImpl, dirty and 0xe,
                        (dirty shl 15) and 0x380000, 65534)
                composerImpl.p(true)
            }
            // The restart lambda calls TextContainer again with every original argument and with
            // changed or 1.
            val scope = composerImpl.r()
            if (scope != null) {
                scope.d = { restartComposer: androidx.compose.runtime.m_2, _: Int ->
                    TextContainer(text, style, color, modifier, restartComposer, changed or 1)
                }
            }
        }

        @JvmStatic
        fun ActionIcon(action: MutableInteractionSource, composer2: androidx.compose.runtime.m_2, changed: Int) {
            val composerImpl = composer2 as androidx.compose.runtime.r_2
            composerImpl.W(499332949)
            // Unlike the other composables here, the action bits are always computed and ORed into
            // changed, even when the caller had set them.
            val dirty = (if (composerImpl.f(action)) 4 else 2) or changed
            if ((dirty and 3) == 2 && composerImpl.z()) {
                composerImpl.Q()
            } else {
                val parts = SliderParts.INSTANCE
                val modifier = EmptyModifier.INSTANCE
                val colors = createTextColors(composerImpl)
                val thumbSize = 24f
                // The thumb gets EmptyModifier and a 24 by 24 size built by x0_2.b. Its colours
                // are the palette that createTextColors made for this composer.
                parts.thumb(action, modifier, colors, false, x0_2.b(thumbSize, thumbSize), composerImpl, (dirty and 0xe) or 0x36030, 8)
            }
            val scope = composerImpl.r()
            if (scope != null) {
                scope.d = { restartComposer: androidx.compose.runtime.m_2, _: Int ->
                    ActionIcon(action, restartComposer, changed or 1)
                }
            }
        }

        @JvmStatic
        fun ToggleRow(s: SliderTrackState, composer2: androidx.compose.runtime.m_2, changed: Int) {
            val composerImpl = composer2 as androidx.compose.runtime.r_2
            composerImpl.W(-1652458018)
            // When the caller left bits 1–2 clear, bit 3 of changed decides how s is tested: f(s)
            // when bit 3 is clear, h(s) when it is set. The result adds 4 or 2.
            val dirty = if ((changed and 6) == 0) {
                (if (if ((changed and 8) == 0) composerImpl.f(s) else composerImpl.h(s)) 4 else 2) or changed
            } else {
                changed
            }
            if ((dirty and 3) == 2 && composerImpl.z()) {
                composerImpl.Q()
            } else {
                val parts = SliderParts.INSTANCE
                val modifier = o0_2.d(EmptyModifier.INSTANCE, 2f)
                val colors = createTextColors(composerImpl)
                composerImpl.V(1849434622)
                var stopIndicator = composerImpl.K()
                if (stopIndicator === androidx.compose.runtime.l_2.a) {
                    // The two-argument lambda has an empty body, so the stop-indicator drawer
                    // handed to track draws nothing.
                    stopIndicator = { _: Any?, _: Any? -> }
                    composerImpl.f0(stopIndicator)
                }
                @Suppress("UNCHECKED_CAST")
                val drawStopIndicator = stopIndicator as (Any?, Any?) -> Unit
                composerImpl.p(false)
                // The same slider palette as ActionIcon is used. Only the state bits (dirty and
                // 0xe) vary between calls; the rest of the flag word is fixed.
                parts.track(s, modifier, false, colors, drawStopIndicator, null, 0, 0.0f, composerImpl, 0x6186038 or (dirty and 0xe), 164)
            }
            val scope = composerImpl.r()
            if (scope != null) {
                scope.d = { restartComposer: androidx.compose.runtime.m_2, _: Int ->
                    ToggleRow(s, restartComposer, changed or 1)
                }
            }
        }

        @JvmStatic
        fun appendTrimmed(s: String?, builder: StringBuilder) {
            // A null or empty s adds nothing, not even a separator.
            if (s != null && s.length > 0) {
                val current = builder.toString()
                // The " - " separator goes in only when the builder already holds text. For
                // example, "A" followed by " B " gives "A - B".
                if (current.length > 0) {
                    builder.append(" ")
                    builder.append("-")
                    builder.append(" ")
                }
                // Trims every character at or below the space character from both ends, which
                // covers control characters as well as spaces.
                builder.append(s.trim { it <= ' ' })
            }
        }

        @JvmStatic
        suspend fun awaitCallback(source: CompletableSource) {
            // The wait can be cancelled; the served rx2 await disposes of the subscription then.
            source.await()
        }

        @JvmStatic
        suspend fun awaitSingleCallback(source: SingleSource<*>): Any? {
            // Resumes with the single's success value. An error from the source is thrown out of
            // this call instead.
            return source.await()
        }

        @JvmStatic
        suspend fun awaitClose(scope: ProducerScope<*>, block: () -> Unit) {
            // Throws IllegalStateException unless called from the producer's own coroutine, whose
            // Job is the scope itself.
            check(coroutineContext[Job] === scope) { "awaitClose() can only be invoked from the producer context" }
            try {
                // Suspends until the channel closes, at which point the close handler resumes the
                // coroutine. Cancelling the caller ends the wait by throwing
                // CancellationException.
                suspendCancellableCoroutine<Unit> { continuation ->
                    scope.invokeOnClose { continuation.resume(Unit) }
                }
            } finally {
                // Runs on a normal close and also on cancellation, so the cleanup block is not
                // skipped.
                block()
            }
        }

        @JvmStatic
        fun joinTexts(first: String?, second: String?, third: String?, fallback: String?, forceFallback: Boolean, preferFirst: Boolean): String {
            val builder = StringBuilder()
            // Only one of first or second is used, chosen by preferFirst; the other is ignored.
            if (preferFirst) {
                appendTrimmed(first, builder)
            } else {
                appendTrimmed(second, builder)
            }
            appendTrimmed(third, builder)
            // The fallback joins when it is forced or when nothing else produced text. For
            // example, ("A", null, null, "X", false, true) gives "A", and with forceFallback true
            // it gives "A - X". All-null parts with fallback "X" give "X".
            if (forceFallback || builder.length == 0) {
                appendTrimmed(fallback, builder)
            }
            return builder.toString()
        }

        @JvmStatic
        fun resolveColorFromAttr(attr: Int, context: Context, componentName: String): Int {
            // Throws when the attribute cannot be resolved in the context's theme; componentName
            // feeds the error message.
            val typedValue = com.google.android.material.resources.MaterialAttributes.resolveTypedValueOrThrow(context, attr, componentName)
            val resourceId = typedValue.resourceId
            // A non-zero resourceId means the attribute points to a colour resource, which
            // getColor reads. Otherwise data holds the colour value directly.
            if (resourceId != 0) {
                return context.getColor(resourceId)
            }
            return typedValue.data
        }

        @JvmStatic
        fun toSearchFilters(model: FilterUiModel2): FilterSelectionUiModel {
            val categoryFilter = model.categoryFilter
            val categories = categoryFilter?.categoriesSelection
            val sizeFilter = model.sizeFilter
            val sizes = sizeFilter?.sizeSelection
            val colorFilter = model.colorFilter
            val colors = colorFilter?.colorSelection
            val priceFilter = model.priceFilter
            // A null price filter gives a null price. Otherwise the current min and max and the
            // original bounds are copied one to one.
            val price = if (priceFilter != null) {
                PriceSelectionUiModel(priceFilter.minPrice, priceFilter.maxPrice, priceFilter.originalMinPrice, priceFilter.originalMaxPrice)
            } else {
                null
            }
            val myFilter = model.myFilter
            val myFilterSelection = if (myFilter != null) {
                // Keeps only the size selection, the switch state and the all-categories flag of
                // the model's own filter.
                MyFilterSelectionUiModel(myFilter.sizeSelection, myFilter.switchedOn, myFilter.hasAllCategories)
            } else {
                null
            }
            val brandFilter = model.brandFilter
            val brands = brandFilter?.brandSelection
            val materialFilter = model.materialFilter
            val materials = materialFilter?.materialSelection
            // The first selected option wins. With no selected option, or no sorting at all, the
            // result is null.
            val sortType = model.sorting?.sortOptions?.firstOrNull { it.isSelected }?.sortType
            // Copied unchanged, so the selection reports the same item count as the model.
            val itemCount = model.itemCount
            return FilterSelectionUiModel(categories, sizes, colors, price, myFilterSelection, brands, materials, sortType, itemCount)
        }

        @JvmStatic
        fun mergeSearchFilters(model: FilterUiModel2, selection: FilterSelectionUiModel): FilterUiModel2 {
            val categories = selection.categories
            // Each block below works the same way. A null part in the selection gives a null
            // filter, even when the model has one. A non-null part replaces only the selection
            // field of the model's filter, or of a fresh default filter when the model has none.
            val categoryFilter = if (categories != null) {
                (model.categoryFilter ?: CategoryFilterUiModel()).copy(categoriesSelection = categories)
            } else {
                null
            }
            val sizes = selection.sizes
            val sizeFilter = if (sizes != null) {
                (model.sizeFilter ?: SizeFilterUiModel()).copy(sizeSelection = sizes)
            } else {
                null
            }
            val colors = selection.colors
            val colorFilter = if (colors != null) {
                (model.colorFilter ?: ColorFilterUiModel()).copy(colorSelection = colors)
            } else {
                null
            }
            val priceSelection = selection.price
            val priceFilter = if (priceSelection != null) {
                // With no model price filter, the bounds come from the selection's original
                // prices. Otherwise the model's new-price flag, enabled, current selection and
                // original bounds stay, and only min and max come from the selection.
                val base = model.priceFilter ?: PriceFilterUiModel(priceSelection.originalMinPrice, priceSelection.originalMaxPrice)
                PriceFilterUiModel(base.originalMinPrice, base.originalMaxPrice, base.isNewPriceFilter, priceSelection.minPrice, priceSelection.maxPrice, base.enabled,
                        base.currentSelection)
            } else {
                null
            }
            val myFilterSelection = selection.myFilter
            val myFilter = if (myFilterSelection != null) {
                val base = model.myFilter ?: MyFilterUiModel()
                val myFilterSizes = myFilterSelection.myFilterSizes
                // Each list of sizes becomes a set, so duplicate entries collapse, and the outer
                // map becomes mutable. A null map stays null.
                val sizeSelection = myFilterSizes?.mapValues { it.value.toSet() }?.toMutableMap()
                val hasAllCategories = myFilterSelection.hasAllCategories
                base.copy(sizeSelection = sizeSelection, switchedOn = myFilterSelection.myFilterSwitchedOn, hasAllCategories = hasAllCategories)
            } else {
                null
            }
            val brands = selection.brands
            val brandFilter = if (brands != null) {
                (model.brandFilter ?: BrandFilterUiModel()).copy(brandSelection = brands.toMutableMap())
            } else {
                null
            }
            val materials = selection.materials
            val materialFilter = if (materials != null) {
                (model.materialFilter ?: MaterialFilterUiModel()).copy(materialSelection = materials)
            } else {
                null
            }
            val sortType = selection.sorting
            val sorting = if (sortType != null) {
                val base = model.sorting ?: SortingUiModel(emptyList())
                // Only options whose sortType equals the selection stay selected, so if none match,
                // none is selected. An empty option list gets a single selected option with an
                // empty label.
                val sortOptions = base.sortOptions.map { it.copy(isSelected = it.sortType == sortType) }
                SortingUiModel(sortOptions.ifEmpty { listOf(SortUiModel(sortType, "", true)) })
            } else {
                null
            }
            val itemCount = selection.itemCount
            return FilterUiModel2(categoryFilter, sizeFilter, colorFilter, priceFilter, myFilter, brandFilter, materialFilter, sorting, itemCount)
        }

        // Fills the "%s" slots of the template with the arguments and appends the rest in brackets.
        @JvmStatic
        fun formatMessage(vararg os: Any?): String {
            @Suppress("UNCHECKED_CAST")
            val args = os as Array<Any?>
            for (index in args.indices) {
                val o = args[index]
                val s: String
                if (o == null) {
                    s = "null"
                } else {
                    // A toString that throws is replaced by "<ClassName@hash threw
                    // ExceptionName>", and the exception is logged at WARNING level.
                    s = try {
                        o.toString()
                    } catch (e: Exception) {
                        val objectToString = o.javaClass.name + "@" + Integer.toHexString(System.identityHashCode(o))
                        Logger.getLogger("com.google.common.base.Strings")
                                .logp(Level.WARNING, "com.google.common.base.Strings", "lenientToString",
                                "Exception during lenientFormat for " + objectToString, e)
                        "<" + objectToString + " threw " + e.javaClass.name + ">"
                    }
                }
                args[index] = s
            }
            // 29 is the template's length, and each argument is given about 16 characters of room
            // in the initial capacity.
            val builder = StringBuilder(args.size * 16 + 29)
            var templateStart = 0
            var i = 0
            while (i < args.size) {
                // The template holds no "%s", so indexOf returns -1 at once and no argument goes
                // into the template.
                val placeholderStart = "expected a non-null reference".indexOf("%s", templateStart)
                if (placeholderStart == -1) {
                    break
                }
                builder.append("expected a non-null reference", templateStart, placeholderStart)
                builder.append(args[i])
                i++
                templateStart = placeholderStart + 2
            }
            // Appends the template from the last position used to its end at 29. With no slots,
            // that is the whole template.
            builder.append("expected a non-null reference", templateStart, 29)
            // Any arguments left unused are listed in brackets. For example, ("x", null) gives
            // "expected a non-null reference [x, null]".
            if (i < args.size) {
                builder.append(" [")
                builder.append(args[i])
                for (rest in i + 1 until args.size) {
                    builder.append(", ")
                    builder.append(args[rest])
                }
                builder.append(']')
            }
            return builder.toString()
        }

        @JvmStatic
        fun createTextColors(composer2: androidx.compose.runtime.m_2): SliderPalette {
            val composerImpl = composer2 as androidx.compose.runtime.r_2
            composerImpl.V(-783976161)
            // The first two slots take the scheme's primary colour, and the remaining eight all
            // take its outline colour.
            val thumbColor = LuxColorScheme.current(composerImpl).primary
            val activeTrackColor = LuxColorScheme.current(composerImpl).primary
            val outline1 = LuxColorScheme.current(composerImpl).outline
            val outline2 = LuxColorScheme.current(composerImpl).outline
            val outline3 = LuxColorScheme.current(composerImpl).outline
            val outline4 = LuxColorScheme.current(composerImpl).outline
            val outline5 = LuxColorScheme.current(composerImpl).outline
            val outline6 = LuxColorScheme.current(composerImpl).outline
            val outline7 = LuxColorScheme.current(composerImpl).outline
            val outline8 = LuxColorScheme.current(composerImpl).outline
            val palette = SliderPalette(thumbColor, activeTrackColor, outline2, outline1, outline3, outline4, outline5, outline6, outline7, outline8)
            composerImpl.p(false)
            return palette
        }

        /** The string of resource id, read from the resources that the composer provides. */
        @JvmStatic
        fun getStringRes(composer: androidx.compose.runtime.m_2, id: Int): String = I0.d_2.N(composer, id)

        /**
         * Makes the same call with the same arguments as getStringRes.
         */
        @JvmStatic
        fun getString(composer: androidx.compose.runtime.m_2, id: Int): String = I0.d_2.N(composer, id)

        /**
         * Makes the same call with the same arguments as getStringRes.
         */
        @JvmStatic
        fun resolveString(composer: androidx.compose.runtime.m_2, id: Int): String = I0.d_2.N(composer, id)

        /**
         * Writes the bytes from..until-1 of value (byte 0 the most significant) as two lower-case
         * hex digits each into dst, starting at dstIndex.
         */
        @JvmStatic
        fun writeLongBytes(value: Long, dst: ByteArray, dstIndex: Int, from: Int, until: Int) {
            var index = dstIndex
            for (byteIndex in from until until) {
                // With from and until in 0..8, byte index k comes from shift 56 − 8k, so index 0
                // is the top byte. For example, value 0x1234 with from 6 and until 8 writes the
                // four bytes of "1234".
                val byte = (value ushr ((7 - byteIndex) * 8)).toInt() and 0xff
                // dst needs 2 × (until − from) free bytes starting at dstIndex, or an
                // ArrayIndexOutOfBoundsException is thrown. When from is not below until, nothing
                // is written.
                dst[index++] = HEX_DIGITS[byte ushr 4].code.toByte()
                dst[index++] = HEX_DIGITS[byte and 0xf].code.toByte()
            }
        }

        /**
         * Indexed by a nibble from 0 to 15; both byte ushr 4 and byte and 0xf stay in that range.
         */
        private const val HEX_DIGITS = "0123456789abcdef"

        /** The strings joined by single spaces, or null when there are none. */
        @JvmStatic
        fun joinScopes(scopes: Iterable<String>?): String? =
            scopes?.joinToString(" ")?.takeIf { it.isNotEmpty() }
    }
}
