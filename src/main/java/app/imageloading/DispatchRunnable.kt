/*
 * With kind 0, maps the data source in argument to an image source and calls the function in
 * target with that source and the drawable in extra; any other kind throws
 * NoWhenBranchMatchedException.
 */
package app.imageloading

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import de.fenrorel.lounge.image.ImageSource

class DispatchRunnable(
    val target: Any?,
    val argument: Any?,
    val extra: Any?,
    val kind: Int,
) : Runnable {

    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (this.kind) {
            0 -> {
                val loadedImageCallback = this.target as (ImageSource, Drawable) -> Unit
                // REMOTE maps to NETWORK, both disk caches and LOCAL map to DISK, and the memory
                // cache maps to MEMORY.
                val source = when (this.argument as DataSource) {
                    DataSource.REMOTE -> ImageSource.NETWORK
                    DataSource.DATA_DISK_CACHE,
                    DataSource.RESOURCE_DISK_CACHE,
                    DataSource.LOCAL -> ImageSource.DISK
                    DataSource.MEMORY_CACHE -> ImageSource.MEMORY
                }
                loadedImageCallback.invoke(source, this.extra as Drawable)
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
