package app.ui.tags

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.theme.LocalAppColors
import app.ui.theme.LocalAppTypography

/** A label on a strong background (the card's sold-out label). */
@Composable
fun PrimaryTag(text: String, modifier: Modifier) {
    val colors = LocalAppColors.current
    Text(
        text,
        modifier.background(colors.overlayBackground).padding(horizontal = 6.dp, vertical = 2.dp),
        style = LocalAppTypography.current.caption.copy(color = colors.textOnImage),
    )
}

/** A label on a light background (the card's low-stock label, the article's tags). */
@Composable
fun SecondaryTag(text: String, modifier: Modifier) {
    val colors = LocalAppColors.current
    Text(
        text,
        modifier.background(colors.backgroundSecondary).padding(horizontal = 6.dp, vertical = 2.dp),
        style = LocalAppTypography.current.caption.copy(color = colors.textPrimary),
    )
}
