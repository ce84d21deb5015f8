/*
 * Image target that wraps an ImageView; as a data class, two targets for the same view are equal.
 */
package app.image

import android.widget.ImageView

internal data class ImageViewTarget(val imageView: ImageView) : ImageTarget2
