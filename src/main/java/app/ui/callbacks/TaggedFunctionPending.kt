package app.ui.callbacks

import android.view.accessibility.AccessibilityNodeInfo
import kotlinx.collections.immutable.ImmutableList
import app.compose4.GridSpanScope
import app.compose4.SpanLong
import app.layout.SpanUtils
import app.options.ActivityOptions2
import app.pdp.experiments.OnboardingItem
import app.semantics.SemanticsFunctions
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import app.state.AppModule
import app.state.FilterState
import catalog.event.CatalogEvent
import catalog.event.ScreenEvent
import de.fenrorel.lounge.filters.data.FilterResponse
import filter.ui.model.ExposedCategoryUiModel

// Tags of TaggedFunction that no file constructs (only 6, OnboardingComposables' semantics, and 10,
// ComposeSlotContent's, are built). Their branches are library and screen callbacks that the
// decompiler merged in; they return to TaggedFunction once a caller builds their tag.
class TaggedFunctionPending(val tag: Int) : Function1<Any?, Any?> {

    /**
     * Every branch casts p1 to the type its tag expects. A value of another type, or null cast to
     * a non-null type, throws rather than returning.
     */
    override fun invoke(p1: Any?): Any? {
        // Tags outside 0 to 28 fall to the last branch. It expects a FilterResponse and returns
        // its count as an Int, or 0 when count is null.
        return when (tag) {
            0 -> {
                p1 as androidx.fragment.app.a_2
                Unit
            }
            1 -> (p1 as app.subscription.Subscription)
            2 -> {
                p1 as AccessibilityNodeInfo
                Unit
            }
            3 -> {
                p1 as AccessibilityNodeInfo
                Unit
            }
            4 -> {
                p1 as Throwable
                Unit
            }
            5 -> {
                p1 as AccessibilityNodeInfo
                Unit
            }
            7 -> {
                SemanticsFunctions.applySemantics(p1 as SemanticsPropertyReceiver)
                Unit
            }
            8 -> {
                SemanticsFunctions.applySemantics(p1 as SemanticsPropertyReceiver)
                Unit
            }
            // For example, an item with id 7 gives "OnboardingBrandScreen_7".
            9 -> "OnboardingBrandScreen_${(p1 as OnboardingItem).id}"
            11 -> {
                p1 as GridSpanScope
                // Tags 11 through 16 each return a full-line span packed into a SpanLong.
                SpanLong(SpanUtils.packSpan(GridSpanScope.LINE_SPAN))
            }
            12 -> {
                p1 as GridSpanScope
                SpanLong(SpanUtils.packSpan(GridSpanScope.LINE_SPAN))
            }
            13 -> {
                p1 as GridSpanScope
                SpanLong(SpanUtils.packSpan(GridSpanScope.LINE_SPAN))
            }
            14 -> {
                p1 as GridSpanScope
                SpanLong(SpanUtils.packSpan(GridSpanScope.LINE_SPAN))
            }
            15 -> {
                p1 as GridSpanScope
                SpanLong(SpanUtils.packSpan(GridSpanScope.LINE_SPAN))
            }
            16 -> {
                p1 as GridSpanScope
                SpanLong(SpanUtils.packSpan(GridSpanScope.LINE_SPAN))
            }
            17 -> {
                p1 as ExposedCategoryUiModel
                Unit
            }
            18 -> {
                p1 as ImmutableList<*>
                Unit
            }
            19 -> {
                p1 as CatalogEvent
                Unit
            }
            20 -> {
                p1 as ScreenEvent
                Unit
            }
            21 -> {
                p1 as Boolean
                Unit
            }
            // Tags 22 and 23 return the Boolean itself, unlike tag 21, which returns Unit.
            22 -> p1 as Boolean
            23 -> p1 as Boolean
            24 -> ActivityOptions2(p1 as Map<*, *>)
            // Returns the argument unchanged, including null.
            25 -> p1
            // Observers are called one by one while AppModule.lock is held, each receiving p1; the
            // branch yields Unit.
            26 -> synchronized(AppModule.lock) { AppModule.observers.forEach { it.invoke(p1) } }
            27 -> {
                p1 as FilterState
                Unit
            }
            28 -> {
                (p1 as androidx.fragment.app.a_2).l(0, 0, 0, 0)
                Unit
            }
            else -> (p1 as FilterResponse).count?.toInt() ?: 0
        }
    }
}
