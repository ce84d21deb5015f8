// Stand-in for an obfuscated Compose name: the content scale that covers its bounds, cropping the rest
// (ContentScale.Crop).
package app.scale

import androidx.compose.ui.layout.ContentScale

object ScaleModes {
    @JvmField
    val Cover: ContentScale = ContentScale.Crop
}
