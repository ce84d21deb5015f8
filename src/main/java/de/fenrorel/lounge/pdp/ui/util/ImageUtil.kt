package de.fenrorel.lounge.pdp.ui.util

object ImageUtil {

    /**
     * Helper function to calculate alpha value for an image, based on:
     * @param total range total by how much alpha is changing
     * @param start start value
     * @param position new position
     */
    fun getImageAlpha(total: Int, start: Int, position: Int): Int {
        // Before or at start the image is transparent, and past total it is opaque. Example: total
        // 100, start 20, position 50 gives 50 * 255 / 100 = 127, using integer division.
        return if (position <= total) {
            when {
                position <= start -> 0
                else -> position * 255 / total
            }
        } else 255
    }

    /**
     * Helper function to calculate alpha value for an image, based on:
     * @param total range total by how much alpha is changing
     * @param start start value
     * @param position new position
     */
    fun getAlpha(total: Int, start: Int, position: Int): Float {
        // This is the same curve as getImageAlpha, scaled to 0f..1f.
        return if (position <= total) {
            when {
                position <= start -> 0f
                else -> position * 1f / total
            }
        } else 1f
    }
}
