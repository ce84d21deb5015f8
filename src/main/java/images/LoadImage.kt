package images

import android.widget.ImageView
import callbacks.SharedCallback
import com.bumptech.glide.Glide

/** Loads the picture at url into view through Glide, as the app's other images; callback names the row that asked. */
fun loadImage(view: ImageView, url: String, callback: SharedCallback) {
    Glide.with(view).load(url).into(view)
}
