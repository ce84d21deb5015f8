/*
 * Forwards load outcomes to the loader's main-thread handler. A failure becomes an
 * IllegalStateException that is posted to completion and reported to the watchdog. A success
 * becomes a kind 0 DispatchRunnable that calls callback.
 */
package app.imageloading

import android.graphics.drawable.Drawable
import app.dispatch.CallbackRunnable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import de.fenrorel.lounge.image.ImageSource
import s4.f_2

class ImageRequestListener(
    val loader: ImageLoader,
    val callback: (ImageSource, Drawable) -> Unit,
    val key: String?,
    val completion: (Throwable) -> Unit,
) : f_2<Drawable> {

    override fun f(glideException: GlideException?, target: t4.c_2<Drawable>, isFirstLoad: Boolean): Boolean {
        // The cause is the GlideException's cause, or null when no exception is given; a null key
        // prints as null in the message.
        val ise = IllegalStateException(
            "Failed to download image: " + this.key + ", isFirstLoad = " + isFirstLoad,
            glideException?.cause
        )
        this.loader.handler.post(CallbackRunnable(this.completion, 12, ise))
        this.loader.watchdog.error(ise)
        return true
    }

    override fun i(resource: Drawable, model: Any, dataSource: DataSource): Boolean {
        this.loader.handler.post(DispatchRunnable(this.callback, dataSource, resource, 0))
        return true
    }
}
