/*
 * Resolves image sources for Html rendering by returning a placeholder drawable at once and
 * filling it later: inline base64 data URIs are decoded on the spot and handed to the callback,
 * other sources are fetched through the request dispatcher.
 */
package app.feedback

import app.imageoptions.ImageRequestOptions
import app.network.RequestDispatcher
import app.network.image.ImageRequest
import app.json2.ActionDispatcher
import app.recent.MultiTask
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.text.Html
import android.util.Base64
import java.util.regex.Pattern

data class UbImageGetter(
    private val requestQueue: RequestDispatcher?,
    private val onImageLoadedCallback: ActionDispatcher,
) : Html.ImageGetter {

    override fun getDrawable(source: String?): Drawable {
        val bitmapDrawableWrapper = BitmapDrawableWrapper()

        if (source == null) { return bitmapDrawableWrapper }

        val base64Pattern = Pattern.compile("data:image.*base64.*")
        // matches() needs the whole source to fit and the dot skips line breaks, so a multi-line
        // data URI takes the network path.
        if (base64Pattern.matcher(source).matches()) {
            val encodedString = source.substring(source.indexOf(",") + 1)
            val imageAsBytes = Base64.decode(encodedString, 0)
            val decodedByte =
                BitmapFactory.decodeByteArray(imageAsBytes, 0, imageAsBytes.size)

            onImageLoadedCallback(bitmapDrawableWrapper, decodedByte)

            return bitmapDrawableWrapper
        }

        // With no dispatcher, the empty wrapper is returned unfilled.
        requestQueue?.dispatch(
            ImageRequest(
                source,
                MultiTask(this, 5, bitmapDrawableWrapper),
                ImageRequestOptions(10),
            ),
        )

        return bitmapDrawableWrapper
    }
}
