/*
 * A square, clickable image tile with a text label. Its size is fixed by TileDefaults.size. It
 * stacks a remote image, a translucent scrim and an underlined, centered label in one Box, so
 * later children draw over earlier ones. The label is also set as the tile's content description,
 * while the image itself gets none, so accessibility services read the label once for the whole
 * tile.
 */
@file:JvmName("IconButtonRow")

package article.ui

import android.graphics.drawable.Drawable
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import remoteimage.RemoteImage as NetworkImage
import app.compose.lambda.nextPlaceholder as rememberPlaceholderDrawable
import app.ui.theme.LocalAppColors as LocalColors
import app.ui.theme.LocalAppTypography as LocalTypography
import app.ui.unit.dpSizeOf

@Composable
fun IconTextButton(
    imageUrl: String,
    label: String,
    onClick: () -> Unit,
    modifier: Modifier,
) {
    Box(
        modifier = modifier
            .size(dpSizeOf(TileDefaults.size))
            .clickable(onClick = onClick)
            .semantics { contentDescription = label }
    ) {
        val placeholder: Drawable? = rememberPlaceholderDrawable(1)
        NetworkImage(imageUrl, null, Modifier.fillMaxSize(), placeholder)
        Spacer(Modifier.background(IconOverlayColor).fillMaxSize())
        // The theme's tile label style is kept, and only its colour is swapped for the theme's
        // onOverlay colour, used here over the scrim.
        val labelStyle = LocalTypography.current.tileLabel.copy(color = LocalColors.current.onOverlay)
        Text(
            text = label,
            modifier = Modifier.align(Alignment.Center).padding(horizontal = 24.dp),
            textDecoration = TextDecoration.Underline,
            textAlign = TextAlign.Center,
            style = labelStyle
        )
    }
}

/**
 * Same colour value as SeeDetailsOverlayColor.
 */
val IconOverlayColor: Color = Color(0x60000000)
