/*
 * Bundles a carousel title's text style override with the padding above and below it.
 */
package article.ui

import androidx.compose.ui.text.TextStyle
import app.functions.TextStyleOverride
import app.units.Dimension

data class CarouselTitleStyle(
    val textStyle: TextStyleOverride,
    val topPadding: Dimension,
    val bottomPadding: Dimension
) {
    /**
     * Convenience constructor that wraps a plain TextStyle in a TextStyleOverride before storing
     * it.
     */
    constructor(textStyle: TextStyle, topPadding: Dimension, bottomPadding: Dimension) :
        this(TextStyleOverride(textStyle), topPadding, bottomPadding)
}
