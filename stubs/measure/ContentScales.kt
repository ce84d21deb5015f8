// Stand-in for the names that the project's decompiled composables give Compose UI's
// ContentScale values: fit (also the icon rows' scale, ContentScale's default for images), handed
// on to the served library.
package measure

import androidx.compose.ui.layout.ContentScale

object ContentScales {
    @JvmField
    val fit: ContentScale = ContentScale.Fit

    @JvmField
    val iconScale: ContentScale = ContentScale.Fit
}
