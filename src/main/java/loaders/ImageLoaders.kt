package loaders

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.l_2
import androidx.compose.runtime.m_2
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.r_2
import androidx.compose.ui.geometry.Size
import app.imageloading.ImageLoader
import app.ui.platform.LocalContext
import loader.ContextUtils as CommonExt

object ImageLoaders {
    /**
     * The app's image loader for one image, with the intrinsic size of the image it loaded last
     * (the painter stores it, the size effect turns it into the image's aspect ratio).
     */
    class SizedImageLoader(val imageLoader: ImageLoader) {
        val loadedSize: MutableState<Size?> = mutableStateOf(null)
    }

    /** The composition's loader (the app's, as asyncImage uses it), remembered at this call site. */
    @JvmStatic
    fun current(composer: m_2): SizedImageLoader {
        val composerImpl = composer as r_2
        val imageLoader = CommonExt.imageLoader(composerImpl.j(LocalContext.local) as Context)
        var remembered = composerImpl.K()
        if (remembered === l_2.a || (remembered as SizedImageLoader).imageLoader !== imageLoader) {
            remembered = SizedImageLoader(imageLoader)
            composerImpl.f0(remembered)
        }
        return remembered as SizedImageLoader
    }
}
