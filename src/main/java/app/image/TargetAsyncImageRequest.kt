/*
 * Adapts a target and its ImageRequest2 to ImageRequest, forwarding tag, priority and size from
 * the inner request.
 */
package app.image

import android.util.Size
import de.fenrorel.lounge.image.ImageDownloadPriority

data class TargetAsyncImageRequest(val target: ImageTarget2, val request: ImageRequest2) : ImageRequest {
    override val tag: Any get() = this.request.data
    override val priority: ImageDownloadPriority get() = this.request.priority
    override val size: Size get() = this.request.size
    /**
     * Fading is on exactly when the inner request is low-res.
     */
    override val isFadeEnabled: Boolean get() = this.request.isLowRes
}
