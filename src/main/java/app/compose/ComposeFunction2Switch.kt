/*
 * Bundles five captured values with an opcode into one two-argument function, so one class can
 * serve several call sites. Opcode 0 reads keyframe tags from an animator XML parser into a
 * supplied list and returns the interpolator to use. Opcode 5 handles a loaded bitmap for a brand
 * pager and returns whether it was accepted. Every other opcode forwards the captured values to a
 * composable, with p1 as the Composer. Each branch casts the fields to the types it needs, so the
 * constructor arguments must match their opcode or a ClassCastException follows.
 */
package app.compose

import android.content.res.Resources
import android.content.res.XmlResourceParser
import android.graphics.Bitmap
import android.util.AttributeSet
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.updateChangedFlags
import app.animation.Keyframe
import app.brands.BrandsState
import app.brands.SuggestedBrandsUiModel
import app.collections.ReadOnlyList
import app.conversions.ListConversions
import app.feature.ComposableScreen
import app.feature.PixelColors
import app.graphics.ValueParserContext
import app.home.HomeSection
import app.layout.LayoutComponents
import app.model.UiModel
import app.modifier.BaseModifier
import app.modifier.UiModifier
import app.screen.ScreenState
import app.security.UiHelpers
import com.google.android.gms.internal.measurement.z1_2

/**
 * Field roles depend on the opcode, and none are read until invoke runs.
 */
class ComposeFunction2Switch(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    @JvmField val fifth: Any?,
    @JvmField val opcode: Int
) : Function2<Any?, Any?, Any?> {

    /**
     * Accepts typed fourth and fifth arguments plus a changed value that is discarded; the stored
     * opcode is the last parameter.
     */
    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: Function<*>,
        fifth: UiModifier,
        changed: Int,
        opcode: Int
    ) : this(first, second, third, fourth, fifth, opcode)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Only opcode 0 reads p2; every other branch uses p1 alone.
        return when (opcode) {
            // first is the parser, second the Resources, third the optional Theme, fourth the
            // AttributeSet and fifth the value parser context; p1 is the default interpolator,
            // which may be null, and p2 is the list that receives the keyframes.
            0 -> {
                val valueParser = fifth as ValueParserContext
                val defaultInterpolator = p1 as Interpolator?
                val keyframes = p2 as MutableList<Keyframe>
                val parser = first as XmlResourceParser
                // Steps off the event the parser sat on at entry before any tag is examined.
                parser.next()

                var interpolator: Interpolator? = null
                var fallback: Interpolator

                // Each pass handles one parser event, and the loop stops at end of document or at
                // the closing propertyValuesHolder tag; the parser.next() at the bottom of the
                // loop is what moves it forward.
                while (true) {
                    val atEnd = AnimatorXmlUtils.isAtEnd(parser)
                    // Reset on every pass, so a keyframe whose interpolator can't be inferred gets
                    // AnimatorParser.defaultInterpolator rather than one left over from an earlier
                    // keyframe.
                    fallback = AnimatorParser.defaultInterpolator
                    if (atEnd || parser.eventType == XmlResourceParser.END_TAG && parser.name == "propertyValuesHolder") {
                        break
                    }

                    if (parser.eventType == XmlResourceParser.START_TAG && parser.name == "keyframe") {
                        val attrs = AnimatorXmlUtils.keyframeAttrs
                        val res = second as Resources
                        val theme = third as Resources.Theme?
                        val set = fourth as AttributeSet
                        // When a theme is present, attributes resolve through
                        // obtainStyledAttributes; without one, the plain Resources lookup is used.
                        val array = theme?.obtainStyledAttributes(set, attrs, 0, 0)
                            ?: res.obtainAttributes(set, attrs)
                        val keyframe: Keyframe
                        try {
                            // A non-null default overrides inference. Otherwise the interpolator
                            // comes from the type of the value peeked at index 0 and the int at
                            // index 2 (4 when absent), and a null result keeps the reset fallback.
                            if (defaultInterpolator == null) {
                                val type = array.getInt(2, 4)
                                val value = array.peekValue(0)
                                val inferred = if (value == null) null else AnimatorParser.interpolatorFor(intArrayOf(value.type), type)
                                if (inferred != null) {
                                    fallback = inferred
                                }
                            } else {
                                fallback = defaultInterpolator
                            }
                            // The keyframe takes the float at index 3 (0 when absent), the value
                            // parsed from index 1 and the interpolator chosen above.
                            keyframe = AnimatorParser.createKeyframe(
                                array,
                                array.getFloat(3, 0f),
                                AnimatorParser.parseValue(array, res, theme, 1, valueParser),
                                fallback,
                                0
                            )
                        } finally {
                            // Recycled in finally so the TypedArray is returned even if parsing
                            // throws.
                            array.recycle()
                        }

                        // Only the first keyframe's interpolator is kept as the return value.
                        if (interpolator == null) {
                            interpolator = fallback
                        }
                        keyframes.add(keyframe)
                    }

                    parser.next()
                }

                // With no keyframes, the result is the default interpolator, or
                // AnimatorParser.defaultInterpolator when that is null too.
                interpolator ?: defaultInterpolator ?: fallback
            }

            // Opcodes 1 to 4 and the else branch only cast the captured values and call a
            // composable, passing p1 as the Composer and updateChangedFlags(1) as its changed
            // flags.
            1 -> UiHelpers.RenderTextRow(
                first as String,
                second as String,
                third as String,
                fourth as Function0<Unit>,
                fifth as UiModifier,
                p1 as Composer,
                updateChangedFlags(1)
            )

            2 -> z1_2.d(
                first as HomeSection,
                second as Function2<Composer, Int, Unit>,
                third as Function1<Any?, Unit>,
                fourth as Function2<Any?, Any?, Unit>,
                fifth as UiModifier,
                p1 as Composer,
                updateChangedFlags(1)
            )

            3 -> LayoutComponents.Content(
                first as ScreenState,
                second as Function0<Unit>,
                third as Function1<String, Unit>,
                fourth as Function0<Unit>,
                fifth as BaseModifier,
                p1 as Composer,
                updateChangedFlags(1)
            )

            4 -> (first as ComposableScreen).Render(
                second as BrandsState,
                third as Function2<Composer, Int, Unit>,
                fourth as Function1<Any?, Unit>,
                fifth as UiModifier,
                p1 as Composer,
                updateChangedFlags(1)
            )

            // first is the brands model, second the branding flag, third the list of names with
            // issues, fourth the name being shown and fifth the pager index; p1 is the loaded
            // bitmap. Returns true only when a non-null bitmap is accepted.
            5 -> {
                var invalidImage = false
                val bitmap = p1 as Bitmap?
                if (bitmap != null) {
                    val brandingState = second as MutableState<Boolean>
                    // While the flag is set, an image whose corners are all similar to the
                    // top-left one is treated as invalid; when the flag is clear, every bitmap is
                    // invalid.
                    if (brandingState.value) {
                        // Compares the four corner pixels of the bitmap.
                        val topLeft = bitmap.getPixel(0, 0)
                        val topRight = bitmap.getPixel(bitmap.width - 1, 0)
                        val bottomLeft = bitmap.getPixel(0, bitmap.height - 1)
                        val bottomRight = bitmap.getPixel(bitmap.width - 1, bitmap.height - 1)
                        if (PixelColors.areSimilar(topLeft, topRight) &&
                            PixelColors.areSimilar(topLeft, bottomLeft) &&
                            PixelColors.areSimilar(topLeft, bottomRight)
                        ) {
                            invalidImage = true
                        }
                    } else {
                        invalidImage = true
                    }
                    if (!invalidImage) {
                        val companiesWithIssues = third as MutableState<ReadOnlyList<String>>
                        // Removes every entry equal to the current name; for example, [A, B, C]
                        // with fourth = B gives [A, C].
                        val filteredBrands = companiesWithIssues.value
                            .filterNot { it == fourth as String }
                            .toCollection(ArrayList())

                        companiesWithIssues.value = ListConversions.toReadOnlyList(filteredBrands)
                        // Once the list runs empty it is refilled from the model's brands and the
                        // flag is cleared, which makes later bitmaps invalid.
                        if (companiesWithIssues.value.isEmpty()) {
                            companiesWithIssues.value = (first as SuggestedBrandsUiModel).brands
                            brandingState.value = false
                        }

                        val pagerState = fifth as MutableIntState
                        // Wraps the page into the new list size, and coerceAtLeast(1) avoids
                        // dividing by zero on an empty list; for example, page 2 with 2 entries
                        // becomes 0.
                        val nextPage = pagerState.intValue %
                                companiesWithIssues.value.size.coerceAtLeast(1)
                        pagerState.intValue = nextPage
                    }
                    // Flips the flag so the result means accepted rather than invalid; a null
                    // bitmap skips this and returns false.
                    invalidImage = !invalidImage
                }
                invalidImage
            }

            else -> UiHelpers.RenderUiModel(
                first as UiModel,
                second as Function2<Int?, Int?, Unit>,
                third as Function1<String, Unit>,
                fourth as Function1<Any?, Unit>,
                fifth as UiModifier,
                p1 as Composer,
                updateChangedFlags(1)
            )
        }
    }
}
