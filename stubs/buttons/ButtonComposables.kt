// Stand-in for the lux design system's buttons as code written on the served Compose calls them
// (a click, a modifier and the content of the button's row): handed on to material3's Button
// (primary) and OutlinedButton (secondary, and the outlined action button with the size, border
// and colours its caller gives). Buttons.kt holds the same buttons for the composer stand-in.
package buttons

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.DpSize

@Composable
fun PrimaryButton(onClick: () -> Unit, modifier: Modifier = Modifier, content: @Composable RowScope.() -> Unit) {
    Button(onClick = onClick, modifier = modifier, content = content)
}

@Composable
fun SecondaryButton(onClick: () -> Unit, modifier: Modifier = Modifier, content: @Composable RowScope.() -> Unit) {
    OutlinedButton(onClick = onClick, modifier = modifier, content = content)
}

@Composable
fun OutlinedActionButton(
    onClick: () -> Unit,
    modifier: Modifier,
    size: DpSize,
    border: BorderStroke,
    colors: ButtonColors,
    content: @Composable RowScope.() -> Unit,
) {
    OutlinedButton(onClick = onClick, modifier = modifier.size(size), border = border, colors = colors, content = content)
}
