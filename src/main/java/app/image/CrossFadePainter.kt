/*
 * Cross-fades from one painter to another over a fixed duration, driven by draw calls rather than
 * an animation clock. Each frame before the end reads the uptime, draws the outgoing painter
 * fading out and the target fading in, then changes a state value so that Compose draws the
 * painter again. Once the fade ends, the outgoing painter is dropped and later frames draw only
 * the target. Alpha and color filter from Compose are stored and applied to both layers.
 */
package app.image

import android.os.SystemClock
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.layout.ContentScale
import app.graphics.withAdjustedDrawSpace

data class CrossFadePainter(private var initialPainter: Painter?,private val targetPainter: Painter,private val durationMillis: Int,private val alignment: State<Alignment>,private val contentScale: State<ContentScale>) : Painter() {
    // Bumped on every unfinished frame so the painter gets drawn again
    private var cullingKey by mutableIntStateOf(0)
    /**
     * Held in snapshot state, so setting it to true also invalidates the draw; after that, onDraw
     * takes the short path.
     */
    private var isDone by mutableStateOf(false)
    /**
     * Alpha given through applyAlpha, 1.0 until set; it scales both layers.
     */
    private var cached_Array = 1.0F
    /**
     * Uptime of the first unfinished frame; -1 means the fade has not started yet.
     */
    private var flag = -1L
    /**
     * Color filter given through applyColorFilter, applied to both layers.
     */
    private var initialCullingKey :ColorFilter?= null
    override fun applyAlpha(alpha: Float): Boolean {
        cached_Array = alpha
        return true
    }

    override fun applyColorFilter(colorFilter: ColorFilter?): Boolean {
        initialCullingKey = colorFilter
        return true
    }

    override val intrinsicSize: Size
        get() = androidx.compose.ui.geometry.Size.Unspecified

    override fun DrawScope.onDraw() {
        if (isDone) {
            drawPainter(this, targetPainter, cached_Array, initialCullingKey)
            return
        }

        val uptimeMillis = SystemClock.uptimeMillis()
        if (flag == -1L) {
            flag = uptimeMillis
        }

        // Example: with durationMillis 300 and 150 ms elapsed, this is 0.5. It can go above 1 when
        // a frame comes late.
        val linearProgress = (uptimeMillis - flag).toFloat() / durationMillis
        val progressAlpha = ImageDefaults.DEFAULT_SPEC.transform(linearProgress) * cached_Array
        // With alpha 1.0 and a transformed value of 0.4, the outgoing painter draws at 0.6 and the
        // target draws at 0.4.
        drawPainter(this, initialPainter, (1.0f - progressAlpha) * cached_Array, initialCullingKey)
        drawPainter(this, targetPainter, progressAlpha, initialCullingKey)
        // Either test ends the fade; dropping initialPainter lets drawPainter skip it from now on.
        if (linearProgress >= 1.0f || progressAlpha >= cached_Array) {
            initialPainter = null
            isDone = true
        } else {
            cullingKey += 1
        }
    }

    /**
     * Does nothing for a null painter. Alignment and content scale are read here at draw time, so
     * their latest values fit the painter's intrinsic size into the draw area.
     */
    private fun drawPainter(scope: DrawScope, painter: Painter?, alpha: Float, colorFilter: ColorFilter?) {
        painter?.let {
            scope.withAdjustedDrawSpace(it.intrinsicSize, alignment.value, contentScale.value, DrawLambda(it, alpha, colorFilter))
        }
    }
}
