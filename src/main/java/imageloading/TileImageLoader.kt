package imageloading

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import com.bumptech.glide.Glide
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads the next image of a tile ahead of showing it (through Glide's cache), so that the tile's
 * cross-fade never shows an empty frame. startDelayMillis holds the first change back.
 */
class TileImageLoader(val startDelayMillis: Long) {
    suspend fun preload(context: Context, url: String) {
        withContext(Dispatchers.IO) {
            runCatching { Glide.with(context.applicationContext).load(url).submit().get() }
        }
    }
}

val LocalTileImageLoader = staticCompositionLocalOf { TileImageLoader(0L) }

/** Hands one tile image loader to every tile of content. */
@Composable
fun ImageLoaderProvider(startDelayMillis: Long, content: @Composable () -> Unit) {
    val loader = remember(startDelayMillis) { TileImageLoader(startDelayMillis) }
    CompositionLocalProvider(LocalTileImageLoader provides loader, content = content)
}
