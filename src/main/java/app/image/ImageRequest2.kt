/*
 * Immutable description of one image load: the data, placeholder, crossfade duration, target size,
 * size resolver, cache key, download priority and low-res flag. AsyncImagePainter resolves a size
 * and swaps it in with withSize before handing the request to the loader. tag and isFadeEnabled
 * expose data and isLowRes through the ImageRequest interface.
 */
package app.image

import android.graphics.drawable.Drawable
import android.util.Size
import de.fenrorel.lounge.image.ImageDownloadPriority

data class ImageRequest2(
    val data: Any,
    val placeholder: Drawable?,
    val fadeDurationMillis: Int,
    override val size: Size,
    val sizeResolver: Placeholder,
    val cacheKey: String?,
    override val priority: ImageDownloadPriority,
    val isLowRes: Boolean,
) : ImageRequest {

    /**
     * Copies every other property unchanged, so only the size differs from this request.
     */
    fun withSize(size: Size) = ImageRequest2(
        data = data,
        placeholder = placeholder,
        fadeDurationMillis = fadeDurationMillis,
        size = size,
        sizeResolver = sizeResolver,
        cacheKey = cacheKey,
        priority = priority,
        isLowRes = isLowRes
    )

    /**
     * Drawables compare by reference, so two requests with separate but identical placeholder
     * instances are unequal.
     */
    override fun equals(other: Any?): Boolean {
        return this === other || (other is ImageRequest2
                && data == other.data
                && placeholder == other.placeholder
                && fadeDurationMillis == other.fadeDurationMillis
                && size == other.size
                && sizeResolver == other.sizeResolver
                && cacheKey == other.cacheKey
                && priority == other.priority
                && isLowRes == other.isLowRes)
    }

    override fun toString(): String {
        return "AsyncImageRequest(imageData=$data, placeholder=$placeholder, fadeDurationMillis=$fadeDurationMillis, " +
                "size=$size, sizeResolver=$sizeResolver, cacheKey=$cacheKey, priority=$priority, isLowRes=$isLowRes)"
    }

    override val tag: Any
        get() = data

    override val isFadeEnabled: Boolean
        get() = isLowRes

}
