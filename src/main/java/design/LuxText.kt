package design

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle

/** Text in the Lux theme: ProvideLuxTheme gives the default style and colour. */
@Composable
fun LuxText(text: String, modifier: Modifier = Modifier, style: TextStyle = LocalTextStyle.current) {
    Text(text = text, modifier = modifier, style = style)
}
