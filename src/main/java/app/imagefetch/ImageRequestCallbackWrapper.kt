package app.imagefetch

import android.graphics.drawable.Drawable
import app.image.DrawableResponse
import app.image.ImageRequest2
import app.image.ImageResult
import de.fenrorel.lounge.image.ImageSource
import kotlinx.coroutines.CancellableContinuation

/**
 * Told of a loaded drawable and where it came from. Kind 1 (the one that ImageLoader.fetchImage
 * builds) resumes the waiting fetch with a DrawableResponse for request, unless the fetch is no
 * longer active.
 */
class ImageRequestCallbackWrapper(
    val continuation: CancellableContinuation<ImageResult>,
    val kind: Int,
    val request: ImageRequest2,
) : (ImageSource, Drawable) -> Unit {

    override fun invoke(source: ImageSource, drawable: Drawable) {
        if (continuation.isActive) {
            continuation.resumeWith(Result.success(DrawableResponse(request, source, drawable)))
        }
    }
}
