package app.ui.layout

import I0.d_2
import Ti.f_2
import androidx.compose.runtime.m_2
import androidx.compose.runtime.r_2
import compose.sheet.internal.V1_2

/** Button content that shows a single text label from a string resource. */
object ButtonLabelContent : f_2 {
    override fun c(rowScope: Any?, composer: Any?, changed: Any?): Any? {
        val buttonComposer = composer as m_2
        // Only the bits in 0x11 are tested; 16 means bit 4 is set and bit 0 is clear.
        val changedFlags = (changed as Number).toInt()
        // Nothing changed and the composer may skip: reuse the previous content.
        if ((changedFlags and 0x11) == 16 && (buttonComposer as r_2).z()) {
            buttonComposer.Q()
        } else {
            // The last argument 131070 is 0x1FFFE: every bit but bit 0 is set, so only the first
            // argument, the resolved string, is meant as given.
            V1_2.a(
                d_2.N(buttonComposer, 2131951848),
                null,
                0L,
                0L,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                buttonComposer,
                0,
                0,
                131070
            )
        }
        return Unit
    }
}
