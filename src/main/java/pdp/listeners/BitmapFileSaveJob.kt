/*
 * Fetches an image for the given request, turns the drawable into a bitmap and saves it through
 * fileDataSource, suspending until the Rx save yields the File; a failed fetch throws
 * IllegalStateException with the failure as its cause.
 */
package pdp.listeners

import androidx.core.graphics.drawable.toBitmap
import kotlinx.coroutines.rx2.await
import app.image.DrawableResponse
import app.image.FailureResponse
import app.image.ImageRequests
import java.io.File

internal suspend fun PdpPresenter.bitmapFileSaveJob(
    requestImage: Any
): File {
    val drawable = when (val result = sizeFormatter.fetchImage(ImageRequests.imageRequestOf(requestImage))) {
        is DrawableResponse -> result.drawable
        is FailureResponse -> throw IllegalStateException(result.throwable)
    }

    val cached = fileDataSource.save(drawable.toBitmap()).await()

    return cached
}
