// Stand-in for an obfuscated Compose class: a font weight (FontWeight) as the decompiled code names
// it, with the weights that the theme's fonts use.
package fonts

import androidx.compose.ui.text.font.FontWeight

class FontWeightSpec(@JvmField val weight: FontWeight) {
    companion object {
        @JvmField
        val BOLD = FontWeightSpec(FontWeight.Bold)

        @JvmField
        val ROMAN = FontWeightSpec(FontWeight.Normal)

        /** The weight of the italic font file (its style is the file's own). */
        @JvmField
        val ITALIC = FontWeightSpec(FontWeight.Normal)

        /** The weight that emphasised text is set in. */
        @JvmField
        val emphasis = BOLD
    }
}
