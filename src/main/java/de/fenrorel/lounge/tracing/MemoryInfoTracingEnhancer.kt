/*
 * Supplies memory tags to tracing spans through enrich and to watchdog reports through report, and
 * both routes share addMemoryInfo. It registers itself for component callbacks when constructed,
 * so the latest trim-memory level is kept and added to later tags.
 */
package de.fenrorel.lounge.tracing

import android.app.ActivityManager
import android.content.ComponentCallbacks2
import android.content.Context
import android.content.res.Configuration
import de.fenrorel.lounge.tracing.watchdog.WatchdogListener
import app.helpers.TaggedWrapper
import app.tracing.TracingAttributeEnhancer
import spans.TagSink

class MemoryInfoTracingEnhancer(
    context: Context,
    val activityManager: ActivityManager
) : WatchdogListener, TracingAttributeEnhancer, ComponentCallbacks2 {

    /**
     * Stays null until onTrimMemory is first called, and after that holds the most recent level.
     */
    var trimLevel: Int? = null

    init {
        context.registerComponentCallbacks(this)
    }

    override fun enrich(enhancer: TagSink) {
        addMemoryInfo(enhancer)
    }

    override fun report(builder: TaggedWrapper) {
        addMemoryInfo(builder)
    }

    fun addMemoryInfo(builder: TagSink) {
        // If reading the memory info throws, the method returns and writes no memory tags at all,
        // not even the trim level.
        val info = try {
            ActivityManager.MemoryInfo().also { mi ->
                activityManager.getMemoryInfo(mi)
            }
        } catch (ignore: Exception) {
            null
        } ?: return

        trimLevel?.let { builder.setTag("device.memory.trim_level", it) }

        // Bytes are divided into whole mebibytes, and values of 1024 Mb or more are shown in Gb,
        // truncated. For example, 3,500,000,000 bytes gives 3337 Mb, shown as "3 Gb".
        info.totalMem.div(1048576L).let { mb ->
            builder.setTag("device.memory.total", if (mb < 1024L) "$mb Mb" else "${mb.div(1024)} Gb")
        }
        info.availMem.div(1048576L).let { mb ->
            builder.setTag("device.memory.free", if (mb < 1024L) "$mb Mb" else "${mb.div(1024)} Gb")
        }

        builder.setTag("device.memory.is_low", info.lowMemory)

        info.threshold.div(1048576L).let { mb ->
            builder.setTag("device.memory.threshold", if (mb < 1024L) "$mb Mb" else "${mb.div(1024)} Gb")
        }
    }

    override fun onTrimMemory(level: Int) {
        trimLevel = level
    }

    override fun onConfigurationChanged(newConfig: Configuration) {}
    override fun onLowMemory() {}
}
