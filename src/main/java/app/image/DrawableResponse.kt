/*
 * Successful image result, pairing the request with its source and the drawable loaded for it.
 */
package app.image

import android.graphics.drawable.Drawable
import de.fenrorel.lounge.image.ImageSource

data class DrawableResponse(val request: ImageRequest2, val source: ImageSource, val drawable: Drawable) : ImageResult
