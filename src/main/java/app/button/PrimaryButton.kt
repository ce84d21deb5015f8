// The lux design system's primary button in the form the campaign screens call it (a click, a
// modifier, a loading flag, an optional leading icon and the button's row content): drawn by the
// buttons stand-in's PrimaryButton; while loading the row shows a progress indicator instead of the
// content.
package app.button

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp

@Composable
fun PrimaryButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    isLoading: Boolean = false,
    icon: Painter? = null,
    content: @Composable RowScope.() -> Unit,
) {
    buttons.PrimaryButton(onClick = onClick, modifier = modifier) {
        if (isLoading) {
            CircularProgressIndicator(Modifier.size(20.dp))
        } else {
            if (icon != null) Image(painter = icon, contentDescription = null)
            content()
        }
    }
}
