package sheet

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.geometry.isSpecified
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterNotNull
import loaders.ImageLoaders

/**
 * The sheet image's size effect: once the loader's image is loaded, its width to height ratio goes
 * into [aspectRatio] (an image without a known size leaves the ratio as it is).
 */
class ImageSizeEffect(
    private val loader: ImageLoaders.SizedImageLoader,
    private val aspectRatio: MutableState<Any?>,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        snapshotFlow { loader.loadedSize.value }.filterNotNull().collect { size ->
            if (size.isSpecified && size.width > 0f && size.height > 0f) {
                aspectRatio.value = size.width / size.height
            }
        }
    }
}
