package app.ui.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.theme.LocalAppTypography

/** A message line of the design system: the text in the body style. */
@Composable
fun MessageText(text: String, modifier: Modifier = Modifier) {
    Text(text, modifier, style = LocalAppTypography.current.body)
}
