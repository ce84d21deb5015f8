package palette

import androidx.compose.ui.graphics.Color
import app.ui.theme.AppColors

/**
 * The screen background of the app theme's colours, as the search screen reads it.
 */
fun screenBackgroundColor(colors: AppColors): Color = colors.screenBackground
