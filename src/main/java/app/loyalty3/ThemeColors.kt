package app.loyalty3

import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Colors are read from the theme, so they resolve only inside a composition.
 */
interface ThemeColors : Parcelable {
    @Composable
    fun getTextColor(): Color

    @Composable
    fun getBackgroundColor(): Color

    val isHighlighted: Boolean
}
