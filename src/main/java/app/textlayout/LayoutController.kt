package app.textlayout

import androidx.compose.runtime.U0_2

/**
 * Controls the layout of a text field; holder.source holds the text (a ValueStream) being laid out.
 */
class LayoutController(val holder: Holder) {
    class Holder(val source: U0_2<*>)
}
