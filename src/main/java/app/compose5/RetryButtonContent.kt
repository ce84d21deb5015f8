/*
 * Row-scoped composable lambda that shows the localized retry label, meant for a button's content
 * slot.
 */
package app.compose5

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import de.fenrorel.lounge.R

internal val RetryButtonContent: @Composable RowScope.() -> Unit = {
    val retryButtonText = stringResource(R.string.lng_base_button_retry)
    Text(text = retryButtonText)
}
