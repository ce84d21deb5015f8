package app.image

import android.util.Size

/**
 * Resolves the size that an image is to be loaded at; ImageSizeMeasurePolicy answers with the
 * constraints of its next bounded measure pass.
 */
interface FitInfoMapper {
    suspend fun resolve(): Size
}
