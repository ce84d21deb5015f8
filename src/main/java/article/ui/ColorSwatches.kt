/*
 * Draws a row of small colour samples followed by a text label. Each sample is the drawable
 * ColorResources gives for the colour when there is one. Otherwise it is a circle filled from the
 * colour's resource, outlined when doesNeedBorder asks for it in the current light or dark theme.
 */
package article.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.filter.ColorResources
import de.fenrorel.lounge.article.domain.model.Color
import design.LuxText
import kotlinx.collections.immutable.ImmutableList
import app.ui.theme.LuxTheme

val swatchSize = 15.dp

/**
 * Used as the gap after each swatch; the outline itself is drawn with its own 1.dp width.
 */
val borderWidth = 1.dp

@Composable
fun ColorsRow(
    colorsRow: ImmutableList<Color>,
    label: String
) {
    Row(
        modifier = Modifier.padding(horizontal = 1.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Swatches come in list order; an empty list leaves only the label.
        colorsRow.forEach { ColorSwatch(it) }
        LuxText(
            text = label,
            style = LuxTheme.typography.textStyleButtonSmall
        )
    }
}

@Composable
fun ColorSwatch(color: Color) {
    val drawableRes = ColorResources.drawableFor(color)
    val colorRes = ColorResources.colorMap[color]

    // A drawable wins over a colour resource; a colour with neither draws nothing and takes no
    // space.
    when {
        drawableRes != null -> {
            Image(
                painter = painterResource(id = drawableRes),
                contentDescription = null,
                modifier = Modifier
                    .padding(end = borderWidth)
                    .size(swatchSize)
            )
        }
        colorRes != null -> {
            // Colours outside both lists in doesNeedBorder never get an outline.
            val needsBorder = color.doesNeedBorder(isSystemInDarkTheme())
            val shape = CircleShape

            val borderModifier = if (needsBorder) {
                val borderColor = if (isSystemInDarkTheme())
                    LuxTheme.colors.borderDark
                else
                    LuxTheme.colors.borderLight

                Modifier.border(width = 1.dp, color = borderColor, shape = shape)
            } else {
                Modifier
            }

            // then(borderModifier) comes after background, so the outline is painted over the edge
            // of the filled circle; both use CircleShape, so they match.
            Box(
                modifier = Modifier
                    .padding(end = borderWidth)
                    .size(swatchSize)
                    .background(color = colorResource(id = colorRes), shape = shape)
                    .then(borderModifier)
            )
        }
    }
}

// Light swatches get an outline in light theme, dark swatches in dark theme.
private fun Color.doesNeedBorder(isDarkTheme: Boolean): Boolean = when (this) {
    Color.White, Color.Offwhite, Color.YellowLight, Color.Yellow,
    Color.NeonYellow, Color.NeonGreen, Color.NeonBlue -> !isDarkTheme
    // For example, Color.Black is outlined only in dark theme, and then with
    // LuxTheme.colors.borderDark.
    Color.Black, Color.Gunmetal, Color.RedDark, Color.Bordeaux,
    Color.Berry, Color.PurpleDark, Color.Blue, Color.BlueDark,
    Color.Royal, Color.Anthracite -> isDarkTheme
    else -> false
}
