/*
 * Builds layer and offset lambdas that read their State value each time they run, not when they
 * are created. This lets one lambda follow later changes to elevation, offset or alpha.
 */
package search.ui

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset

/**
 * The Int overload of RoundedCornerShape is a percentage, so corners are 24% of the shorter side;
 * clip = true cuts the content to that shape.
 */
internal fun roundedElevationLayer(elevation: State<Dp>): GraphicsLayerScope.() -> Unit = {
    shadowElevation = elevation.value.toPx()
    clip = true
    shape = RoundedCornerShape(24)
}

internal fun verticalOffset(offset: State<Dp>): Density.() -> IntOffset = {
    IntOffset(0, offset.value.roundToPx())
}

internal fun alphaLayer(alpha: State<Float>): GraphicsLayerScope.() -> Unit = {
    this.alpha = alpha.value
}
