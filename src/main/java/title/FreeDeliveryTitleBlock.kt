package title

import androidx.compose.runtime.m_2
import androidx.compose.runtime.r_2
import app.loyalty3.FreeDeliveryBottomSheetUiModel

/**
 * The free-delivery sheet's header slot (b_2.d hands it to the bottom sheet as its content): kind 5
 * draws the sheet model's header, a tier badge or the placeholder for no tier (b_2.a).
 */
class FreeDeliveryTitleBlock(val kind: Int, val captured: Any?) : (Any?, Any?) -> Any? {

    override fun invoke(first: Any?, second: Any?): Any? {
        val composer = first as m_2
        // Skipped when nothing changed and the composer may skip, like the other content lambdas.
        if (((second as Number).toInt() and 3) == 2 && (composer as r_2).z()) {
            composer.Q()
            return Unit
        }
        when (kind) {
            5 -> com.google.common.util.concurrent.b_2.a((captured as FreeDeliveryBottomSheetUiModel).header, composer, 0)
            else -> throw IllegalStateException("Unknown kind $kind")
        }
        return Unit
    }
}
