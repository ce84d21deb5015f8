// The project's theme class under its obfuscated name: its colours (packed, as Long) under the
// names the decompiled composables read, each taken from the Lux colours by the role its callers
// give it: E the text of subtitles and secondary lines, U the text of a row's body, c0 the
// background of labels and cards.
package Fb

import app.ui.theme.AppThemeState

class e_2(lux: AppThemeState) {
    @JvmField
    val E: Long = lux.greyStrong

    @JvmField
    val U: Long = lux.foreground

    @JvmField
    val c0: Long = lux.surface
}
