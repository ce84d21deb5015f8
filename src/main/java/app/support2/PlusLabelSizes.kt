package app.support2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import de.fenrorel.lounge.compose.lux.PlusLabelSize

/**
 * The pill's measures of a plus label size, read by PlusLabel and PlusPill: the size's own height
 * and text style; the paddings leave the plus icon 16 high in the small pill and 24 in the medium.
 */
val PlusLabelSize.pillHeight: Dp
    get() = Dp(getHeight_D9Ej5fM())

val PlusLabelSize.pillVerticalPadding: Dp
    get() = if (this == PlusLabelSize.SMALL) 6.dp else 10.dp

val PlusLabelSize.pillHorizontalPadding: Dp
    get() = if (this == PlusLabelSize.SMALL) 8.dp else 12.dp

val PlusLabelSize.textStyle: TextStyle
    @Composable get() = getTextStyle(currentComposer, 0)
