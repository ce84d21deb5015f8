/*
 * Renders one of two fixed Compose bodies chosen by index: index 3 hands the close icon and close
 * label to N_2.b, and index 10 passes the text "Description" to Button2.text. Both branches call
 * Q() instead when a bit test and z() both hold.
 */
package app.ui.compose

import androidx.compose.runtime.m_2
import androidx.compose.runtime.r_2 as ComposerImpl
import app.R
import app.security.UiHelpers
import compose.sheet.internal.Button2
import compose.sheet.internal.N_2
import resources.PainterResources

// Each instance renders the composable body selected by its index.
class ComposableContentLambda(@JvmField val index: Int) : (Any?, Any?) -> Any {
    companion object {
        @JvmField val closeIcon = ComposableContentLambda(3)
        @JvmField val descriptionText = ComposableContentLambda(10)
    }

    /**
     * p1 must be an m_2 and p2 a Number, or the casts throw ClassCastException; any index other
     * than 3 or 10 does nothing and still returns Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any {
        when (index) {
            3 -> {
                val composer = p1 as m_2
                val i = (p2 as Number).toInt()
                // Only the low two bits count: p2 = 6 gives 6 and 3 = 2, so Q() runs if z() is
                // true; p2 = 1 gives 1 and always renders.
                if ((i and 0b0011) == 2 && (composer as ComposerImpl).z()) {
                    (composer as ComposerImpl).Q();
                } else {
                    val painter = PainterResources.painterResource(R.drawable.ic_close_24, 0, composer)
                    val str = UiHelpers.getString(composer, R.string.generic_cta_close)
                    N_2.b(painter, str, null, 0L, composer, 0, 12)
                }
            }
            10 -> {
                val composer = p1 as m_2
                val i = (p2 as Number).toInt()
                if ((i and 0b0011) == 2 && (composer as ComposerImpl).z()) {
                    (composer as ComposerImpl).Q();
                } else {
                    Button2.text(
                        "Description", null, 0L, 0L, null, 0L, null, null,
                        0L, 0, false, 0, 0, null, composer, 0b0110, 0, 0x0001_FFFE
                    )
                }
            }
        }
        return Unit;
    }
}
