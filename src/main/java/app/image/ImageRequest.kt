package app.image

import android.util.Size
import de.fenrorel.lounge.image.ImageDownloadPriority

/**
 * Describes one load: its tag, download priority, target size and whether it fades in.
 */
interface ImageRequest {

    val tag: Any

    val priority: ImageDownloadPriority
    val size: Size

    val isFadeEnabled: Boolean
}
