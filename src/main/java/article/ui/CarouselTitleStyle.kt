package article.ui

import app.functions.TextStyleOverride
import app.units.Dimension

/**
 * Groups a carousel title's text style override with its top and bottom padding.
 */
internal data class CarouselTitleStyle(
    val textStyle: TextStyleOverride,
    val topPadding: Dimension,
    val bottomPadding: Dimension
)
