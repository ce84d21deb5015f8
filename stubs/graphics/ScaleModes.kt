// Stand-in for an obfuscated Compose name: the content scales that images are drawn with
// (ContentScale).
package graphics

import androidx.compose.ui.layout.ContentScale

object ScaleModes {
    @JvmField
    val fit: ContentScale = ContentScale.Fit

    /** Covers its bounds, cropping the rest. */
    @JvmField
    val Cover: ContentScale = ContentScale.Crop
}
