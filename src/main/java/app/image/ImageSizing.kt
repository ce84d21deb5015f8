package app.image

import android.util.Size
import androidx.compose.runtime.l_2
import androidx.compose.runtime.m_2
import androidx.compose.runtime.r_2
import androidx.compose.ui.layout.LayoutModifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import coroutine.context.Continuation

object ImageSizing {
    /**
     * The size modifier of one image, remembered in the composition, so each image keeps its own
     * across recompositions.
     */
    @JvmStatic
    fun rememberSizeModifier(composer: m_2): SizeModifier {
        val composerImpl = composer as r_2
        var remembered = composerImpl.K()
        if (remembered === l_2.a) {
            remembered = SizeModifier()
            composerImpl.f0(remembered)
        }
        return remembered as SizeModifier
    }

    /**
     * Lays the image out unchanged and keeps the largest size its constraints allow, which the
     * request resolves as its size. Before the first measure, or with an unbounded side, it
     * resolves to ZeroSize, which loads the original size.
     */
    class SizeModifier : LayoutModifier, Placeholder {
        @Volatile
        private var size: Size = ImageRequests.ZeroSize

        override fun MeasureScope.measure(measurable: Measurable, constraints: Constraints): MeasureResult {
            size = if (constraints.hasBoundedWidth && constraints.hasBoundedHeight) {
                Size(constraints.maxWidth, constraints.maxHeight)
            } else {
                ImageRequests.ZeroSize
            }
            val placeable = measurable.measure(constraints)
            return layout(placeable.width, placeable.height) { placeable.place(0, 0) }
        }

        override fun resolve(continuation: Continuation<*>?): Any = size
    }
}
