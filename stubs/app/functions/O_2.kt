// Stand-in for an obfuscated Compose text function: a TextStyle copied with the values that the
// mask does not keep replaced, as the decompiled code calls it with packed colours and text
// units. The same work as TextStyleOverride.create, handed on there; this one gives the TextStyle.
package app.functions

import androidx.compose.ui.text.TextStyle

object O_2 {
    @JvmStatic
    fun a(
        style: TextStyle,
        color: Long,
        fontSize: Long,
        fontWeight: Any?,
        fontStyle: Any?,
        letterSpacing: Long,
        fontFamily: Any?,
        lineHeight: Long,
        textAlign: Any?,
        mask: Int,
    ): TextStyle =
        TextStyleOverride.create(style, color, fontSize, fontWeight, fontStyle, letterSpacing, fontFamily, lineHeight, textAlign, mask).style
}
