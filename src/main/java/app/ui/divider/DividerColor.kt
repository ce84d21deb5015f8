package app.ui.divider

import androidx.compose.ui.graphics.Color
import app.ui.theme.AppColors

/** The colour of a divider line in the theme's colours. */
fun dividerColor(colors: AppColors): Color = colors.divider
