// Stand-in for an obfuscated Compose UI class: the colour value class under its obfuscated name.
// h is the served Color.Unspecified (a colour argument that names none, so the theme's or the
// content's colour is used), as its packed long.
package y0

import androidx.compose.ui.graphics.Color

class s_2(val value: Long) {
    companion object {
        @JvmField
        val h: Long = Color.Unspecified.value.toLong()
    }
}
