/*
 * Factory functions for ImageRequest2. buildImageRequest and buildTargetRequest hand a mutable
 * target object to a caller-supplied builder, then copy its fields into a new request. Both throw
 * IllegalStateException when no data was set, and buildTargetRequest also throws when no callback
 * was set. imageRequestOf fills fixed defaults around the given data.
 */
package app.image

import android.util.Size
import de.fenrorel.lounge.image.ImageDownloadPriority

object ImageRequests {
    /**
     * Create and return a new [ImageRequest2] using the [builder].
     */
    fun buildImageRequest(builder: (ImageTargetImpl) -> Unit) : ImageRequest2 {
        val target = ImageTargetImpl()
        builder(target)

        // A builder that never sets the result fails here, before any request exists.
        val data = target.result ?: throw IllegalStateException("Cannot create an image request without image data")
        val placeholder = target.placeholder

        val fadeDurationMillis = target.maxDimension
        val size = target.size

        val sizeResolver = target.placeholderSource
        // Only String data gets a cache key, equal to the string itself; any other data type gets
        // null.
        val cacheKey = if (data is String) data.toString() else null

        val priority = target.priority
        val lowRes = target.fadeEnabled

        return ImageRequest2(
            data = data,
            placeholder = placeholder,
            fadeDurationMillis = fadeDurationMillis,
            size = size,
            sizeResolver = sizeResolver,
            cacheKey = cacheKey,
            priority = priority,
            isLowRes = lowRes
        )
    }


    /**
     * Returns an [ImageRequest2] with only [data] set.
     */
    fun imageRequestOf(data: Any): ImageRequest2 {
        // The 300 ms fade is not -1, so AsyncImagePainter crossfades results that are not served
        // from memory.
        return ImageRequest2(
            data = data,
            placeholder = null,
            fadeDurationMillis = 300,
            size = ZeroSize,
            sizeResolver = Placeholder.DEFAULT,
            cacheKey = null,
            priority = ImageDownloadPriority.NORMAL,
            isLowRes = false
        )
    }

    /**
     * Returns an [TargetAsyncImageRequest] using the [builder].
     */
    fun buildTargetRequest(data: Any, builder: (ObjectImageTarget) -> Unit) : TargetAsyncImageRequest {
        // The value is preset to data, so a builder that does not touch it keeps the given data.
        val target = ObjectImageTarget().apply {
            this.value = data
        }
        builder(target)

        // A callback is required; a builder that leaves it unset makes this call throw.
        val target2 =  target.callback ?: throw IllegalStateException("target cannot be null")
        val data2 = target.value ?: throw IllegalStateException("Cannot create an image request without image data")
        val placeholder = target.placeholder

        val fadeDurationMillis = target.maxDimension
        val size = target.size

        val sizeResolver = target.placeholderSource
        val cacheKey = if (data2 is String) data2.toString() else null

        val priority = target.priority
        val lowRes = target.fadeEnabled

        return TargetAsyncImageRequest(
            target = target2,
            request = ImageRequest2(
                data = data2,
                placeholder = placeholder,
                fadeDurationMillis = fadeDurationMillis,
                size = size,
                sizeResolver = sizeResolver,
                cacheKey = cacheKey,
                priority = priority,
                isLowRes = lowRes
            )
        )
    }

    /**
     * A constant that defines that the [ImageRequest] [Size] is zero.
     */
    @JvmField val ZeroSize = Size(0, 0)
}
