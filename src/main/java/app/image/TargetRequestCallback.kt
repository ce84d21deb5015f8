/*
 * Two callbacks around an image request. One configures an ImageView target after the caller's
 * block has run. The other reports a failure and completes the pending continuation with a
 * FailureResponse.
 */
package app.image

import android.graphics.drawable.Drawable
import android.widget.ImageView
import kotlinx.coroutines.CancellableContinuation

internal class TargetRequestCallback(private val block: (ObjectImageTarget) -> Unit,private val imageView: ImageView,private val placeholder: Drawable?) :
    Function1<ObjectImageTarget, Unit> {
    override fun invoke(it: ObjectImageTarget) {
        // The caller's block runs first, so any placeholder it sets takes priority over the
        // constructor's placeholder.
        block(it)
        val target = ImageViewTarget(imageView)
        it.callback = target
        // Throws ClassCastException if the target is not an ImageTargetImpl.
        val imageTarget = it as ImageTargetImpl

        // The constructor's placeholder is used only when the target has none.
        val finalTarget = imageTarget.placeholder ?: placeholder
        imageTarget.placeholder = finalTarget

        if (target.imageView.getDrawable() == finalTarget) {
            target.imageView.getDrawable()
        }
    }
}
internal class RequestFailureCallback(private val errorListener: ErrorListener, private val cont: CancellableContinuation<ImageResult>, private val request: ImageRequest2) :
    Function1<Throwable, Unit> {
    override fun invoke(it: Throwable) {
        // The listener is told about every error, even when nobody is waiting for the result any
        // more.
        errorListener.onError(it)
        // Resumes only while the continuation is active, so a cancelled or already resumed
        // continuation is not resumed a second time.
        if (cont.isActive) {
        cont.resumeWith(Result.success(FailureResponse(request, it)))
        }
    }
}
