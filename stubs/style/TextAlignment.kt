// Stand-in for an obfuscated Compose name: a text alignment made from its packed value
// (TextAlign: 1 Left, 2 Right, 3 Center, 4 Justify, 5 Start, 6 End).
package style

import androidx.compose.ui.text.style.TextAlign

fun TextAlignment(value: Int): TextAlign = TextAlign.values()[value - 1]
