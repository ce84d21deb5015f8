package shared

import com.bumptech.glide.load.engine.GlideException
import timber.log.Timber

/** A full-screen gallery image that failed to load (kind 29): the failure is logged. */
class ErrorCallback(val kind: Int) : (GlideException?) -> Unit {
    override fun invoke(error: GlideException?) {
        Timber.w(error, "gallery image failed to load")
    }
}
