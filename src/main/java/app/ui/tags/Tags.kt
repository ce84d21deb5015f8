package app.ui.tags

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.ui.theme.LocalAppColors
import app.ui.theme.LocalAppTypography

/** A label on a strong background (the card's sold-out label). */
@Composable
fun PrimaryTag(text: String, modifier: Modifier) =
    Tag(text, modifier, LocalAppColors.current.overlayBackground, LocalAppColors.current.textOnImage)

/** A label on a light background (the card's low-stock label, the article's tags). */
@Composable
fun SecondaryTag(text: String, modifier: Modifier) =
    Tag(text, modifier, LocalAppColors.current.backgroundSecondary, LocalAppColors.current.textPrimary)

@Composable
private fun Tag(text: String, modifier: Modifier, background: Color, color: Color) = Text(
    text,
    modifier.background(background).padding(horizontal = 6.dp, vertical = 2.dp),
    style = LocalAppTypography.current.caption.copy(color = color),
)
