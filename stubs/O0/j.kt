// Stand-in for the obfuscated name of Compose UI's ContentScale companion, as decompiled code
// reads it (ComposeUtils.IconWithLabel: O0.j.b): b is ContentScale.Fit, handed on to the served
// library.
package O0

import androidx.compose.ui.layout.ContentScale

object j {
    @JvmField
    val b: ContentScale = ContentScale.Fit
}
