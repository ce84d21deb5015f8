/*
 * Builds image URLs that ask for a given width by adding imwidth and imdensity=1 query parameters.
 * The default width comes from the screen's pixel width, mapped to one of five fixed sizes.
 */
package app.image

import app.device.DeviceConfig
import uriparsing.toUriOrNull

class ImageUrlResolver(private val context :DeviceConfig) : UrlResolver {
    override fun resolveForScreen(imageUrl: String) = withWidth(targetWidth(), imageUrl)
    /**
     * A string that does not parse as a URI is returned unchanged. The parameters are appended, so
     * a URL that already carries them ends up with them twice.
     */
    fun withWidth(width: Int, imageUrl: String) = imageUrl.toUriOrNull()?.buildUpon()?.appendQueryParameter("imwidth", width.toString())?.appendQueryParameter("imdensity", "1")?.toString() ?: imageUrl
    /** withWidth under the name that the article mapper calls it by. */
    fun resize(width: Int, imageUrl: String) = withWidth(width, imageUrl)
    /**
     * Example: a 1080-pixel-wide screen gives a target of 1080, and a scale of 0.5 gives 540;
     * toInt truncates any fraction.
     */
    fun resolveScaled(imageUrl: String, scale: Float) = withWidth((targetWidth() * scale).toInt(), imageUrl)
    fun targetWidth() = context.context.resources.displayMetrics.widthPixels.let { widthPixels ->
        when {
            // Each bucket rounds the width up to the next fixed size: 1000 px gives 1080, 1650
            // gives 1600, and anything above 1700 gives 2048.
            widthPixels <= 820 -> 720
            widthPixels <= 1100 -> 1080
            widthPixels <= 1540 -> 1440
            widthPixels <= 1700 -> 1600
            else -> 2048
        }
    }
}
