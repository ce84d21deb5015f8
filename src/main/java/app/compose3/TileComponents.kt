/*
 * Draws a fixed-width clickable image tile: the image is cropped to fill the tile over a colored
 * background, a translucent dark scrim covers it, and a bold centered caption sits on top. Box
 * children stack in declaration order, so the image is painted first, the scrim above it and the
 * text last.
 */
package app.compose3

import android.graphics.drawable.Drawable
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.compose.lambda.createPlaceholder
import app.transition.ImageWithFallback
import app.ui.compose.SpacingTokens
import app.ui.theme.LocalLuxColors
import app.ui.theme.LocalLuxTypography

/**
 * Tiles share this fixed width, while the height follows the tallest child through
 * IntrinsicSize.Max.
 */
val tileSize = 200.dp

// Translucent dark scrim drawn over the image so the caption stays readable.
val tileColor = Color(0x801A1A1A)

@Composable
fun ImageTile(
    text: String,
    imageUrl: String,
    onClick: () -> Unit,
    modifier: Modifier
) {
    // Merges descendant semantics without adding properties; remember keeps the same empty lambda
    // across recompositions.
    val semanticsProperties: SemanticsPropertyReceiver.() -> Unit = remember { {} }

    // The whole tile is the click target, and mergeDescendants makes accessibility treat tile and
    // caption as one node.
    Box(
        modifier = modifier
            .width(tileSize)
            .height(IntrinsicSize.Max)
            .clickable(onClick = onClick)
            .semantics(mergeDescendants = true, properties = semanticsProperties)
    ) {
        val placeholder: Drawable = createPlaceholder(61)
        val colors = LocalLuxColors.current

        // The background modifier paints colors.overlayContent beneath the image, filling the
        // tile.
        ImageWithFallback(
            imageUrl,
            null,
            Modifier.background(colors.overlayContent, RectangleShape).fillMaxSize(),
            placeholder,
            Alignment.Center,
            ContentScale.Crop,
            null
        )

        // Declared after the image, so the scrim draws over it at full tile size.
        Box(Modifier.background(tileColor, RectangleShape).fillMaxSize())

        // Keeps every title style attribute except the weight, which becomes bold.
        val titleBold = LocalLuxTypography.current.title.copy(fontWeight = FontWeight.Bold)

        // The caption takes the same overlayContent color used as the image's background, drawn
        // above the scrim.
        Text(
            text = text,
            modifier = Modifier
                .align(Alignment.Center)
                .padding(horizontal = SpacingTokens.paddingHorizontal),
            textAlign = TextAlign.Center,
            style = titleBold.copy(color = LocalLuxColors.current.overlayContent)
        )
    }
}
