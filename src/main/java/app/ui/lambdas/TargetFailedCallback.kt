package app.ui.lambdas

import app.image.CallbackTarget
import app.image.ImageRequestCallback
import com.bumptech.glide.load.engine.GlideException

/**
 * The failure callback of an image load into a CallbackTarget; [kind] selects the job. Kind 18:
 * the failure is recorded by [callback], then handed to the target's onFailure.
 */
class TargetFailedCallback(
    val callback: ImageRequestCallback,
    val kind: Int,
    val target: CallbackTarget,
) : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        when (kind) {
            18 -> {
                callback.onError(error)
                target.onFailure(error as? GlideException ?: (error.cause as? GlideException))
            }
        }
    }
}
