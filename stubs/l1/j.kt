// Stand-in name for an obfuscated Compose name: a text alignment made from its packed value, the
// same as style.TextAlignment (TextAlign: 1 Left, 2 Right, 3 Center, 4 Justify, 5 Start, 6 End).
package l1

import androidx.compose.ui.text.style.TextAlign

fun j(value: Int): TextAlign = style.TextAlignment(value)
