package pdp.listeners

import extensions.await
import extensions.toBitmap
import app.image.DrawableResponse
import app.image.FailureResponse
import app.image.ImageRequests
import java.io.File

private suspend fun PdpPresenter.bitmapFileSaveJob(
    requestImage: Any
): File {
    // A failed fetch throws IllegalStateException wrapping the cause, so no file is returned for a
    // failed image.
    val drawable = when (val result = imageLoader.fetchImage(ImageRequests.imageRequestOf(requestImage))) {
        is DrawableResponse -> result.drawable
        is FailureResponse -> throw IllegalStateException(result.throwable)
    }

    val cached = fileDataSource.save(drawable.toBitmap()).await()

    return cached
}
