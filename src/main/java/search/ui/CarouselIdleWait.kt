/*
 * When system animations are enabled, this calls queue.delayFor with the provider's current item
 * count. When the animator duration scale is zero or lower, it returns without waiting.
 */
package search.ui

import android.content.Context
import android.provider.Settings
import catalog.CatalogSizeProvider
import kotlinx.coroutines.CoroutineScope
import app.queue.TaskQueue

class CarouselIdleWait(
    private val context: Context,
    private val queue: TaskQueue,
    private val num: CatalogSizeProvider
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // A missing setting defaults to 1.0 and counts as enabled.
        if (Settings.Global.getFloat(context.contentResolver, "animator_duration_scale", 1.0F) > 0.0F) {
            val size = num.state.items.size
            queue.delayFor(size)
        }
    }
}
