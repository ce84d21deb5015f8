/*
 * Supplies the content lambda for a button row, which shows the scan button's call-to-action text
 * read from string resources.
 */
package app.checkout

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

internal object ButtonContent {

    fun create(): @Composable (RowScope.() -> Unit) = {
        Text(
            text = stringResource(id = R.string.veryf3d_scan_button_cta)
        )
    }
}
