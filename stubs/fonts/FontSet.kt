// Stand-in for an obfuscated Compose class: a font family made of resource fonts (FontFamily).
package fonts

import androidx.compose.ui.text.font.FontFamily

class FontSet(fonts: List<ResourceFontSpec>) {
    val family: FontFamily = FontFamily(fonts.map { it.font })
}
