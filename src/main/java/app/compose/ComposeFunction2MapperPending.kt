package app.compose

import app.home.TopPickCampaignItem
import app.home.TopPickItem

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.runtime.Composer
import androidx.compose.runtime.a0_2
import androidx.compose.runtime.updateChangedFlags
import app.search.ui.SuggestedBrandUiModel as SuggestedBrandsUiModel
import app.context.CombinedExecutionContext
import app.context.ContextElement
import app.context.EmptyExecutionContext
import app.context.ExecutionContext
import app.context.Interceptor
import app.context.InterceptorKey
import app.font.FontValue
import app.geometry.PointValue
import app.grid.GridScrollState
import app.grid.ItemSpan
import app.home.CampaignItem
import app.home.HomeItem
import app.keys.ItemKeys
import app.lazylist.ListScrollState
import app.pager.PagerPosition
import app.paint.PaintStyle
import app.paint.PaintValue
import app.saveable.StateSaverScope
import app.screens.StaticContent
import app.scroll.ScrollPositionHolder
import app.span.SpanValues
import app.text.AnnotatedText
import app.text.PackedRange
import app.text.TaggedValue
import app.text.TextAnnotation
import app.text.TextSavers
import app.textscroll.ScrollerPosition
import app.textstyle.StyleFactor
import app.textstyle.StyleIndent
import app.textstyle.StyleOption
import app.textstyle.StyleScale
import app.time.TimeValue
import app.units.UnitValue
import de.fenrorel.lounge.appdomain.model.Country
import java.text.Collator
import java.util.Locale

// Opcodes of ComposeFunction2Mapper that no file constructs (only 2, PlusStatusRepository's member
// check, and 8, LazyContentLambda's key factory, are built; the two-argument constructor has no
// caller). Their branches are Compose savers, keys and library callbacks that the decompiler merged
// in; they return to ComposeFunction2Mapper once a caller builds their opcode. Opcode 8 (session 11)
// is built only by LazyContentLambda's kind 1, which nothing constructs; its top pick types exist nowhere.
class ComposeFunction2MapperPending(@JvmField val opcode: Int) : Function2<Any?, Any?, Any?> {

    /**
     * The flags argument is ignored.
     */
    constructor(flags: Int, opcode: Int) : this(opcode)

    override fun invoke(p1: Any?, p2: Any?): Any? = when (opcode) {
        0 -> p1 as Interpolator? ?: AnimatorParser.defaultInterpolator
        1 -> (p2 as ScrollPositionHolder).position.value
        3 -> StaticContent.Banner(p1 as Composer, updateChangedFlags(7))
        4 -> with(p2 as ListScrollState) { listOf(scrollPosition.index.intValue, scrollPosition.scrollOffset.intValue) }
        5 -> ItemKeys.keyFor(p2 as HomeItem)
        // The prefixes give the same id a different key in each row type.
        6 -> "ExpandCampaignList_" + (p2 as CampaignItem).id
        7 -> "GlobalRetailEventCampaignCarousel_" + (p2 as CampaignItem).id
        8 -> {
            val item = p2 as TopPickItem
            "TopPicksLazyRow_" + if (item is TopPickCampaignItem) {
                item.campaign.id
            } else {
                item.id
            }
        }
        9 -> StaticContent.Placeholder(p1 as Composer, updateChangedFlags(1))
        10 -> StaticContent.EmptyState(p1 as Composer, updateChangedFlags(1))
        11 -> ItemSpan(SpanValues.pack(1))
        12 -> with(p2 as GridScrollState) { listOf(scrollPosition.index.intValue, scrollPosition.scrollOffset.intValue) }
        13 -> {
            val acc = p1 as String
            val element = p2 as ContextElement
            // Joins elements into a string; the first element gets no separator, for example ""
            // then A gives "A", then B gives "A, B".
            if (acc.length == 0) element.toString() else acc + ", " + element
        }
        14 -> {
            val acc = p1 as ExecutionContext
            val element = p2 as ContextElement
            var result: ExecutionContext = element
            // Drops any element with the same key, so the new element replaces it.
            val removed = acc.minusKey(element.key)
            // An empty remainder means the element stands alone.
            if (removed !== EmptyExecutionContext) {
                // Keeps the interceptor as the outermost entry of the combined context.
                val interceptor = removed.get(InterceptorKey) as Interceptor?
                if (interceptor == null) {
                    result = CombinedExecutionContext(element, removed)
                } else {
                    val left = removed.minusKey(InterceptorKey)
                    result = if (left === EmptyExecutionContext) {
                        CombinedExecutionContext(interceptor, result)
                    } else {
                        CombinedExecutionContext(interceptor, CombinedExecutionContext(element, left))
                    }
                }
            }
            result
        }
        15 -> with(p2 as PagerPosition) {
            listOf(
                page(),
                (position.offsetFraction as a0_2).e().coerceIn(-0.5f, 0.5f),
                pageCount()
            )
        }
        // With integer seconds this compares whole minutes: 0 and 59 are equal, 59 and 60 are not.
        16 -> (p1 as TimeValue).seconds / 60 == (p2 as TimeValue).seconds / 60
        17 -> with(p2 as ScrollerPosition) {
            listOf(
                offset.value,
                (orientation.value as Orientation) == Orientation.Vertical
            )
        }
        18 -> "SuggestedBrandsCarousel_" + (p2 as SuggestedBrandsUiModel).id
        // SECONDARY strength ignores case but still tells accents apart. A new Collator is created
        // on every comparison.
        19 -> Collator.getInstance(Locale.ENGLISH)
            .apply { this.strength = Collator.SECONDARY }
            .compare(
                (p1 as Country).displayName,
                (p2 as Country).displayName
            )

        20 -> with(p2 as AnnotatedText) {
            arrayListOf(
                text,
                TextSavers.save(annotations, TextSavers.annotationsSaver, p1 as StateSaverScope)
            )
        }

        21 -> (p2 as StyleOption).value
        22 -> with(p2 as StyleScale) { arrayListOf(first, second) }
        23 -> with(p2 as StyleIndent) {
            val scope = p1 as StateSaverScope
            arrayListOf(
                TextSavers.save(
                    UnitValue(first),
                    TextSavers.unitValueSaver,
                    scope
                ),
                TextSavers.save(
                    UnitValue(second),
                    TextSavers.unitValueSaver,
                    scope
                )
            )
        }

        24 -> (p2 as FontValue).value
        25 -> with(p2 as TaggedValue) {
            arrayListOf(tag, TextSavers.save(item, TextSavers.taggedItemSaver, p1 as StateSaverScope))
        }

        26 -> (p2 as StyleFactor).value
        // Each annotation is saved on its own with the shared scope.
        27 -> (p2 as List<*>).map { TextSavers.save(it as TextAnnotation, TextSavers.annotationSaver, p1 as StateSaverScope) }
        28 -> with(p2 as PackedRange) {
            // High 32 bits first, then low; packed 0x0000000500000009 gives [5, 9].
            arrayListOf((packed shr 32).toInt(), (packed and 0xffffffffL).toInt())
        }
        else -> with(p2 as PaintStyle) {
            val scope = p1 as StateSaverScope
            arrayListOf(
                TextSavers.save(PaintValue(first), TextSavers.paintValueSaver, scope),
                TextSavers.save(PointValue(second), TextSavers.pointValueSaver, scope),
                third
            )
        }
    }
}
