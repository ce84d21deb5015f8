/*
 * Wraps several two-argument callbacks in one function object whose integer kind decides, on each
 * call, how the two arguments and the captured value are cast and used. Callers build it with a
 * kind and a captured object and then invoke it. The kind never changes after construction, so an
 * argument of the wrong type fails with a ClassCastException only when the call is made.
 */
package app.recent

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.unit.LayoutDirection
import de.fenrorel.lounge.cart.data.model.CartResponse
import de.fenrorel.lounge.loyalty.ui.freedelivery.LoyaltyFreeDeliveryBottomSheetViewModel
import androidx.compose.runtime.m_2
import androidx.compose.ui.Alignment
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.IntSize
import app.compose3.ItemPagerView as ComposeSection
import app.image.BitmapPainter as ShapePainter
import app.loyalty3.TierBadgeUiModel as LoyaltyBannerModel
import app.ui.model.CartExperiments as ExperimentSet

class LambdaAdapter : (Any?, Any?) -> Any? {
    val kind: Int
    val captured: Any?

    constructor(ignored: Int, kind: Int, captured: Any?) {
        this.kind = kind
        this.captured = captured
    }

    constructor(kind: Int, captured: Any?) {
        this.kind = kind
        this.captured = captured
    }

    /**
     * Wrapping a plain function fixes kind to 8, so invoke forwards both arguments to that
     * function unchanged and returns its result.
     */
    constructor(function: (Any?, Any?) -> Any?) {
        this.kind = 8
        this.captured = function
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(first: Any?, second: Any?): Any? {
        when (kind) {
            3 -> {
                val scope = first as DrawScope
                val size = second as Size
                val painter = captured as ShapePainter
                with(painter) { scope.drawBitmap(painter.image, size) }
                return Unit
            }
            8 -> {
                val response = first as CartResponse
                val experiments = second as ExperimentSet
                return (captured as (Any?, Any?) -> Any?).invoke(response, experiments)
            }
            // This branch and the next two ignore the second argument and use only the composer.
            12 -> {
                val composer = first as Composer
                (captured as ComposeSection).Content(composer, updateChangedFlags(1))
                return Unit
            }
            24 -> {
                val composer = first as m_2
                com.google.common.util.concurrent.b_2.c(
                    captured as LoyaltyFreeDeliveryBottomSheetViewModel,
                    composer,
                    updateChangedFlags(1)
                )
                return Unit
            }
            25 -> {
                val composer = first as m_2
                com.google.common.util.concurrent.b_2.a(captured as LoyaltyBannerModel, composer, updateChangedFlags(1))
                return Unit
            }
            else -> {
                val size = first as IntSize
                val direction = second as LayoutDirection
                return (captured as Alignment).align(IntSize.Zero, size, direction)
            }
        }
    }
}
