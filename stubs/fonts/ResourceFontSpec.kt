// Stand-in for an obfuscated Compose class: a font from a font resource in a given weight, with the
// default variation settings, handed on to Compose's own resource Font.
package fonts

import androidx.compose.ui.text.font.Font

class ResourceFontSpec(resId: Int, weight: FontWeightSpec, variation: FontVariationSpec) {
    val font: Font = Font(resId, weight.weight)
}
