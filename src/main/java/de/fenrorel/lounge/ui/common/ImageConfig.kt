package de.fenrorel.lounge.ui.common

import de.fenrorel.lounge.core.R

object ImageConfig {
    /**
     * Share of the maximum heap used for the memory cache.
     */
    private const val CACHE_DIVIDER = 16

    @JvmField
    val ERROR_DRAWABLE_ID = R.drawable.no_image_drawable

    /**
     * This is one sixteenth of the max heap, e.g. a 256 MB heap gives a 16 MB cache.
     */
    val MEMORY_CACHE_SIZE =
            (Runtime.getRuntime().maxMemory() / CACHE_DIVIDER).toInt()
}
