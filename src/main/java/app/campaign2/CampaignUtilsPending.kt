package app.campaign2

import app.campaign.BaseProperties
import app.campaign.CampaignBlockUiModel
import app.campaign.Discount
import app.campaign.Label
import app.catalog.state.ItemPrefetcher
import app.catalog2.FunctionAdapter
import app.checks.Requirements
import app.collections.ArrayUtils
import app.collections.SequenceWrapper
import app.colors.CampaignColors
import app.common.SelectionChange
import app.compose.banner.InlineBannerRestart
import app.compose.click.BannerActionClick
import app.compose.details.CampaignDetailsRestart
import app.compose.discount.DiscountLabelRestart
import app.compose.header.BannerHeaderRestart
import lazygrid.SemanticsActionLambda
import app.compose.semantics.MergedSemanticsLambda
import app.compose3.ColorLambda
import app.compose3.ImageLambda
import app.compose3.MiniCampaignSemantics
import app.compose3.TextLambda
import app.db.DbConnection
import app.di.ApplicationComponents
import app.discount.DiscountText
import androidx.appcompat.content.res.AppCompatResources
import app.font.FontWeights
import app.format.StringParts
import app.functions.Indicator
import app.functions.ScopeKey
import app.functions.TextFunctions
import app.functions.TextStyleOverride
import app.geometry.Bounds
import app.geometry.RoundRect
import app.gesture.EditCommandSink
import app.graphics.ColorPaint
import app.images.Placeholders
import app.immutable.PersistentItems
import app.input.CommitEdit
import app.input.DeleteAroundEdit
import app.input.EditStep
import app.input.SelectionEdit
import app.layout.node.NodeKinds
import app.links.LinkButtons
import app.locale.LocaleLists
import app.log.AppHelpers
import app.log.WorkChain
import app.log.WorkManagerHolder
import app.loyalty3.BannerAction
import app.loyalty3.LoyaltyInlineBannerUiModel
import app.platform.PlatformLocals
import app.plus.PlusComponents
import app.range.IndexIterator
import app.resources.StringResources
import app.scale.ScaleModes
import app.semantics.SemanticsModifiers
import app.sequence.FilterSequence
import app.sequence.toList
import app.text.TextAlignment
import app.transition.ParcelWireUtils
import app.types.TypeCasts
import app.ui.compose.SpacingTokens
import app.ui.core.Alignments
import app.ui.core.ModifierFill
import app.ui.core.ModifierMaterializer
import app.ui.core.UiModifier
import app.ui.theme.AppThemeState
import app.ui.theme.LuxTheme
import app.ui.theme.LuxTypography
import app.util2.AppUtils
import compose.sheet.internal.Button2
import tortemex.com.google.protobuf.N2_2
import android.content.Context
import android.content.res.Configuration
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.inputmethod.HandwritingGesture
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.VerticalAlignElement
import androidx.compose.foundation.layout.o0_2
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.d0_2
import androidx.work.ExistingWorkPolicy
import com.google.android.gms.internal.measurement.a2
import de.fenrorel.lounge.compose.lux.PlusLabelSize
import de.fenrorel.lounge.solnomex.ui.model.SolnoMexBlockType
import java.util.Collections
import kotlin.time.DurationUnit

// Companion members of CampaignUtils that no other file names and no kept member calls (moved
// text unchanged, out of the build). They return to CampaignUtils once a caller appears.
@Suppress("UNCHECKED_CAST")
abstract class CampaignUtilsPending {
    // CampaignUtils' one instance member: nothing extends CampaignUtils or calls it (moved text unchanged).
    open fun enqueue(request: QueuedWork) {
        val list = Collections.singletonList(request)
        // The receiver must also be a WorkManagerHolder, otherwise this cast throws
        // ClassCastException.
        val workManager = this as WorkManagerHolder
        if (list.isEmpty()) {
            throw IllegalArgumentException("enqueue needs at least one WorkRequest.")
        }
        WorkChain(workManager, null, ExistingWorkPolicy.KEEP, list).enqueue()
    }

        @JvmStatic
        fun getChildViews(view: RecyclerView): List<*> {
            val children = SequenceWrapper(1, view)
            val filter = FunctionAdapter(20, view)
            return toList(FilterSequence(children, 1, filter))
        }

        // Extracts the 5-bit field at the given shift.
        @JvmStatic
        fun extractBits(value: Int, position: Int): Int {
            // For example, value 0x3E0 at position 5 gives 31; the result is always in 0..31.
            return (value shr position) and 0x1f
        }

        @JvmStatic
        fun isAtScrollEnd(scrollState: ItemPrefetcher, delta: Float): Boolean {
            // True when the tested value is zero or negative, and also for NaN, since the > test
            // fails. In reverse layouts the negated delta is tested instead of the offset.
            return !((if (scrollState.isReversed) -delta else offsetAlongAxis(scrollState)) > 0.0f)
        }

        // True when all four corners share the same radius and each radius is circular.
        @JvmStatic
        fun isUniformRoundRect(roundRect: RoundRect): Boolean {
            val topLeft = roundRect.topLeftRadius
            // High 32 bits are the x radius and low 32 bits the y radius. Raw bits are compared,
            // so 0.0 and -0.0 count as different radii.
            return topLeft ushr 32 == (0xffffffffL and topLeft) &&
                    topLeft == roundRect.topRightRadius &&
                    topLeft == roundRect.bottomRightRadius &&
                    topLeft == roundRect.bottomLeftRadius
        }

        @JvmStatic
        fun findRelativePosition(recycler: RecyclerView, position: Int, adapter: d0_2): Int? {
            // Returns null when the lookup at position yields null or the RecyclerView has no
            // adapter.
            val viewHolder = recycler.I(position)
            if (viewHolder == null) {
                return null
            }
            val recyclerAdapter = recycler.adapter
            if (recyclerAdapter == null) {
                return null
            }
            return recyclerAdapter.findRelativeAdapterPositionIn(adapter, viewHolder, position)
        }

        @JvmStatic
        fun adjustFontWeight(config: Configuration, typeface: Typeface?): Typeface? {
            // Int.MAX_VALUE is the undefined value of fontWeightAdjustment and 0 means no change.
            // In either case, or before API 31, or with a null typeface, the result is null.
            if (Build.VERSION.SDK_INT >= 31 && config.fontWeightAdjustment != Int.MAX_VALUE &&
                config.fontWeightAdjustment != 0 && typeface != null
            ) {
                val weight = typeface.weight
                // Typeface.create takes weights from 1 to 1000. For example, weight 400 with
                // adjustment 300 asks for 700.
                return Typeface.create(
                    typeface,
                    a2.j(config.fontWeightAdjustment + weight, 1, 1000),
                    typeface.isItalic
                )
            }
            return null
        }

        // Optionally widens the range over collapsible whitespace next to a space or punctuation,
        // then places the cursor at the range end and deletes the range length before it.
        @JvmStatic
        fun adjustSelectionToWordBoundary(range: Long, indicator: Indicator, adjustWord: Boolean, onCommand: EditCommandSink) {
            var selection = range
            if (adjustWord) {
                // The range packs start in the high 32 bits and end in the low 32 bits.
                var start = (selection shr 32).toInt()
                var end = (selection and 0xffffffffL).toInt()
                // Neighbours outside the text count as a line feed (code point 10), so the text
                // edges behave like a line break.
                var trailingChar = 10
                var precedingChar = if (start > 0) Character.codePointBefore(indicator, start) else 10
                if (end < indicator.text.length) {
                    trailingChar = Character.codePointAt(indicator, end)
                }
                // Widening to the left is tried first; when it applies, the right-side rule is not
                // tried.
                if (AppHelpers.isCollapsibleSpace(precedingChar) &&
                    (AppHelpers.isSpaceChar(trailingChar) || AppHelpers.isPunctuation(trailingChar))
                ) {
                    do {
                        start -= Character.charCount(precedingChar)
                        // The loop stops at offset 0 because codePointBefore has no character
                        // before it there.
                        if (start == 0) {
                            break
                        }
                        precedingChar = Character.codePointBefore(indicator, start)
                    } while (AppHelpers.isCollapsibleSpace(precedingChar))
                    selection = TextFunctions.range(start, end)
                } else if (AppHelpers.isCollapsibleSpace(trailingChar) &&
                    (AppHelpers.isSpaceChar(precedingChar) || AppHelpers.isPunctuation(precedingChar))
                ) {
                    while (true) {
                        end += Character.charCount(trailingChar)
                        // The loop stops at the end of the text because codePointAt cannot read
                        // past it.
                        if (end != indicator.text.length) {
                            trailingChar = Character.codePointAt(indicator, end)
                            if (AppHelpers.isCollapsibleSpace(trailingChar)) {
                                continue
                            }
                        }
                        selection = TextFunctions.range(start, end)
                        break
                    }
                }
            }
            // The cursor goes to the range end, so the delete covers the whole range, including
            // any widening.
            val cursor = (0xffffffffL and selection).toInt()
            val setSelection = SelectionEdit(cursor, cursor)
            val length = ScopeKey.length(selection)
            val commands = arrayOf<EditStep>(setSelection, DeleteAroundEdit(length, 0))
            onCommand.invoke(SelectionChange(commands))
        }

        @JvmStatic
        fun buildSampleCampaign(title: String, blockId: String): CampaignBlockUiModel {
            // The start time and the end base are read separately, so they can differ by the
            // milliseconds between the two calls.
            val currentTimeMillis = System.currentTimeMillis()
            val nowMillis = System.currentTimeMillis()
            val endTime = kotlin.time.a_2.c(
                kotlin.time.a_2.g(
                    kotlin.time.a_2.g(a2.R(2, DurationUnit.DAYS), a2.R(10, DurationUnit.HOURS)),
                    a2.R(6, DurationUnit.MINUTES)
                )
            ) + nowMillis
            // The label text contains the same separator token that is passed as the second
            // argument.
            val discount = Discount(Label("Up to 75%<separator>off RRP", "<separator>"), "75%")
            val baseProperties = BaseProperties(SolnoMexBlockType.OPEN_CAMPAIGN, null)
            return CampaignBlockUiModel(
                baseProperties,
                blockId,
                discount,
                currentTimeMillis,
                endTime,
                title,
                null,
                true,
                null,
                PersistentItems.EMPTY
            )
        }

        // Parses an unsigned decimal number; unsigned comparisons flip the sign bit.
        @JvmStatic
        fun parseIntOrNull(value: String): kotlin.o_2? {
            io.reactivex.exceptions.a_2.k(10)
            val length = value.length
            // Empty input returns null.
            if (length != 0) {
                var result = 0
                val first = value[0]
                var index: Int
                // Only a leading '+' is accepted among characters below '0'. A '-', a lone '+' or
                // any other such character returns null.
                if (first < '0') {
                    index = 1
                    if (length == 1 || first != '+') {
                        return null
                    }
                } else {
                    index = 0
                }
                var limitBeforeMultiply = 119304647
                while (index < length) {
                    // Any non-digit, including whitespace, rejects the whole string.
                    val digit = Character.digit(value[index].code, 10)
                    if (digit < 0) {
                        return null
                    }
                    // XOR with Int.MIN_VALUE flips the sign bit, so Integer.compare orders the
                    // values as unsigned 32-bit numbers.
                    val biased = result xor Int.MIN_VALUE
                    if (Integer.compare(biased, limitBeforeMultiply xor Int.MIN_VALUE) > 0) {
                        if (limitBeforeMultiply != 119304647) {
                            return null
                        }
                        // The first time the starting limit is exceeded it is replaced by (2^32 -
                        // 1) / 10 = 429496729. A result above that would overflow when multiplied
                        // by 10, so going past it returns null.
                        limitBeforeMultiply = ((-1L and 0xffffffffL) / (0xffffffffL and 10L)).toInt()
                        if (Integer.compare(biased, limitBeforeMultiply xor Int.MIN_VALUE) > 0) {
                            return null
                        }
                    }
                    val shifted = result * 10
                    result = digit + shifted
                    // After the add, an unsigned result smaller than the shifted value means the
                    // sum wrapped past 2^32 - 1, so the input is rejected.
                    if (Integer.compare(result xor Int.MIN_VALUE, shifted xor Int.MIN_VALUE) < 0) {
                        return null
                    }
                    index++
                }
                // The result is the unsigned value held in Int bits. "4294967295" yields the bits
                // of -1, while "4294967296" returns null.
                return kotlin.o_2(result)
            }
            return null
        }

        // sRGB component to linear light.
        @JvmStatic
        fun srgbToLinear(component: Float): Float {
            // 0.04045 is where the straight segment and the power curve meet. For example, 0.5
            // maps to about 0.214.
            if (component <= 0.04045f) {
                return component / 12.92f
            }
            return Math.pow(((component + 0.055f) / 1.055f).toDouble(), 2.4000000953674316).toFloat()
        }

        @JvmStatic
        fun loyaltyInlineBanner(
            uiModel: LoyaltyInlineBannerUiModel,
            modifier: ModifierFill,
            onAction: (BannerAction) -> Unit,
            composer: androidx.compose.runtime.m_2,
            changed: Int
        ) {
            val impl = composer as androidx.compose.runtime.r_2
            impl.W(1844788319)
            // The modifier slot is preset to 0x30, so it never reads changed.
            var dirty = (if (impl.f(uiModel)) 4 else 2) or changed or 0x30
            // The onAction slot (bits 7-9) is compared only when the caller left it empty. There,
            // 256 means changed and 128 unchanged.
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (impl.h(onAction)) 256 else 128)
            }
            val usedModifier: ModifierFill
            // 0x93 tests bit 0 plus the unchanged bit of all three slots; 146 is 2 | 16 | 128.
            if ((dirty and 0x93) == 146 && impl.z()) {
                impl.Q()
                usedModifier = modifier
            } else {
                usedModifier = ModifierFill.Base
                val empty = androidx.compose.runtime.l_2.a
                val bannerModifier = androidx.compose.foundation.layout.d_2.A(
                    androidx.compose.foundation.a_2.b(
                        usedModifier,
                        (impl.j(LuxTheme.LocalColors) as AppThemeState).bannerBackground,
                        ColorPaint.Rectangle
                    ),
                    SpacingTokens.leadingSpace, SpacingTokens.edgeSpace, SpacingTokens.edgeSpace, 0.0f, 8
                )
                val measurePolicy = androidx.compose.foundation.layout.u_2.a(
                    androidx.compose.foundation.layout.k.c, Alignments.Start, impl, 0
                )
                val hashCode = java.lang.Long.hashCode(impl.T)
                val locals = impl.l()
                val materialized = ModifierMaterializer.materialize(impl, bannerModifier)
                val factory = NodeKinds.SCOPE_FIRST
                impl.Y()
                if (impl.S) {
                    impl.k(factory)
                } else {
                    impl.i0()
                }
                androidx.compose.runtime.b_2.x(NodeKinds.KEY_THIRD, impl, measurePolicy)
                androidx.compose.runtime.b_2.x(NodeKinds.KEY_SECOND, impl, locals)
                val update = NodeKinds.KEY_FOURTH
                if (impl.S || impl.K() != hashCode) {
                    N2_2.v(hashCode, impl, hashCode, update)
                }
                androidx.compose.runtime.b_2.x(NodeKinds.KEY_FIRST, impl, materialized)
                // Shifting by 3 moves the uiModel slot into bannerHeader's second slot. The 6
                // fills its first slot, and bannerHeader compares that slot only when (changed and
                // 6) == 0.
                bannerHeader(uiModel, impl, ((dirty shl 3) and 0x70) or 6)
                val bodyStyle = (impl.j(LuxTheme.LocalTypography) as LuxTypography).body
                val messageModifier = androidx.compose.foundation.layout.d_2.A(usedModifier, 0.0f, 0.0f, SpacingTokens.trailingSpace, 0.0f, 11)
                Button2.label(uiModel.message, messageModifier, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, bodyStyle, impl, 0, 0, 65532)
                val action = uiModel.action
                // Without an action, a blockSpace spacer takes the place of the button.
                if (action == null) {
                    impl.V(-841593262)
                    androidx.compose.foundation.layout.d_2.g(impl, o0_2.d(usedModifier, SpacingTokens.blockSpace))
                    impl.p(false)
                } else {
                    impl.V(-841523326)
                    val actionText = action.text
                    val end = Alignments.End
                    val element = HorizontalAlignElement(end)
                    impl.V(-1633490746)
                    // onAction reads changed when its slot equals 256.
                    val callbackChanged = (dirty and 0x380) == 256
                    val invalid = impl.f(action) or callbackChanged
                    var onClick = impl.K()
                    // The click lambda captures both onAction and action, so a change in either
                    // one rebuilds it.
                    if (invalid || onClick === empty) {
                        onClick = BannerActionClick(onAction, 0, action)
                        impl.f0(onClick)
                    }
                    val clickAction = onClick as () -> Unit
                    impl.p(false)
                    LinkButtons.LinkButton(actionText, element, false, null, clickAction, impl, 0, 12)
                    impl.p(false)
                }
                impl.p(true)
            }
            val endRestartGroup = impl.r()
            if (endRestartGroup != null) {
                endRestartGroup.d = InlineBannerRestart(uiModel, usedModifier, onAction, changed, 14)
            }
        }

        // Linear light component to sRGB.
        @JvmStatic
        fun linearToSrgb(component: Float): Float {
            // The threshold 0.0031308 is 0.04045 / 12.92, and 0.41666 is 1/2.4. For example, 0.214
            // maps back to about 0.5.
            if (component <= 0.0031308f) {
                return component * 12.92f
            }
            return (Math.pow(component.toDouble(), 0.4166666567325592) * 1.0549999475479126 - 0.054999999701976776).toFloat()
        }

        // Builds a rect whose four corners all use the given packed radius.
        @JvmStatic
        fun roundRectOf(left: Float, top: Float, right: Float, bottom: Float, radius: Long): RoundRect {
            // The packing matches isUniformRoundRect: x in the high 32 bits, y in the low 32 bits.
            val radiusX = Float.fromBits((radius shr 32).toInt())
            val radiusY = Float.fromBits((radius and 0xffffffffL).toInt())
            val packed = (radiusX.toRawBits().toLong() shl 32) or (0xffffffffL and radiusY.toRawBits().toLong())
            return RoundRect(left, top, right, bottom, packed, packed, packed, packed)
        }

        @JvmStatic
        fun bannerHeader(uiModel: LoyaltyInlineBannerUiModel, composer: androidx.compose.runtime.m_2, changed: Int) {
            val base = ModifierFill.Base
            val impl = composer as androidx.compose.runtime.r_2
            impl.W(-1157550776)
            // base is fixed, yet its slot is still compared unless the caller fills it;
            // loyaltyInlineBanner passes 6 for that.
            val flags = if ((changed and 6) == 0) (if (impl.f(base)) 4 else 2) or changed else changed
            if (((if ((changed and 0x30) == 0) flags or (if (impl.f(uiModel)) 32 else 16) else flags) and 0x13) == 18 && impl.z()) {
                impl.Q()
            } else {
                val spacing = SpacingTokens.blockSpace
                val rowModifier = androidx.compose.foundation.layout.d_2.A(base, 0.0f, 0.0f, 0.0f, spacing, 7)
                impl.V(1849434622)
                var semantics = impl.K()
                if (semantics === androidx.compose.runtime.l_2.a) {
                    semantics = MergedSemanticsLambda(29)
                    impl.f0(semantics)
                }
                val semanticsBlock = semantics as (Any?) -> Unit
                impl.p(false)
                val mergedModifier = SemanticsModifiers.semantics(rowModifier, true, semanticsBlock)
                val centerVertically = Alignments.CenterVertically
                val rowPolicy = androidx.compose.foundation.layout.k0_2.a(androidx.compose.foundation.layout.k.a, centerVertically, impl, 48)
                val hashCode = java.lang.Long.hashCode(impl.T)
                val locals = impl.l()
                val materialized = ModifierMaterializer.materialize(impl, mergedModifier)
                val factory = NodeKinds.SCOPE_FIRST
                impl.Y()
                if (impl.S) {
                    impl.k(factory)
                } else {
                    impl.i0()
                }
                androidx.compose.runtime.b_2.x(NodeKinds.KEY_THIRD, impl, rowPolicy)
                androidx.compose.runtime.b_2.x(NodeKinds.KEY_SECOND, impl, locals)
                val update = NodeKinds.KEY_FOURTH
                if (impl.S || impl.K() != hashCode) {
                    N2_2.v(hashCode, impl, hashCode, update)
                }
                androidx.compose.runtime.b_2.x(NodeKinds.KEY_FIRST, impl, materialized)
                val labelModifier = androidx.compose.foundation.layout.d_2.A(base, 0.0f, 0.0f, spacing, 0.0f, 11)
                val label = uiModel.label
                val labelText = label.text
                val size = PlusLabelSize.SMALL
                PlusComponents.PlusLabel(labelModifier, labelText, label.variant, size, impl, 3072, 16)
                impl.V(2095749098)
                val headline = uiModel.headline
                // Without a headline, only the label is shown.
                if (headline != null) {
                    val typography = impl.j(LuxTheme.LocalTypography) as LuxTypography
                    impl.V(644176094)
                    val style = TextStyleOverride.copy(typography.body, 0L, 0L, FontWeights.Emphasis, null, 0L, null, 0L, null, 16777211)
                    impl.p(false)
                    Button2.label(headline, o0_2.c(base, 1.0f), 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, style, impl, 48, 0, 65532)
                }
                impl.p(false)
                impl.p(true)
            }
            val endRestartGroup = impl.r()
            if (endRestartGroup != null) {
                endRestartGroup.d = BannerHeaderRestart(uiModel, changed)
            }
        }

        // Returns a copy of the array with key and value inserted at index.
        @JvmStatic
        fun insertPair(array: Array<Any?>, index: Int, key: Any?, value: Any?): Array<Any?> {
            // The result is always two entries longer, with key at index and value at index + 1.
            // index must lie within 0..array.size.
            val result = arrayOfNulls<Any>(array.size + 2)
            ArrayUtils.copyIntoDefaults(0, index, 6, array, result)
            ArrayUtils.copyInto(index + 2, index, array.size, array, result)
            result[index] = key
            result[index + 1] = value
            return result
        }

        // Returns a copy of the array without the two entries at index.
        @JvmStatic
        fun removePair(index: Int, array: Array<Any?>): Array<Any?> {
            // The array needs at least two entries; otherwise the size is negative and
            // arrayOfNulls throws NegativeArraySizeException.
            val result = arrayOfNulls<Any>(array.size - 2)
            ArrayUtils.copyIntoDefaults(0, index, 6, array, result)
            ArrayUtils.copyInto(index, index + 2, array.size, array, result)
            return result
        }

        // Appends the class name and identity hash, e.g. "Foo{1a2b3c".
        @JvmStatic
        fun appendIdentity(value: Any?, builder: StringBuilder) {
            if (value == null) {
                builder.append("null")
                return
            }
            var simpleName = value.javaClass.simpleName
            // Anonymous classes have an empty simple name. The fallback keeps the part after the
            // last dot, so "a.b.Outer$1" gives "Outer$1".
            if (simpleName.length <= 0) {
                simpleName = value.javaClass.name
                var lastIndexOf = simpleName.lastIndexOf('.')
                if (lastIndexOf > 0) {
                    lastIndexOf++
                    simpleName = simpleName.substring(lastIndexOf)
                }
            }
            builder.append(simpleName)
            builder.append('{')
            // The hash is written in hex, with no closing brace.
            builder.append(Integer.toHexString(System.identityHashCode(value)))
        }

        @JvmStatic
        fun containsPoint(bounds: Bounds, x: Float, y: Float): Boolean {
            val left = bounds.left
            // All four edges are inclusive, so a point on the right or bottom edge counts as
            // inside. NaN coordinates never do.
            return x <= bounds.right && left <= x && y <= bounds.bottom && bounds.top <= y
        }

        @JvmStatic
        fun dispatchNestedScrollBy(view: RecyclerView, dy: Int) {
            // 2 is the vertical scroll axis flag (View.SCROLL_AXIS_VERTICAL).
            view.startNestedScroll(2)
            view.dispatchNestedPreScroll(0, dy, intArrayOf(0, 0), null)
            // The whole dy is reported as unconsumed, whatever the pre-scroll consumed; the
            // consumed array is discarded.
            view.dispatchNestedScroll(0, 0, 0, dy, null)
            view.stopNestedScroll()
        }

        @JvmStatic
        fun offsetAlongAxis(scrollState: ItemPrefetcher): Float {
            if (scrollState.scrollConfig.orientation == Orientation.Horizontal) {
                // packedOffset holds x in the high 32 bits and y in the low 32 bits.
                return Float.fromBits((scrollState.packedOffset shr 32).toInt())
            }
            return Float.fromBits((scrollState.packedOffset and 0xffffffffL).toInt())
        }

        // Interpolates two ARGB colors in linear light.
        @JvmStatic
        fun lerpColor(startColor: Int, fraction: Float, endColor: Int): Int {
            // Equal colors return unchanged, which skips the float round trip whose rounding could
            // shift a channel.
            if (startColor == endColor) {
                return startColor
            }
            // Alpha stays a plain 0..1 fraction; only the color channels go through the
            // sRGB-to-linear conversion.
            val startAlpha = ((startColor shr 24) and 0xff) / 255.0f
            val startRed = srgbToLinear(((startColor shr 16) and 0xff) / 255.0f)
            val startGreen = srgbToLinear(((startColor shr 8) and 0xff) / 255.0f)
            val startBlue = srgbToLinear((startColor and 0xff) / 255.0f)
            val endRed = srgbToLinear(((endColor shr 16) and 0xff) / 255.0f)
            val endGreen = srgbToLinear(((endColor shr 8) and 0xff) / 255.0f)
            val endBlue = srgbToLinear((endColor and 0xff) / 255.0f)
            val alpha = N2_2.a(((endColor shr 24) and 0xff) / 255.0f, startAlpha, fraction, startAlpha)
            val red = N2_2.a(endRed, startRed, fraction, startRed)
            val green = N2_2.a(endGreen, startGreen, fraction, startGreen)
            val blue = N2_2.a(endBlue, startBlue, fraction, startBlue)
            val redOut = linearToSrgb(red) * 255.0f
            val greenOut = linearToSrgb(green) * 255.0f
            val blueOut = linearToSrgb(blue) * 255.0f
            // Alpha above 127 sets the sign bit, so mostly opaque results are negative Ints, as
            // usual for ARGB.
            val alphaBits = Math.round(alpha * 255.0f) shl 24
            val argb = (Math.round(redOut) shl 16) or alphaBits or (Math.round(greenOut) shl 8)
            return Math.round(blueOut) or argb
        }

        @JvmStatic
        fun performFallback(gesture: HandwritingGesture, onCommand: EditCommandSink): Int {
            val fallbackText = gesture.fallbackText
            // Without fallback text, nothing is committed.
            if (fallbackText == null) {
                return 3
            }
            onCommand.invoke(CommitEdit(fallbackText, 1))
            return 5
        }

        // Cube root: a bit-level estimate refined with two Newton steps.
        @JvmStatic
        fun fastCbrt(value: Float): Float {
            val estimate = Float.fromBits(((value.toRawBits().toLong() and 0x1ffffffffL) / 3).toInt() + 709952852)
            // Each Newton step computes x - (x - v/x²)/3. For v = 8, an estimate of 2 stays 2.
            val refined = estimate - (estimate - value / (estimate * estimate)) * 0.33333334f
            return refined - (refined - value / (refined * refined)) * 0.33333334f
        }

        @JvmStatic
        fun requireSavedBundle(bundle: Bundle, key: String): Bundle {
            val saved = bundle.getBundle(key)
            if (saved == null) {
                throw IllegalArgumentException(
                    StringParts.concat(
                        "No valid saved state was found for the key '", key,
                        "'. It may be missing, null, or not of the expected type. This can occur if the value was saved with a different type or if the saved state was modified unexpectedly."
                    )
                )
            }
            return saved
        }

        @JvmStatic
        fun changedRowCount(connection: DbConnection): Int {
            // SQLite's changes() counts the rows changed by the most recent INSERT, UPDATE or
            // DELETE on this connection.
            val statement = connection.prepare("SELECT changes()")
            val count = try {
                statement.step()
                statement.getLong(0)
            } catch (e: Throwable) {
                // On failure the statement is closed with the failure passed along, and then the
                // original throwable is rethrown.
                try {
                    throw e
                } finally {
                    PlusComponents.closeFinally(statement, e)
                }
            }
            // This is the close for the success path.
            statement.close()
            return count.toInt()
        }

        // Returns a copy of the array without the entry at index.
        @JvmStatic
        fun removeAt(index: Int, array: Array<Any?>): Array<Any?> {
            // An empty array throws NegativeArraySizeException here.
            val result = arrayOfNulls<Any>(array.size - 1)
            ArrayUtils.copyIntoDefaults(0, index, 6, array, result)
            ArrayUtils.copyInto(index, index + 1, array.size, array, result)
            return result
        }
        // Children whose visible part is larger than the given fraction of their height.
        @JvmStatic
        fun getVisibleChildren(view: RecyclerView, visibleFraction: Double): ArrayList<Any?> {
            val indices = AppUtils.rangeUntil(0, view.childCount)
            val children = ArrayList<Any?>()
            val iterator = indices.iterator()
            while ((iterator as IndexIterator).hasMore) {
                val childAt = view.getChildAt((iterator as IndexIterator).nextIndex())
                // Null children are skipped.
                if (childAt != null) {
                    children.add(childAt)
                }
            }
            val visible = ArrayList<Any?>()
            for (item in children) {
                val child = item as View
                // When the child's top is below the view's top, it is kept if more than the
                // fraction of its height is visible. Otherwise the cut-off part must be under (1 -
                // fraction) of its height. For example, with height 100, fraction 0.6 and top -30:
                // 30 < 40, so the child is kept.
                if (if (child.top > 0) view.height - child.top > child.height * visibleFraction
                    else Math.abs(child.top) < (1 - visibleFraction) * child.height
                ) {
                    visible.add(item)
                }
            }
            return visible
        }
}
