package app.energylabel.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.theme.LocalAppColors
import app.ui.theme.LocalAppTypography

/** An article's energy efficiency class (rating) and the URL of its energy label. */
@Immutable
data class EnergyEfficiencyBadgeUiModel(val rating: String?, val labelUrl: String?)

/** The energy efficiency class on a badge; a tap calls onClick (the label is opened from there). */
@Composable
fun EnergyEfficiencyBadge(energyEfficiencyBadgeUiModel: EnergyEfficiencyBadgeUiModel, onClick: () -> Unit, modifier: Modifier) {
    val colors = LocalAppColors.current
    Text(
        energyEfficiencyBadgeUiModel.rating.orEmpty(),
        modifier.clickable(onClick = onClick).background(colors.textAccent).padding(horizontal = 6.dp, vertical = 2.dp),
        style = LocalAppTypography.current.caption.copy(color = colors.textOnImage),
    )
}
