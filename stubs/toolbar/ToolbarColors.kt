// Stand-in for the lux design system's toolbar colours: material3's top app bar colours, the
// container (also when scrolled) and the navigation, title and action content, as
// defaults.Defaults.toolbarColors makes them for the composer stand-in.
package toolbar

import androidx.compose.ui.graphics.Color
import material.ToolbarColors

fun toolbarColors(containerColor: Color, contentColor: Color): ToolbarColors =
    ToolbarColors(containerColor, containerColor, contentColor, contentColor, contentColor)
