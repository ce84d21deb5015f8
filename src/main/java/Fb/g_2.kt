// The project's theme class under its obfuscated name: its text styles under the names the
// decompiled composables read, each taken from the Lux typography by the role its callers give
// it: i a row's main text, g the smaller line under it, h body text.
package Fb

import androidx.compose.ui.text.TextStyle
import app.ui.theme.LuxTypography

class g_2 internal constructor(typography: LuxTypography) {
    @JvmField
    val i: TextStyle = typography.textMedium

    @JvmField
    val g: TextStyle = typography.textSmall

    @JvmField
    val h: TextStyle = typography.text
}
