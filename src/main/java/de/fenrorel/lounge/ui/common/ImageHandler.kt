/*
 * Two operations on an ImageRequest: load it, or get its Bitmap.
 */
package de.fenrorel.lounge.ui.common

import android.graphics.Bitmap

interface ImageHandler {
    fun load(request: ImageRequest)

    fun get(request: ImageRequest): Bitmap
}
