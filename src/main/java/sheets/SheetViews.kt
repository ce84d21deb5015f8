package sheets

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import de.fenrorel.lounge.R
import minonia.MinoNiaFitInfoUiModel
import minonia.MinoNiaSizeUiModel

/** The bottom sheets' contents. */
object SheetViews {

    /**
     * The fit info of a multi-size selection: its texts, the sizes to keep (a tap flips one), the
     * primary action that updates the cart (disabled while in progress) and a close button.
     */
    @Composable
    fun fitInfoSheet(
        content: MinoNiaFitInfoUiModel,
        inProgress: Boolean,
        onSizeSelected: (MinoNiaSizeUiModel) -> Unit,
        onUpdateCart: () -> Any?,
        onDismiss: () -> Unit,
    ) {
        Column(Modifier.padding(16.dp)) {
            Text(content.title)
            Text(content.headline)
            content.subtitle?.let { Text(it) }
            content.productTitle?.let { Text(it) }
            content.sizes?.forEach { size ->
                FilterChip(
                    selected = size.isSelected,
                    onClick = { onSizeSelected(size) },
                    label = { Text(size.formattedName) },
                    enabled = size.isEnabled,
                )
            }
            Button(onClick = { onUpdateCart() }, enabled = !inProgress) {
                Text(stringResource(R.string.msbs_fit_info_primary_action))
            }
            TextButton(onClick = onDismiss) {
                Text(stringResource(R.string.close))
            }
        }
    }
}
