package app.ui.listeners

import android.graphics.drawable.Drawable
import app.image.CallbackTarget
import app.imageloading.ImageLoader
import androidx.core.graphics.drawable.toBitmap
import de.fenrorel.lounge.image.ImageSource

/**
 * The success callback of an image load into a CallbackTarget (ImageLoader, kind 2): the loaded
 * drawable, as a bitmap, and where it came from go to the target's onSuccess.
 */
class TargetLoadedCallback(
    val target: CallbackTarget,
    val kind: Int,
    val loader: ImageLoader,
) : (ImageSource, Drawable) -> Unit {

    override fun invoke(source: ImageSource, drawable: Drawable) {
        target.onSuccess(source, drawable.toBitmap())
    }
}
