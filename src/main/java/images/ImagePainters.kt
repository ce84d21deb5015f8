package images

import android.content.Context
import androidx.compose.runtime.l_2
import androidx.compose.runtime.m_2
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.r_2
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.ContentScale
import app.image.AsyncImagePainter
import app.image.ContextValueProvider
import app.image.ImageRequest2
import app.image.SuccessState
import app.ui.platform.LocalAppConfig
import app.ui.platform.LocalContext
import loaders.ImageLoaders

object ImagePainters {
    /**
     * The painter of one image, remembered at this call site as asyncImage remembers its own: it
     * loads [request] with the loader's image loader and stores the loaded image's size in the loader.
     */
    @JvmStatic
    fun rememberPainter(request: ImageRequest2, loader: ImageLoaders.SizedImageLoader, composer: m_2): AsyncImagePainter {
        val composerImpl = composer as r_2
        val context = composerImpl.j(LocalContext.local) as Context
        val isPreview = composerImpl.j(LocalAppConfig.local) as Boolean
        // The painter loads its request once, so other image data gets a new painter.
        val dataChanged = composerImpl.f(request.data)
        var remembered = composerImpl.K()
        if (dataChanged || remembered === l_2.a) {
            remembered = AsyncImagePainter(
                loader.imageLoader,
                mutableStateOf(request),
                mutableStateOf(isPreview),
                mutableStateOf(Alignment.Center),
                mutableStateOf(ContentScale.Fit),
                false,
                ContextValueProvider.ProviderConnectionDrawable(context)
            ).apply {
                onState = { state -> if (state is SuccessState) loader.loadedSize.value = state.painter.intrinsicSize }
            }
            composerImpl.f0(remembered)
        }
        return remembered as AsyncImagePainter
    }
}
